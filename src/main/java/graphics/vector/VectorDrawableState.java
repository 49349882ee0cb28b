package graphics.vector;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;

import collection.NameMap;
import paint.PaintSource;
import path.PathNode;

/**
 * Состояние векторного рисунка: дерево групп и путей и параметры его отрисовки.
 */
public final class VectorDrawableState
{
    /**
     * Shared mutable instance. Any caller that changes it changes it for every other user, so it
     * stays the identity only while nobody modifies it.
     */
    public static final Matrix IDENTITY_MATRIX = new Matrix();

    /**
     * Корневой узел, содержащий все дочерние группы/пути.
     */
    public final VectorGroup root;

    /**
     * Путь, использованный для рендеринга.
     */
    public final Path renderPath;

    /**
     * Путь, использованный для клипа и отрисовки.
     */
    public final Path clipPathBuffer;

    /**
     * Матрица, преобразующая путь от его исходных диапазонов к диапазонам вывода.
     */
    public final Matrix finalPathMatrix = new Matrix();

    /**
     * Ширина векторного рисунка, когда он рендерится без масштабирования.
     */
    public float baseWidth = 0;

    /**
     * Высота векторного рисунка, когда он рендерится без масштабирования.
     */
    public float baseHeight = 0;

    /**
     * Ширина вьюпорта для координатной системы путей.
     */
    public float viewportWidth = 0;

    /**
     * Высота вьюпорта для координатной системы путей.
     */
    public float viewportHeight = 0;

    /**
     * Коэффициент альфа для рендеринга всего рисунка.
     */
    public int rootAlpha = MAX_ALPHA;

    /**
     * Имя корневого векторного рисунка.
     */
    public String rootName = null;

    /**
     * Указывает, следует ли автоматически зеркалить рисунок.
     */
    public Boolean autoMirrored = null;

    /**
     * Именованные элементы, доступные по имени.
     */
    public final NameMap namedStates = new NameMap();

    /**
     * Объект Paint, используемый для заполнения путей.
     */
    public Paint fillPaint;

    /**
     * Объект Paint, используемый для отрисовки обводки путей.
     */
    public Paint strokePaint;

    /**
     * Объект {@link PathMeasure} для измерения длины обрезанного пути в рендере.
     */
    public PathMeasure pathMeasure;

    /**
     * Максимальное значение альфа-канала.
     */
    private final static int MAX_ALPHA = 255;

    /**
     * The render and clip paths are scratch buffers overwritten for every path drawn. Nothing in
     * them survives from one path to the next.
     */
    public VectorDrawableState()
    {
        root = new VectorGroup();
        renderPath = new Path();
        clipPathBuffer = new Path();
    }

    /**
     * Отрисовка группы и ее дочерних элементов
     *
     * @param vectorGroup  группа
     * @param parentMatrix матрица родительской группы рекурсивно
     * @param canvas       холст
     * @param w            ширина
     * @param h            высота
     */
    public void drawGroup(VectorGroup vectorGroup, Matrix parentMatrix, Canvas canvas, int w, int h)
    {
        // Матрица для преобразования узлов группы:
        Matrix stackedMatrix = vectorGroup.stackedMatrix;
        // Stored on the group so each draw reuses it. preConcat applies the local transform first
        // and the parent's second; swapping the order would apply the parent's transform in the
        // child's frame.
        stackedMatrix.set(parentMatrix);
        stackedMatrix.preConcat(vectorGroup.localMatrix);

        // Сохранить canvas состояние (сохраняем контекст)
        canvas.save();

        // Обход дочерних узлов группы.
        for (int i = 0; i < vectorGroup.children.size(); i++)
        {
            // Группа состоит из node узлов.
            final VectorNode node = vectorGroup.children.get(i);

            // The child's matrix is built from this group's stacked matrix, so transforms
            // accumulate down the tree.
            if (node instanceof VectorGroup)  // Узел - группа? Рекурсия!
            {
                final VectorGroup g = (VectorGroup) node;
                drawGroup(g, stackedMatrix, canvas, w, h);
            }
            else if (node instanceof VectorPathBase) // Узел - путь?
            {
                final VectorPathBase vectorPathBase = (VectorPathBase) node;

                // Viewport-to-output scale: a 24-unit viewport drawn at w = 48 gives 2. A zero
                // viewport size gives Infinity or NaN, not an exception.
                final float scaleX = w / viewportWidth;
                final float scaleY = h / viewportHeight;
                // Only the smaller axis scale feeds the stroke width, so a non-uniform stretch
                // widens strokes by the tighter axis.
                final float minScale = Math.min(scaleX, scaleY);

                /* ---------------------
                   Матрица преобразования
                 --------------------- */

                finalPathMatrix.set(stackedMatrix);
                // postScale applies the viewport scale after the group transforms. Path
                // coordinates pass through the groups in viewport units and only then into pixels.
                finalPathMatrix.postScale(scaleX, scaleY);

                /* ---------------------------
                   Получение scale фактора 2d
                --------------------------- */

                // Берем базис (единичную систему координат 1:1) и пропускаем ее
                // через матрицу текущей группы, узнавая, то, на что он стал похож:
                final float[] unitVectors = new float[]{0, 1, 1, 0};
                // mapVectors reads the pairs as vectors (0, 1) and (1, 0) and ignores translation,
                // so only scale, rotation and skew show up.
                stackedMatrix.mapVectors(unitVectors);

                // Модуль проекции оси X
                float scaleXX = (float) Math.hypot(unitVectors[0], unitVectors[1]);

                // Модуль проекции оси Y
                float scaleYY = (float) Math.hypot(unitVectors[2], unitVectors[3]);

                // Площадь параллелограмма, натянутого на преобразованные векторы:
                float crossSpatial = unitVectors[0] * unitVectors[3] - unitVectors[1] * unitVectors[2];
                // The absolute determinant is the area scale. Dividing it by the longer vector
                // gives the shorter axis scale for orthogonal transforms: x3 by y1 gives vectors
                // (0, 1) and (3, 0), area 3, max 3, factor 1. A uniform scale of 2 gives 4 / 2 =
                // 2.
                float areaScale = Math.abs(crossSpatial);

                float maxScale = Math.max(scaleXX, scaleYY);
                float finalScaleFactor = 0;

                // If both vectors collapse to zero, the factor stays 0 and the path is skipped
                // entirely. This also avoids dividing by zero.
                if (maxScale > 0)
                    finalScaleFactor = areaScale / maxScale;


                /* ---------------------
                    Финальная отрисовка
                 --------------------- */

                // Только если трансформация не вырожденная (что равносильно присутствию фактора, не равного нулю)
                if (finalScaleFactor != 0)
                {
                    final Path renderPath = this.renderPath;
                    // The buffer still holds the previous path, so it is reset first. Null nodes
                    // leave it empty.
                    renderPath.reset();
                    final PathNode[] nodes = vectorPathBase.nodes;
                    if (nodes != null)
                    {
                        PathNode.toPath(nodes, renderPath);
                    }
                    final Path clipPath = this.clipPathBuffer;
                    clipPath.reset();

                    // Путь-маска:
                    if (vectorPathBase instanceof ClipPathNode)
                    {
                        // Обрезаем холст по пути маски.
                        clipPath.setFillType(vectorPathBase.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                        // The clip is applied to the canvas, not drawn. It stays in force for
                        // every later sibling and nested group until canvas.restore at the end of
                        // this method. Fill type 0 is WINDING; anything else is EVEN_ODD.
                        clipPath.addPath(renderPath, finalPathMatrix);
                        canvas.clipPath(clipPath);
                    }
                    // Обычный путь:
                    else
                    {
                        // Рабочий путь
                        final FillPathNode fillPath = (FillPathNode) vectorPathBase;
                        // Every non-clip path must be a FillPathNode; any other subclass throws
                        // ClassCastException here.
                        final float trimPathStart = fillPath.trimPathStart;
                        final float trimPathEnd = fillPath.trimPathEnd;
                        final float trimPathOffset = fillPath.trimPathOffset;

                        // Проверка на trimming:
                        if (trimPathStart != 0.0f || fillPath.trimPathEnd != 1.0f)
                        {
                            // An offset alone does not trigger trimming. % wraps sums past 1:
                            // start 0.8 with offset 0.3 gives 0.1, and end 1.0 with offset 0
                            // becomes 0.0, which the wrap branch handles. Java % keeps the
                            // dividend's sign, so negative sums stay negative.
                            final float start = (trimPathStart + trimPathOffset) % 1.0f;
                            final float end = (trimPathEnd + trimPathOffset) % 1.0f;

                            if (pathMeasure == null)
                            {
                                pathMeasure = new PathMeasure();
                            }
                            // Only the current (first) contour is measured and segmented, so
                            // further contours are left out of the trimmed path.
                            pathMeasure.setPath(renderPath, false);

                            final float len = pathMeasure.getLength();
                            float startTrimPath = start * len;
                            float endTrimPath = end * len;
                            renderPath.reset();

                            // Случай, когда часть пути цикл. пересекает конец и часть - начало.
                            if (startTrimPath > endTrimPath)
                            {
                                // The range crosses the path's end. With len 100, start 0.9 and
                                // end 0.1 draw 90–100 and 0–10, each as its own subpath.
                                pathMeasure.getSegment(startTrimPath, len, renderPath, true);
                                pathMeasure.getSegment(0f, endTrimPath, renderPath, true);
                            }
                            // Все, что между началом и концом.
                            else
                            {
                                pathMeasure.getSegment(startTrimPath, endTrimPath, renderPath, true);
                            }
                            renderPath.rLineTo(0, 0);
                        }

                        // Переносим путь с итоговой матрицей в clipPath:
                        clipPath.addPath(renderPath, finalPathMatrix);

                        /* ------------
                           Заполнение
                        ------------ */

                        final PaintSource fillColors = fillPath.fillColor;
                        if (fillColors.shader != null || fillColors.color != Color.TRANSPARENT)
                        {
                            // One Paint is shared by all fill paths, so every property a path
                            // relies on is set on each draw. Otherwise values from the previous
                            // path would carry over.
                            if (fillPaint == null)
                            {
                                fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                fillPaint.setStyle(Paint.Style.FILL);
                            }

                            final Paint fillPaint = this.fillPaint;

                            final Shader shader = fillColors.shader;
                            if (shader != null)
                            {
                                // The shader object itself is mutated so its coordinates follow
                                // the path from viewport space to pixels.
                                shader.setLocalMatrix(finalPathMatrix);
                                fillPaint.setShader(shader);
                                // Math.round: fillAlpha 0.5 gives 128.
                                fillPaint.setAlpha(Math.round(fillPath.fillAlpha * MAX_ALPHA));
                            }
                            else
                            {
                                fillPaint.setShader(null);
                                // The colour branch truncates instead: alpha 255 × 0.5 = 127.5,
                                // stored as 127 in the top byte.
                                fillPaint.setAlpha(MAX_ALPHA);
                                // Умножаем альфа-канал цвета на прозрачность заполнения.
                                fillPaint.setColor((fillColors.color & 0xffffff) | ((int) (Color.alpha(fillColors.color) * fillPath.fillAlpha) << 24));
                            }

                            fillPaint.setColorFilter(null);

                            // Проинициализировали заполнение. Отрисовываем:
                            clipPath.setFillType(fillPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                            canvas.drawPath(clipPath, fillPaint);
                        }

                        /* ------------
                           Обводка
                        ------------ */

                        final PaintSource strokeColors = fillPath.strokeColor;
                        if (strokeColors.shader != null || strokeColors.color != Color.TRANSPARENT)
                        {
                            if (strokePaint == null)
                            {
                                strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                                strokePaint.setStyle(Paint.Style.STROKE);
                            }

                            // Shared like fillPaint. A null join or cap keeps whatever the
                            // previous stroked path set.
                            final Paint strokePaint = this.strokePaint;

                            // Тип соединения линий:
                            if (fillPath.strokeLineJoin != null)
                                strokePaint.setStrokeJoin(fillPath.strokeLineJoin);

                            // Тип окончания линий:
                            if (fillPath.strokeLineCap != null)
                                strokePaint.setStrokeCap(fillPath.strokeLineCap);

                            strokePaint.setStrokeMiter(fillPath.strokeMiterLimit);

                            // Шейдер или сплошной цвет:
                            final Shader shader = strokeColors.shader;
                            if (shader != null)
                            {
                                shader.setLocalMatrix(finalPathMatrix);
                                strokePaint.setShader(shader);
                                strokePaint.setAlpha(Math.round(fillPath.strokeAlpha * MAX_ALPHA));
                            }
                            else
                            {
                                strokePaint.setShader(null);
                                strokePaint.setAlpha(MAX_ALPHA);
                                // Умножаем альфа-канал цвета на прозрачность обводки.
                                strokePaint.setColor((strokeColors.color & 0xffffff) | ((int) (Color.alpha(strokeColors.color) * fillPath.strokeAlpha) << 24));
                            }

                            strokePaint.setColorFilter(null);
                            // Width in viewport units × the group's smaller axis scale × the
                            // viewport's smaller scale. Width 1 under a uniform group scale of 2,
                            // with a 24-unit viewport drawn at 48×48, gives 1 × 2 × 2 = 4 px.
                            strokePaint.setStrokeWidth(fillPath.strokeWidth * (finalScaleFactor * minScale));

                            // Отрисовываем обводку
                            canvas.drawPath(clipPath, strokePaint);
                        }
                    }

                } // finalScaleFactor != 0
            }
        }
        // Drops the clip masks set in this group so they don't reach the parent's later siblings.
        canvas.restore();
    }

    public float getAlpha()
    {
        return getRootAlpha() / (float) MAX_ALPHA;
    }

    public int getRootAlpha()
    {
        return rootAlpha;
    }

    public void setAlpha(float alpha)
    {
        // Truncates, so 0.5 becomes 127 and reads back as about 0.498. Values outside 0..1 are
        // stored without clamping.
        setRootAlpha((int) (MAX_ALPHA * alpha));
    }

    public void setRootAlpha(int alpha)
    {
        rootAlpha = alpha;
    }

    /**
     * namedStates is initialised by its field declaration before this body runs, so it can be
     * handed to the new root. Paints and the PathMeasure are not copied; they are created on first
     * draw.
     */
    public VectorDrawableState(final VectorDrawableState copy)
    {
        root = new VectorGroup(copy.root, namedStates);
        renderPath = new Path(copy.renderPath);
        clipPathBuffer = new Path(copy.clipPathBuffer);

        baseWidth = copy.baseWidth;
        baseHeight = copy.baseHeight;
        viewportWidth = copy.viewportWidth;
        viewportHeight = copy.viewportHeight;
        rootAlpha = copy.rootAlpha;
        rootName = copy.rootName;

        if (copy.rootName != null)
        {
            // Registers this state, not the copy, under the root name.
            namedStates.put(copy.rootName, this);
        }

        autoMirrored = copy.autoMirrored;
    }
}
