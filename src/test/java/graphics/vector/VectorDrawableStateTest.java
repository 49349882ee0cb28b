/*
 * Robolectric tests, run with native graphics so that real pixels come out, that build
 * VectorDrawableState trees by hand and check what drawGroup paints. The helpers turn command
 * letters and numbers into PathNode arrays and give paths a solid fill or stroke colour. draw
 * renders the root at scale 2 and reads back the colours at chosen viewport points. The last tests
 * check how alpha is stored and which elements the copy constructor's namedStates point to.
 */
package graphics.vector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import paint.PaintSource;
import path.PathNode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VectorDrawableStateTest {

    private final VectorDrawableState state = new VectorDrawableState();

    private static PathNode[] nodes(Object... commands) {
        // Arguments alternate a Character command with its float[] numbers. The halving drops a
        // lone trailing argument, and an argument of any other type fails the cast.
        PathNode[] nodes = new PathNode[commands.length / 2];
        for (int i = 0; i < nodes.length; i++) {
            nodes[i] = new PathNode((Character) commands[2 * i], (float[]) commands[2 * i + 1]);
        }
        return nodes;
    }

    private static float[] n(float... numbers) {
        return numbers;
    }

    /**
     * The square runs from (2, 2) to (10, 10) in viewport units, which is pixels 4 to 20 at scale
     * 2.
     */
    private static final PathNode[] SQUARE = nodes('M', n(2, 2), 'H', n(10), 'V', n(10), 'H', n(2), 'Z', n());

    private static FillPathNode filled(int color, PathNode[] nodes) {
        FillPathNode path = new FillPathNode();
        path.nodes = nodes;
        path.fillColor = new PaintSource(null, color);
        return path;
    }

    private static FillPathNode stroked(int color, PathNode[] nodes) {
        FillPathNode path = new FillPathNode();
        path.nodes = nodes;
        path.strokeColor = new PaintSource(null, color);
        path.strokeWidth = 2;
        return path;
    }

    /** Draws the 24x24 viewport at 48x48; the pixels at viewport points (x, y). */
    private int[] draw(float... points) {
        state.viewportWidth = 24;
        state.viewportHeight = 24;
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        // With the identity as parent matrix and a 48x48 target for the 24x24 viewport, one
        // viewport unit is two pixels.
        state.drawGroup(state.root, VectorDrawableState.IDENTITY_MATRIX, new Canvas(bitmap), 48, 48);
        int[] pixels = new int[points.length / 2];
        for (int i = 0; i < pixels.length; i++) {
            // Points are doubled and truncated, so (9.5, 9.5) reads pixel (19, 19), and a
            // coordinate of 24 or more would fall outside the bitmap.
            pixels[i] = bitmap.getPixel((int) (points[2 * i] * 2), (int) (points[2 * i + 1] * 2));
        }
        return pixels;
    }

    @Test
    public void drawsFillAndStrokeScaledToTheViewport() {
        state.root.children.add(filled(Color.RED, SQUARE));
        // The stroke covers pixel rows 38 to 42 around row 40, so (17, 20.8) reads row 41, which
        // is inside, and (17, 22) reads row 44, which is outside.
        state.root.children.add(stroked(Color.BLUE, nodes('M', n(12, 20), 'L', n(22, 20))));
        // Stroke width 2 at scale 2 is 4 pixels: 2 pixels either side of the line.
        assertArrayEquals(new int[] {Color.RED, Color.RED, Color.BLUE, Color.BLUE, Color.TRANSPARENT},
                draw(6, 6, 9.5f, 9.5f, 17, 20, 17, 20.8f, 17, 22));
    }

    @Test
    public void clipTrimAndGroupTransformShapeWhatIsDrawn() {
        ClipPathNode clip = new ClipPathNode();
        clip.nodes = nodes('M', n(0, 0), 'H', n(12), 'V', n(12), 'H', n(0), 'Z', n());
        VectorGroup clipped = new VectorGroup();
        clipped.children.add(clip);
        clipped.children.add(filled(Color.GREEN, nodes('M', n(0, 0), 'H', n(24), 'V', n(12), 'H', n(0), 'Z', n())));
        state.root.children.add(clipped);

        FillPathNode trimmed = stroked(Color.BLUE, nodes('M', n(0, 18), 'H', n(24)));
        // Trimming the end to half keeps x 0 to 12 of the 24-long line, so (6, 18) is blue and
        // (18, 18) is clear.
        trimmed.trimPathEnd = 0.5f;
        VectorGroup moved = new VectorGroup();
        moved.localMatrix.setTranslate(12, 0);
        moved.children.add(filled(Color.RED, SQUARE));
        state.root.children.add(trimmed);
        state.root.children.add(moved);

        // The clip ends with its group, and the square moved 12 to the right.
        assertArrayEquals(new int[] {Color.GREEN, Color.TRANSPARENT, Color.BLUE, Color.TRANSPARENT, Color.RED, Color.GREEN},
                draw(6, 1, 18, 1, 6, 18, 18, 18, 18, 6, 6, 6));
    }

    @Test
    public void arcsAndRelativeCommandsFollowPathData() {
        // The upper half of a circle of radius 10 about (12, 12), then a square of relative lines,
        // three groups in one command.
        state.root.children.add(filled(Color.RED, nodes('M', n(2, 12), 'a', n(10, 10, 0, 0, 1, 20, 0), 'Z', n())));
        // Each pair after 'l' is relative to the previous point, giving (2, 16) to (6, 16), then
        // (6, 20), then (2, 20), so (8, 18) lies outside the square.
        state.root.children.add(filled(Color.BLUE, nodes('M', n(2, 16), 'l', n(4, 0, 0, 4, -4, 0), 'z', n())));
        assertArrayEquals(new int[] {Color.RED, Color.RED, Color.RED, Color.TRANSPARENT, Color.BLUE, Color.TRANSPARENT},
                draw(12, 3, 6, 9, 18, 9, 12, 14, 4, 18, 8, 18));
    }

    @Test
    public void alphaIsKeptAsRootAlpha() {
        state.setAlpha(0.5f);
        // 0.5 × 255 is 127.5 and 127 is kept, so getAlpha returns 127/255 rather than 0.5.
        assertEquals(127, state.getRootAlpha());
        assertEquals(127 / 255f, state.getAlpha(), 0);
    }

    @Test
    public void copyNamesItsOwnElements() {
        FillPathNode path = filled(Color.RED, SQUARE);
        path.name = "square";
        VectorGroup group = new VectorGroup();
        group.name = "group";
        group.children.add(path);
        state.root.children.add(group);
        state.rootName = "root";

        VectorDrawableState copy = new VectorDrawableState(state);
        VectorGroup copiedGroup = (VectorGroup) copy.root.children.get(0);
        assertNotSame(group, copiedGroup);
        // The copy's namedStates must hold the copied group and path, not the originals, and the
        // root name maps to the copy itself.
        assertSame(copiedGroup, copy.namedStates.get("group"));
        assertSame(copiedGroup.children.get(0), copy.namedStates.get("square"));
        assertEquals(Color.RED, ((FillPathNode) copy.namedStates.get("square")).fillColor.color);
        assertSame(copy, copy.namedStates.get("root"));
    }
}
