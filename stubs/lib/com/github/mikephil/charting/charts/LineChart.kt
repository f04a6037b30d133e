// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts): a View that draws its
// LineData as polylines with a dot and the value at each point, the x labels from the x axis formatter,
// the enabled axes, legend and description. setScaleMinima zooms x in; the visible part is moved with
// moveViewToX or by dragging.
package com.github.mikephil.charting.charts

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import kotlin.math.ceil
import kotlin.math.max

class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var description: Description? = Description()
    val legend = Legend()
    val xAxis = XAxis()
    private val leftAxis = YAxis()
    private val rightAxis = YAxis()

    var data: LineData? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    val lineData: LineData? get() = data

    private val density = resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    /** How far x is zoomed in (1: all of it visible), the least zoom allowed, and the left edge shown. */
    private var zoomX = 1f
    private var minZoomX = 1f
    private var viewLeft = 0f
    private var dragOffsetPx = 0f
    private var phaseX = 1f
    private var lastTouchX = 0f

    fun getAxisLeft(): YAxis = leftAxis

    fun getAxisRight(): YAxis = rightAxis

    fun setScaleYEnabled(enabled: Boolean) {
        // The stand-in never scales y (there is no pinch zoom), so there is nothing to switch off.
    }

    fun animateX(durationMillis: Int) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            addUpdateListener {
                phaseX = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    /** Recomputes the x axis entries from the data and keeps the view inside it. */
    fun notifyDataSetChanged() {
        xAxis.mEntries = data?.dataSets?.flatMap { set -> set.entries.map { it.x } }
            ?.distinct()?.sorted()?.toFloatArray() ?: FloatArray(0)
        clampViewLeft()
        invalidate()
    }

    fun fitScreen() {
        zoomX = 1f
        minZoomX = 1f
        viewLeft = xMin()
        invalidate()
    }

    fun resetZoom() {
        zoomX = 1f
        clampViewLeft()
        invalidate()
    }

    fun resetViewPortOffsets() {
        // The plot's offsets are always computed from the view size and text sizes.
        invalidate()
    }

    fun moveViewToX(xValue: Float) {
        viewLeft = xValue
        clampViewLeft()
        invalidate()
    }

    fun setDragOffsetX(offset: Float) {
        dragOffsetPx = offset * density
    }

    fun setScaleMinima(scaleX: Float, scaleY: Float) {
        minZoomX = max(1f, scaleX)
        zoomX = max(zoomX, minZoomX)
        clampViewLeft()
        invalidate()
    }

    private fun entriesOf() = data?.dataSets?.flatMap { it.entries }.orEmpty()

    private fun xMin(): Float {
        val xs = entriesOf().map { it.x }
        return if (xAxis.hasAxisMinimum) xAxis.axisMinimum else xs.minOrNull() ?: 0f
    }

    private fun xMax(): Float = max(entriesOf().maxOfOrNull { it.x } ?: 0f, xMin())

    private fun visibleSpan(): Float = max(xMax() - xMin(), 1f) / zoomX

    private fun plotWidth(): Float = (width - 2 * 16 * density).coerceAtLeast(1f)

    private fun clampViewLeft() {
        val slack = dragOffsetPx / plotWidth() * visibleSpan()
        val lowest = xMin() - slack
        val highest = max(lowest, xMin() + max(xMax() - xMin(), 1f) - visibleSpan() + slack)
        viewLeft = viewLeft.coerceIn(lowest, highest)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastTouchX = event.x
            MotionEvent.ACTION_MOVE -> {
                viewLeft -= (event.x - lastTouchX) / plotWidth() * visibleSpan()
                lastTouchX = event.x
                clampViewLeft()
                invalidate()
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val lineData = data
        val entries = entriesOf()
        val textSize = 10 * density
        paint.textSize = textSize
        if (lineData == null || entries.isEmpty()) {
            paint.color = Color.GRAY
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText("No chart data available.", width / 2f, height / 2f, paint)
            return
        }
        // Plot area: room for the x labels on their side, the legend and the description below.
        val side = 16 * density
        val labelRoom = if (xAxis.isEnabled && xAxis.labelsShown) textSize * 2 else 0f
        val bottomRoom = if (legend.isEnabled || !description?.text.isNullOrEmpty()) textSize * 2 else 0f
        val left = side
        val right = width - side
        val top = textSize * 2 + if (xAxis.labelPosition == XAxis.XAxisPosition.TOP) labelRoom else 0f
        val bottom = height - bottomRoom - if (xAxis.labelPosition == XAxis.XAxisPosition.BOTTOM) labelRoom else 0f
        if (right <= left || bottom <= top) return

        val span = visibleSpan()
        val yMin = if (leftAxis.hasAxisMinimum) leftAxis.axisMinimum else entries.minOf { it.y }
        val yMax = max(entries.maxOf { it.y }, yMin + 1f)
        fun px(x: Float) = left + (x - viewLeft) / span * (right - left)
        fun py(y: Float) = bottom - (y - yMin) / (yMax - yMin) * (bottom - top)

        // Axes and grid.
        paint.style = Paint.Style.STROKE
        if (xAxis.isEnabled && xAxis.gridLinesShown) {
            paint.color = Color.LTGRAY
            paint.strokeWidth = density
            xAxis.mEntries.filter { px(it) in left..right }.forEach { canvas.drawLine(px(it), top, px(it), bottom, paint) }
        }
        if (xAxis.isEnabled && xAxis.axisLineShown && xAxis.axisLineWidth > 0f) {
            paint.color = xAxis.axisLineColor
            paint.strokeWidth = xAxis.axisLineWidth * density
            val y = if (xAxis.labelPosition == XAxis.XAxisPosition.BOTTOM) bottom else top
            canvas.drawLine(left, y, right, y, paint)
        }
        drawYAxis(canvas, leftAxis, left, top, bottom, yMin, yMax, Paint.Align.LEFT)
        drawYAxis(canvas, rightAxis, right, top, bottom, yMin, yMax, Paint.Align.RIGHT)

        // Lines, dots and values, clipped to the plot; animateX reveals them from the left.
        canvas.save()
        canvas.clipRect(left - side / 2, 0f, right + side / 2, bottom + side / 2)
        val revealTo = xMin() + (xMax() - xMin()) * phaseX
        lineData.dataSets.forEach { set ->
            val shown = set.entries.filter { it.x <= revealTo }.sortedBy { it.x }
            if (shown.isEmpty()) return@forEach
            paint.color = set.colors.firstOrNull() ?: Color.BLACK
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 1.5f * density
            path.reset()
            shown.forEachIndexed { i, e -> if (i == 0) path.moveTo(px(e.x), py(e.y)) else path.lineTo(px(e.x), py(e.y)) }
            canvas.drawPath(path, paint)
            paint.style = Paint.Style.FILL
            shown.forEach { canvas.drawCircle(px(it.x), py(it.y), 3 * density, paint) }
            if (set.valueTextSize > 0f) {
                paint.textSize = set.valueTextSize * resources.displayMetrics.scaledDensity
                paint.textAlign = Paint.Align.CENTER
                shown.forEach {
                    val v = if (it.y == it.y.toInt().toFloat()) it.y.toInt().toString() else it.y.toString()
                    canvas.drawText(v, px(it.x), py(it.y) - 6 * density, paint)
                }
            }
        }
        canvas.restore()

        // X labels from the formatter, skipping any that would overlap the one before.
        paint.style = Paint.Style.FILL
        paint.textSize = textSize
        if (xAxis.isEnabled && xAxis.labelsShown) {
            paint.color = Color.DKGRAY
            paint.textAlign = Paint.Align.CENTER
            val y = if (xAxis.labelPosition == XAxis.XAxisPosition.BOTTOM) bottom + textSize * 1.5f else top - textSize * 0.5f
            var lastRight = Float.NEGATIVE_INFINITY
            var lastValue = Float.NEGATIVE_INFINITY
            xAxis.mEntries.forEach { value ->
                val x = px(value)
                if (x < left - 1 || x > right + 1) return@forEach
                if (value - lastValue < xAxis.granularity) return@forEach
                val label = xAxis.labelFor(value)
                val w = paint.measureText(label)
                if (x - w / 2 < lastRight) return@forEach
                canvas.drawText(label, x, y, paint)
                lastRight = x + w / 2 + 4 * density
                lastValue = value
            }
        }

        // Legend (lower left) and description (lower right).
        val baseline = height - textSize * 0.7f
        if (legend.isEnabled) {
            var x = left
            paint.textAlign = Paint.Align.LEFT
            lineData.dataSets.forEach { set ->
                paint.color = set.colors.firstOrNull() ?: Color.BLACK
                canvas.drawRect(x, baseline - textSize * 0.8f, x + textSize * 0.8f, baseline, paint)
                x += textSize * 1.2f
                paint.color = Color.DKGRAY
                canvas.drawText(set.label, x, baseline, paint)
                x += paint.measureText(set.label) + textSize
            }
        }
        description?.text?.takeIf { it.isNotEmpty() }?.let {
            paint.color = Color.DKGRAY
            paint.textAlign = Paint.Align.RIGHT
            canvas.drawText(it, right, baseline, paint)
        }
    }

    private fun drawYAxis(
        canvas: Canvas, axis: YAxis, x: Float, top: Float, bottom: Float,
        yMin: Float, yMax: Float, align: Paint.Align
    ) {
        if (!axis.isEnabled) return
        fun py(y: Float) = bottom - (y - yMin) / (yMax - yMin) * (bottom - top)
        // Label values: multiples of the granularity, at most about six of them.
        var step = max(axis.granularity, (yMax - yMin) / 6f)
        if (axis.granularity > 0f) step = ceil(step / axis.granularity) * axis.granularity
        val values = generateSequence(ceil(yMin / step) * step) { it + step }.takeWhile { it <= yMax }.toList()
        paint.style = Paint.Style.STROKE
        if (axis.gridLinesShown) {
            paint.color = Color.LTGRAY
            paint.strokeWidth = density
            values.forEach { canvas.drawLine(16 * density, py(it), width - 16 * density, py(it), paint) }
        }
        if (axis.axisLineShown && axis.axisLineWidth > 0f) {
            paint.color = axis.axisLineColor
            paint.strokeWidth = axis.axisLineWidth * density
            canvas.drawLine(x, top, x, bottom, paint)
        }
        if (axis.labelsShown) {
            paint.style = Paint.Style.FILL
            paint.color = Color.DKGRAY
            paint.textAlign = align
            values.forEach { canvas.drawText(axis.labelFor(it), x + if (align == Paint.Align.LEFT) 2 * density else -2 * density, py(it) - 2 * density, paint) }
        }
        paint.textAlign = Paint.Align.CENTER
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clampViewLeft()
    }
}
