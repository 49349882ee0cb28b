/*
 * Its fields are final and set once, so FillPathNode copies share one instance instead of making
 * new ones.
 */
package paint;

import android.graphics.Shader;

/**
 * What a path is painted with: a shader, or a plain colour when the shader is null.
 */
public final class PaintSource
{
    public final Shader shader;
    public final int color;

    public PaintSource(final Shader shader, final int color)
    {
        this.shader = shader;
        this.color = color;
    }
}
