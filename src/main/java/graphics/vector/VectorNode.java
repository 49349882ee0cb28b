package graphics.vector;

/**
 * A child of a group: a group or a path.
 */
public interface VectorNode
{
}
