/*
 * Draws a statistics block as a line chart that can be dragged sideways, with a gradient fill and
 * a tap marker. bind installs a ChartMarkerView, locks zoom and vertical drag, and builds one data
 * set from getCharts, which pads a one-point series so that a line can be drawn. The x axis labels
 * points by month through MonthValueFormatter, and the left axis shows three integer labels
 * starting at zero. At most seven points are visible at once.
 */
package com.syverix.coreui.items.statistic

import android.view.View
import androidx.annotation.ColorInt
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.syverix.bazaraki.R
import com.syverix.coreui.ChartMarkerView
import com.syverix.domain.newbuilding.statistic.RealEstateChart
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticBlock
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemRealEstateLinearChartBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.extension.drawable

class RealEstateLinearChartItem(
    private val block: RealEstateStatisticBlock,
) : BindableItem<ItemRealEstateLinearChartBinding>() {

    override fun bind(viewBinding: ItemRealEstateLinearChartBinding, position: Int) {
        viewBinding.textTitle.text = block.title

        val lineChart = viewBinding.linerChart
        val ctx = viewBinding.root.context

        // The marker gets the chart reference before it is set as the chart's marker, and
        // setDrawMarkers(true) below enables drawing it for highlighted points.
        val mv = ChartMarkerView(ctx)
        mv.chartView = lineChart
        lineChart.marker = mv

        lineChart.apply {
            setPinchZoom(false)
            setDoubleTapToZoomEnabled(false)
            setDrawMarkers(true)
            setDrawGridBackground(false)
            description.isEnabled = false
            setScaleEnabled(false)
            isDragXEnabled = true
            isDragYEnabled = false
            legend.isEnabled = false
            axisRight.isEnabled = false
        }

        // charts is computed once and shared by the data set and the month labels, so a padded
        // zero point also gets a label at index 0.
        val charts = getCharts()

        val dataSet = createDataSet(lineChart, charts, viewBinding.root.context.color(R.color.text_primary_link))

        val data = LineData(dataSet).apply {
            setValueTextSize(12f)
            setValueTextColor(viewBinding.root.context.color(R.color.text_primary))
        }

        val months = charts.map { it.legend }

        lineChart.apply {
            xAxis.apply {
                textSize = 12f
                textColor = context.color(R.color.text_primary)
                setPosition(XAxis.XAxisPosition.BOTTOM)
                // A new formatter is created on each bind, so its remembered previous month starts
                // empty and adjacent repeated months are labelled only once.
                valueFormatter = MonthValueFormatter(months)
                setDrawGridLines(false)
                setDrawGridLinesBehindData(false)
                setDrawAxisLine(false)
                setDrawLabels(true)
                isGranularityEnabled = true
                granularity = 1f
                // force=true spreads exactly months.size labels evenly from the axis minimum to
                // the maximum, so with points at 0..n-1 each label falls on a point.
                setLabelCount(months.size, true)
            }

            axisLeft.apply {
                setDrawGridLines(false)
                setDrawZeroLine(true)
                setDrawAxisLine(false)
                setDrawLabels(true)
                isGranularityEnabled = false
                granularity = 12f
                axisMinimum = 0f
                textColor = context.color(R.color.text_primary)
                // Three forced labels span zero to the axis maximum; for example, a maximum of 100
                // gives 0, 50 and 100.
                setLabelCount(3, true)
                valueFormatter = YAxisValueFormatter()
            }

            this.data = data
            // This is set after the data, because the visible range is measured against it. With
            // more than seven points, the others are reached by horizontal drag.
            setVisibleXRangeMaximum(7f)

            extraBottomOffset = 8f
        }
    }

    private fun createDataSet(
        chart: LineChart,
        charts: List<RealEstateChart>,
        @ColorInt color: Int
    ): LineDataSet {
        // Each entry carries displayValue as its data payload, alongside the numeric value parsed
        // from value.
        val entries = charts.mapIndexed { index, value ->
            Entry(index.toFloat(), convertValue(value.value), value.displayValue)
        }

        return LineDataSet(entries.toMutableList(), "Values").apply {
            setDrawHorizontalHighlightIndicator(false)
            setDrawVerticalHighlightIndicator(true)
            setDrawValues(false)
            setColor(color)
            setHighLightColor(color)
            setCircleColor(color)
            lineWidth = 3f
            circleRadius = 5f
            setDrawCircleHole(false)
            setDrawFilled(true)
            // Fill the area down to the left axis minimum
            fillFormatter =
                IFillFormatter { _, _ -> chart.axisLeft.axisMinimum }

            // The gradient drawable fills the region between the line and that axis minimum.
            fillDrawable = chart.context.drawable(R.drawable.chart_gradient)
        }
    }

    // A single point can't form a line, so a zero point is prepended
    private fun getCharts(): List<RealEstateChart> {
        val charts = block.charts.toMutableList()

        // One chart such as [Mar: 40] becomes [Mar: 0, Mar: 40], and the month formatter shows
        // "Mar" once. An empty list is returned unchanged, so first() is never reached.
        if (charts.size == 1) {
            charts.add(
                index = 0,
                element = block.charts.first().copy(
                    value = "0",
                    displayValue = "0",
                ),
            )
        }

        return charts
    }

    /**
     * Non-numeric strings are plotted as 0 rather than aborting the bind.
     */
    private fun convertValue(value: String): Float {
        return try {
            value.toFloat()
        } catch (e: NumberFormatException) {
            0f
        }
    }

    override fun initializeViewBinding(view: View): ItemRealEstateLinearChartBinding {
        return ItemRealEstateLinearChartBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_real_estate_linear_chart
}
