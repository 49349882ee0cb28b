/*
 * A node of a drawing tree whose children are groups or paths. The copy constructor rebuilds the
 * whole subtree, group by group and path by path. It records every named element in a shared
 * NameMap, so the copy's elements can be looked up by name.
 */
package graphics.vector;

import android.graphics.Matrix;

import java.util.ArrayList;

import collection.NameMap;

/**
 * A group of paths and groups, drawn through its own transform.
 */
public class VectorGroup implements VectorNode
{
    public final ArrayList<VectorNode> children = new ArrayList<>();

    /**
     * The group's own transform, applied before its parent's.
     */
    public final Matrix localMatrix = new Matrix();

    /**
     * The parents' transforms and this group's, set on each draw.
     */
    public final Matrix stackedMatrix = new Matrix();

    public String name = null;

    public VectorGroup()
    {
    }

    /**
     * Copies the tree below copy; each named group or path of the copy goes into named.
     */
    public VectorGroup(final VectorGroup copy, final NameMap named)
    {
        // Only the local transform is copied; the copy's stackedMatrix starts as a new identity
        // matrix.
        localMatrix.set(copy.localMatrix);
        name = copy.name;
        if (name != null)
            named.put(name, this);

        for (VectorNode child : copy.children)
        {
            if (child instanceof VectorGroup)
            {
                children.add(new VectorGroup((VectorGroup) child, named));
                continue;
            }
            // Any child that is not a group must be a ClipPathNode or FillPathNode for these casts
            // to hold.
            final VectorPathBase path = child instanceof ClipPathNode
                    ? new ClipPathNode((ClipPathNode) child)
                    : new FillPathNode((FillPathNode) child);
            children.add(path);
            // All names go into one map, so a later element with the same name replaces an earlier
            // one. A group is put in before its children.
            if (path.name != null)
                named.put(path.name, path);
        }
    }
}
