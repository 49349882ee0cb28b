/*
 * Turns path-data commands into calls on an android Path. toPath walks the nodes in order and
 * repeats each command once per whole group of its numbers. Between groups it carries the current
 * point, the subpath start, the last control point and the previous letter, because relative
 * coordinates, Z and the smooth S and T forms depend on them. argumentCount sets the size of each
 * group, and arcTo turns one A group into cubic curves.
 */
package path;

import android.graphics.Path;

/**
 * One command of vector path data: its letter and its numbers, which may hold several groups of
 * the command's arguments.
 */
public final class PathNode
{
    public final char letter;
    /**
     * toPath ignores numbers left over after the last whole group, so an empty array draws
     * nothing.
     */
    public final float[] numbers;

    public PathNode(final char letter, final float[] numbers)
    {
        this.letter = letter;
        this.numbers = numbers;
    }

    /**
     * Adds the commands to path as path data means them: upper case absolute, lower case relative
     * to the current point.
     */
    public static void toPath(final PathNode[] nodes, final Path path)
    {
        // Everything starts at the origin, so a leading relative m is measured from (0, 0).
        float x = 0, y = 0, controlX = 0, controlY = 0, startX = 0, startY = 0;
        // Starting as 'M' means a first S or T has no earlier curve to reflect.
        char previous = 'M';

        for (PathNode node : nodes)
        {
            final char command = Character.toUpperCase(node.letter);
            // A lower-case letter differs from its upper-case form, so 'l' gives command 'L' with
            // relative true.
            final boolean relative = node.letter != command;
            final float[] v = node.numbers;

            // Z reads no numbers; the current and control points return to the subpath start.
            if (command == 'Z')
            {
                path.close();
                x = startX;
                y = startY;
                controlX = x;
                controlY = y;
                previous = command;
                continue;
            }

            // Letters not handled below still step through pairs and reset the control point and
            // previous, but draw nothing.
            final int size = argumentCount(command);
            for (int i = 0; i + size <= v.length; i += size)
            {
                final float baseX = relative ? x : 0;
                final float baseY = relative ? y : 0;
                // NaN marks a group that leaves no control point; only C, S, Q and T overwrite it.
                float nextControlX = Float.NaN, nextControlY = 0;

                switch (command)
                {
                    case 'M':
                        // With "m 1 1 2 2", the second pair is taken relative to (1, 1), so a line
                        // goes to (3, 3). Only the first pair starts a subpath and sets the point
                        // that Z returns to.
                        x = baseX + v[i];
                        y = baseY + v[i + 1];
                        // Further pairs after a moveto are lineto commands.
                        if (i == 0)
                        {
                            path.moveTo(x, y);
                            startX = x;
                            startY = y;
                        }
                        else
                            path.lineTo(x, y);
                        break;
                    case 'L':
                        x = baseX + v[i];
                        y = baseY + v[i + 1];
                        path.lineTo(x, y);
                        break;
                    case 'H':
                        x = baseX + v[i];
                        path.lineTo(x, y);
                        break;
                    case 'V':
                        y = baseY + v[i];
                        path.lineTo(x, y);
                        break;
                    case 'C':
                    case 'S':
                    {
                        // Both first-control values default to the current point, which S uses
                        // when the previous command was not C or S. As an example of reflection, a
                        // curve ending at (10, 10) with second control point (8, 6) gives a
                        // following S a first control point of (12, 14).
                        float firstX = x, firstY = y;
                        int k = i;
                        if (command == 'C')
                        {
                            // k moves past C's extra pair, so the indexing below serves both C's
                            // six numbers and S's four.
                            firstX = baseX + v[k++];
                            firstY = baseY + v[k++];
                        }
                        else if (previous == 'C' || previous == 'S')
                        {
                            // The reflection of the previous curve's second control point.
                            firstX = 2 * x - controlX;
                            firstY = 2 * y - controlY;
                        }
                        // This second control point is kept for a following S to reflect.
                        nextControlX = baseX + v[k];
                        nextControlY = baseY + v[k + 1];
                        x = baseX + v[k + 2];
                        y = baseY + v[k + 3];
                        path.cubicTo(firstX, firstY, nextControlX, nextControlY, x, y);
                        break;
                    }
                    case 'Q':
                    case 'T':
                    {
                        int k = i;
                        if (command == 'Q')
                        {
                            nextControlX = baseX + v[k++];
                            nextControlY = baseY + v[k++];
                        }
                        else if (previous == 'Q' || previous == 'T')
                        {
                            // Reflects the previous quadratic control point, as S does for cubics.
                            nextControlX = 2 * x - controlX;
                            nextControlY = 2 * y - controlY;
                        }
                        else
                        {
                            // With no Q or T before it, the control point is the current point, so
                            // the curve is a straight segment.
                            nextControlX = x;
                            nextControlY = y;
                        }
                        x = baseX + v[k];
                        y = baseY + v[k + 1];
                        path.quadTo(nextControlX, nextControlY, x, y);
                        break;
                    }
                    case 'A':
                    {
                        // A group is rx, ry, rotation in degrees, large-arc flag, sweep flag, end
                        // x and end y. Only the end point is relative, and any nonzero flag counts
                        // as set.
                        final float endX = baseX + v[i + 5];
                        final float endY = baseY + v[i + 6];
                        arcTo(path, x, y, v[i], v[i + 1], v[i + 2], v[i + 3] != 0, v[i + 4] != 0, endX, endY);
                        x = endX;
                        y = endY;
                        break;
                    }
                }

                // Only curves leave a control point to reflect; after anything else it is the
                // current point.
                controlX = Float.isNaN(nextControlX) ? x : nextControlX;
                controlY = Float.isNaN(nextControlX) ? y : nextControlY;
                // previous is updated per group, so the second group of a repeated S reflects the
                // first group's curve.
                previous = command;
            }
        }
    }

    /**
     * Numbers per group are 1 for H and V, 6 for C, 4 for S and Q, 7 for A, and 2 for M, L, T and
     * any letter toPath does not handle.
     */
    private static int argumentCount(final char command)
    {
        switch (command)
        {
            case 'H':
            case 'V':
                return 1;
            case 'C':
                return 6;
            case 'S':
            case 'Q':
                return 4;
            case 'A':
                return 7;
            default:
                return 2;
        }
    }

    /**
     * An elliptical arc from (x0, y0) to (x, y), as cubic Bézier curves of at most a quarter turn
     * each, with the centre found as the SVG specification's implementation notes give it.
     */
    private static void arcTo(final Path path, final float x0, final float y0, float radiusX, float radiusY,
                              final float angle, final boolean largeArc, final boolean sweep, final float x, final float y)
    {
        if (x0 == x && y0 == y)
            return;
        if (radiusX == 0 || radiusY == 0)
        {
            path.lineTo(x, y);
            return;
        }
        double rx = Math.abs(radiusX), ry = Math.abs(radiusY);
        final double phi = Math.toRadians(angle);
        final double cos = Math.cos(phi), sin = Math.sin(phi);

        // The start point in the ellipse's own axes, relative to the chord's middle.
        final double halfX = (x0 - x) / 2.0, halfY = (y0 - y) / 2.0;
        final double px = cos * halfX + sin * halfY;
        final double py = -sin * halfX + cos * halfY;

        // Radii too small to reach the end point grow until they just do.
        final double lambda = px * px / (rx * rx) + py * py / (ry * ry);
        if (lambda > 1)
        {
            rx *= Math.sqrt(lambda);
            ry *= Math.sqrt(lambda);
        }

        // In that example the numerator is 0, so the centre lands on the chord's middle at (-2,
        // 0). The max with 0 absorbs rounding below zero. The denominator is zero only when start
        // equals end, which has already returned.
        final double numerator = rx * rx * ry * ry - rx * rx * py * py - ry * ry * px * px;
        final double denominator = rx * rx * py * py + ry * ry * px * px;
        // Of the two centres that fit, equal flags take the negative root.
        final double coefficient = (largeArc == sweep ? -1 : 1) * Math.sqrt(Math.max(0, numerator / denominator));
        final double centreX = coefficient * rx * py / ry;
        final double centreY = -coefficient * ry * px / rx;
        final double cx = cos * centreX - sin * centreY + (x0 + x) / 2.0;
        final double cy = sin * centreX + cos * centreY + (y0 + y) / 2.0;

        // Angles are taken on the unit circle after dividing by the radii; in this frame the end
        // point is (-px, -py).
        final double start = Math.atan2((py - centreY) / ry, (px - centreX) / rx);
        double sweepAngle = Math.atan2((-py - centreY) / ry, (-px - centreX) / rx) - start;
        // A set sweep flag needs a positive sweep, so a raw -π/2 becomes 3π/2; a clear flag needs
        // the reverse.
        if (sweep && sweepAngle < 0)
            sweepAngle += 2 * Math.PI;
        else if (!sweep && sweepAngle > 0)
            sweepAngle -= 2 * Math.PI;

        // Counts quarter turns, rounded up: 3π/2 gives 3 segments, and the small tolerance keeps
        // an exact π/2 at 1 despite rounding.
        final int segments = (int) Math.ceil(Math.abs(sweepAngle) / (Math.PI / 2) - 1e-9);
        final double step = sweepAngle / segments;
        // The tangent length for a cubic that follows one segment of the unit circle, about 0.5523
        // for a quarter turn.
        final double handle = 4.0 / 3.0 * Math.tan(step / 4);
        double a = start;
        for (int i = 0; i < segments; i++)
        {
            // The first control point leaves the point at a along its tangent (-sin a, cos a); the
            // second reaches the point at b against its tangent.
            final double b = a + step;
            // Points on the unit circle, then onto the ellipse: scaled, rotated and moved to the
            // centre.
            final double[] unit = {
                    Math.cos(a) - handle * Math.sin(a), Math.sin(a) + handle * Math.cos(a),
                    Math.cos(b) + handle * Math.sin(b), Math.sin(b) - handle * Math.cos(b),
                    Math.cos(b), Math.sin(b)};
            final float[] p = new float[6];
            for (int j = 0; j < 6; j += 2)
            {
                p[j] = (float) (cx + rx * unit[j] * cos - ry * unit[j + 1] * sin);
                p[j + 1] = (float) (cy + rx * unit[j] * sin + ry * unit[j + 1] * cos);
            }
            // The last end point is set to the exact target, so float and trigonometric rounding
            // leave no gap before the next command, which starts from (x, y).
            if (i == segments - 1)
            {
                p[4] = x;
                p[5] = y;
            }
            path.cubicTo(p[0], p[1], p[2], p[3], p[4], p[5]);
            a = b;
        }
    }
}
