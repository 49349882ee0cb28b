/*
 * Base of both path kinds, holding the commands that PathNode.toPath turns into an android Path.
 */
package graphics.vector;

import path.PathNode;

/**
 * A path of the drawing: its commands, fill type and name.
 */
public abstract class VectorPathBase implements VectorNode
{
    public PathNode[] nodes = null;

    /**
     * 0 is winding; anything else is even-odd.
     */
    public int fillType = 0;

    public String name = null;

    public VectorPathBase()
    {
    }

    public VectorPathBase(final VectorPathBase copy)
    {
        // Makes a new array that holds the same PathNode objects as the original.
        nodes = copy.nodes == null ? null : copy.nodes.clone();
        fillType = copy.fillType;
        name = copy.name;
    }
}
