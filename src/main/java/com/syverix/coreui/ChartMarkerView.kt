/*
 * Shows a chart marker bubble with the highlighted entry's String payload as its text, centered
 * above the touched point. refreshContent fills the text and then lets the base MarkerView
 * re-measure, and getOffset positions the result; entries whose data is not a String keep whatever
 * text was shown before.
 */
package com.syverix.coreui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.syverix.bazaraki.R
import tj.somon.somontj.extension.color

class ChartMarkerView(context: Context) : MarkerView(context, R.layout.line_chart_marker) {
    val paint: Paint = Paint()

    init {
        with(paint) {
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            color = context.color(R.color.text_primary_link)
        }
    }

    override fun refreshContent(entry: Entry?, highlight: Highlight?) {
        if (entry != null) {
            val textValueView = findViewById<TextView>(R.id.textValue)
            textValueView.setTextColor(textValueView.context.color(R.color.text_inverted))
            (entry.data as? String)?.let { text ->
                textValueView.text = text
            }
        }

        // The base MarkerView measures and lays out the view here, so the text must be set first
        // for the bubble to size to it.
        super.refreshContent(entry, highlight)
    }

    /**
     * Centers the marker horizontally and lifts it 25 px above the point; for a 120x40 view the
     * offset is (-60, -65).
     */
    override fun getOffset(): MPPointF = MPPointF(-(width / 2).toFloat(), -(height + 25f))

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        super.draw(canvas, posX, posY)
    }
}
