/*
 * Paints the poet relation graph on a Compose canvas in two passes. First, each edge whose
 * endpoints both appear in nodes becomes a line plus a rounded label at its midpoint. Then every
 * node becomes a tinted rounded box holding its name. Node positions come from nodeCenters by
 * index, so that list must line up with nodes. Every point passes through toScreen with the shared
 * pan offset and zoom scale, and each draw writes the current canvas size into the canvasSize
 * state.
 */
package app.author

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.poetry.model.PoetGraphEdge
import app.poetry.model.PoetGraphNode
import app.ui7.dynastyColor

/** 绘制关系图：先画连线和关系标签，再画节点。 */
internal class RelationGraphDrawer(
    private val edges: List<PoetGraphEdge>,
    private val nodes: List<PoetGraphNode>,
    private val canvasSize: MutableState<Size>,
    private val nodeCenters: List<NodePos>,
    private val density: Density,
    private val edgeTextSize: Float,
    private val offsetState: MutableState<Offset>,
    private val scaleState: MutableState<Float>,
    private val selectedId: String?,
    private val selectedNodeTextSize: Float,
    private val nodeTextSize: Float
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        with(scope) {
            val size = size
            // Writing the size on every draw keeps canvasSize equal to the size of the most recent
            // frame.
            canvasSize.value = size

            // edges
            edges.forEach { edge ->
                val si = nodes.indexOfFirst { it.id == edge.sourcePoetId }
                val ti = nodes.indexOfFirst { it.id == edge.targetPoetId }
                // indexOfFirst returns -1 for an id that isn't in nodes, so such edges are skipped
                // entirely: no line and no label.
                if (si < 0 || ti < 0) return@forEach
                // Both endpoints go through the same toScreen call with the shared offset and scale,
                // so lines follow pan and zoom together with the nodes.
                val start = toScreen(offsetState, scaleState, nodeCenters[si], size)
                val end = toScreen(offsetState, scaleState, nodeCenters[ti], size)

                // Stroke width is confidence times 3 dp, clamped to 1..3 dp, and a missing
                // confidence counts as 0.6. So 0.9 gives 2.7 dp, 0.2 gives 0.6 and then 1 dp, and
                // null gives 1.8 dp. The width does not follow scaleState.
                drawLine(
                    color = relationColor(edge.relationType).copy(alpha = 0.48f),
                    start = start,
                    end = end,
                    strokeWidth = with(density) { ((edge.confidence ?: 0.6) * 3.0).coerceIn(1.0, 3.0).toFloat().dp.toPx() },
                    cap = StrokeCap.Round
                )

                // relation label at midpoint
                val mid = Offset((start.x + end.x) / 2f, (start.y + end.y) / 2f)
                val label = edge.relationType.label
                val labelAccent = relationColor(edge.relationType)
                val canvas: Canvas = drawContext.canvas.nativeCanvas
                val textPaint = Paint().apply {
                    color = Color.argb(255, 36, 32, 27)
                    textSize = edgeTextSize
                    isAntiAlias = true
                    isFakeBoldText = true
                    textAlign = Paint.Align.CENTER
                }
                val fillPaint = Paint().apply {
                    color = Color.argb(235, 236, 229, 217)
                    isAntiAlias = true
                }
                val borderPaint = Paint().apply {
                    color = labelAccent.copy(alpha = 0.6f).toArgb()
                    style = Paint.Style.STROKE
                    strokeWidth = 0.13f * edgeTextSize
                    isAntiAlias = true
                }
                // The pill is the label width plus 0.7 text size of padding on each side, and the
                // text size plus 0.4 text size above and below. With edgeTextSize 30 and a 60 px
                // label, it is 102 px wide and 54 px tall. Its radius is 27, half the height, so
                // the ends are semicircular.
                val textWidth = textPaint.measureText(label)
                val padX = 0.7f * edgeTextSize
                val padY = 0.4f * edgeTextSize
                val metrics = textPaint.fontMetrics
                val top = mid.y - edgeTextSize / 2f - padY
                val bottom = mid.y + edgeTextSize / 2f + padY
                val left = mid.x - textWidth / 2f - padX
                val right = mid.x + textWidth / 2f + padX
                val radius = (bottom - top) / 2f
                // The fill goes first so the border outline stays visible on top of it.
                canvas.drawRoundRect(left, top, right, bottom, radius, radius, fillPaint)
                canvas.drawRoundRect(left, top, right, bottom, radius, radius, borderPaint)
                // 文字在标签中点垂直居中
                canvas.drawText(label, mid.x, mid.y - (metrics.ascent + metrics.descent) / 2f, textPaint)
            }

            // draw nodes
            nodes.forEachIndexed { index, node ->
                val isSelected = node.id == selectedId
                // Each node reads nodeCenters at its own index, so nodeCenters needs at least as
                // many entries as nodes.
                val pos = toScreen(offsetState, scaleState, nodeCenters[index], size)

                val accent = dynastyColor(node.dynasty)
                // Box size and corner radius start in dp, larger for the selected node, and are
                // then multiplied by the zoom scale. At scale 1.5, an unselected box is 81x48 dp
                // and a selected one is 102x60 dp.
                val baseWidth = with(density) { (if (isSelected) 68 else 54).dp.toPx() }
                val nodeWidth = scaleState.value * baseWidth
                val baseHeight = with(density) { (if (isSelected) 40f else 32f).dp.toPx() }
                val nodeHeight = scaleState.value * baseHeight
                val corner = with(density) { (if (isSelected) 12 else 10).dp.toPx() } * scaleState.value

                val topLeft = Offset(pos.x - nodeWidth / 2f, pos.y - nodeHeight / 2f)
                drawRoundRect(
                    color = accent.copy(alpha = if (isSelected) 0.24f else 0.16f),
                    topLeft = topLeft,
                    size = Size(nodeWidth, nodeHeight),
                    cornerRadius = CornerRadius(corner, corner)
                )
                // The outline repeats the fill geometry with higher alpha and a fixed 1 dp stroke.
                drawRoundRect(
                    color = accent.copy(alpha = if (isSelected) 0.4f else 0.28f),
                    topLeft = topLeft,
                    size = Size(nodeWidth, nodeHeight),
                    cornerRadius = CornerRadius(corner, corner),
                    style = Stroke(width = with(density) { 1.dp.toPx() })
                )

                // text inside node
                val name = node.name
                val nameFontSize = if (isSelected) selectedNodeTextSize else nodeTextSize
                // 三到四个字的名字拆成两行
                val chars = name.toCharArray()
                // half rounds up, so a 3-char name splits 2+1 and a 4-char name splits 2+2. Names
                // of 1-2 or 5+ Chars stay on one line.
                val lines = if (chars.size > 2 && chars.size <= 4) {
                    val half = (chars.size + 1) / 2
                    listOf(String(chars, 0, half), String(chars, half, chars.size - half))
                } else {
                    listOf(name)
                }
                val canvas: Canvas = drawContext.canvas.nativeCanvas
                val namePaint = Paint().apply {
                    color = accent.toArgb()
                    textSize = nameFontSize
                    isAntiAlias = true
                    isFakeBoldText = true
                    textAlign = Paint.Align.CENTER
                }
                val metrics = namePaint.fontMetrics
                val lineHeight = metrics.descent - metrics.ascent
                // Starting half the block height above the centre and subtracting the negative
                // ascent centres the lines on pos. With two lines of height 40 and ascent -30, the
                // first baseline is pos.y - 10 and the second is pos.y + 30.
                var baseline = pos.y - lines.size * lineHeight / 2f - metrics.ascent
                for (line in lines) {
                    canvas.drawText(line, pos.x, baseline, namePaint)
                    baseline += lineHeight
                }
            }
        }
    }
}
