/*
 * Holds the paint settings of one drawn path, on top of the base path data. When VectorGroup
 * copies a tree, every path that is not a clip path is copied through the copy constructor here.
 */
package graphics.vector;

import android.graphics.Color;
import android.graphics.Paint;

import paint.PaintSource;

/**
 * A path that is filled and stroked, starting from the vector-drawable defaults.
 */
public class FillPathNode extends VectorPathBase
{
    /**
     * Transparent with no shader by default, so a path that sets neither colour shows nothing.
     */
    public PaintSource fillColor = new PaintSource(null, Color.TRANSPARENT);
    public PaintSource strokeColor = new PaintSource(null, Color.TRANSPARENT);
    public float fillAlpha = 1;
    public float strokeAlpha = 1;
    public float strokeWidth = 0;
    public float strokeMiterLimit = 4;
    public Paint.Cap strokeLineCap = null;
    public Paint.Join strokeLineJoin = null;
    /**
     * A trim start of 0 and end of 1 keep the whole path.
     */
    public float trimPathStart = 0;
    public float trimPathEnd = 1;
    public float trimPathOffset = 0;

    public FillPathNode()
    {
    }

    public FillPathNode(final FillPathNode copy)
    {
        super(copy);
        // The copy shares the original's PaintSource objects rather than building new ones; their
        // own fields are final.
        fillColor = copy.fillColor;
        strokeColor = copy.strokeColor;
        fillAlpha = copy.fillAlpha;
        strokeAlpha = copy.strokeAlpha;
        strokeWidth = copy.strokeWidth;
        strokeMiterLimit = copy.strokeMiterLimit;
        strokeLineCap = copy.strokeLineCap;
        strokeLineJoin = copy.strokeLineJoin;
        trimPathStart = copy.trimPathStart;
        trimPathEnd = copy.trimPathEnd;
        trimPathOffset = copy.trimPathOffset;
    }
}
