package collection;

import java.util.HashMap;

/**
 * Named elements of a drawing, by name.
 */
public final class NameMap extends HashMap<String, Object>
{
}
