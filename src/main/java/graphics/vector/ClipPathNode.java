/*
 * Adds no fields, so a copy carries only the base path's nodes, fill type and name.
 */
package graphics.vector;

/**
 * A path that clips the paths drawn after it in its group.
 */
public class ClipPathNode extends VectorPathBase
{
    public ClipPathNode()
    {
    }

    public ClipPathNode(final ClipPathNode copy)
    {
        super(copy);
    }
}
