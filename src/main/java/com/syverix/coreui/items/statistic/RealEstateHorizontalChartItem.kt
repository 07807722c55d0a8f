/*
 * Draws a statistics block as a horizontal bar chart with one bar per chart entry, titled with the
 * block's title and description. bind reverses block.charts once and feeds that list both to
 * createDataSet, which parses each value through convertValue, and to the axis labels, so bar i
 * and label i match. Touch highlighting, zoom, the legend and the description are all turned off.
 * Last, the chart view's height is set in proportion to the number of bars.
 */
package com.syverix.coreui.items.statistic

import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.components.XAxis
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.statistic.RealEstateChart
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticBlock
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.RoundedHorizontalBarChartRenderer
import tj.somon.somontj.databinding.ItemRealEstateHorizonatalChartBinding
import tj.somon.somontj.extension.color

class RealEstateHorizontalChartItem(
    private val block: RealEstateStatisticBlock,
) : BindableItem<ItemRealEstateHorizonatalChartBinding>() {

    override fun bind(viewBinding: ItemRealEstateHorizonatalChartBinding, position: Int) {
        val context = viewBinding.root.context
        viewBinding.textTitle.text = block.title
        viewBinding.textDate.text = block.description

        // The reversed list is shared by the entries and the IndexAxisValueFormatter labels, so
        // both use the same index order.
        val reversedCharts = block.charts.reversed()
        viewBinding.horizontalChart.apply {
            // The rounded renderer is built with this chart's own animator and viewport handler,
            // given a corner radius from size_2x in pixels, and only then installed with
            // setRenderer.
            val renderer = RoundedHorizontalBarChartRenderer(this, animator, viewPortHandler)

            renderer.setRadius(resources.getDimension(R.dimen.size_2x))
            setRenderer(renderer)

            setDrawBarShadow(false)
            setFitBars(true)

            setPinchZoom(false)
            setDoubleTapToZoomEnabled(false)
            setDrawGridBackground(false)

            setHighlightPerTapEnabled(false)
            setHighlightPerDragEnabled(false)
            isHighlightFullBarEnabled = false
            isActivated = false

            description.isEnabled = false
            legend.isEnabled = false

            val dataSet = createDataSet(reversedCharts, context.color(R.color.text_primary_link))

            val barData = BarData(dataSet)

            // Bar width is in x-axis units, and bars sit one unit apart, so a width of 0.8 leaves
            // a 0.2 gap between neighbouring bars.
            barData.barWidth = 0.8f

            barData.setValueTextSize(12f)

            val groupSpace = 4f
            val barWidth = 4f
            barData.getGroupWidth(groupSpace, barWidth)

            barData.setValueTextColor(context.color(R.color.text_primary))
            // Value labels show only the integer part, truncated toward zero, so 12.7 is shown as
            // "12".
            barData.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return value.toInt().toString()
                }
            })

            xAxis.apply {
                textSize = 13f
                textColor = context.color(R.color.text_primary)
                setPosition(XAxis.XAxisPosition.BOTTOM)
                // The formatter maps each bar's x index to that chart's legend, and labelCount
                // equal to the bar count asks for one label per bar.
                valueFormatter = IndexAxisValueFormatter(reversedCharts.map { it.legend })
                labelCount = reversedCharts.size
                setDrawGridLines(false)
                setDrawAxisLine(false)
            }

            axisLeft.apply {
                setDrawGridLines(false)
                setDrawZeroLine(false)
                setDrawAxisLine(false)
                setDrawLabels(false)
                textColor = context.color(R.color.text_primary)
                // Both value axes start at zero, so bar lengths stay proportional to their values.
                axisMinimum = 0f
            }

            axisRight.apply {
                setDrawGridLines(false)
                setDrawZeroLine(false)
                setDrawAxisLine(false)
                setDrawLabels(false)
                textColor = context.color(R.color.text_primary)
                axisMinimum = 0f
            }

            data = barData

            minOffset = 0f
            extraLeftOffset = resources.getDimension(R.dimen.size_1x)
            extraRightOffset = resources.getDimension(R.dimen.size_4x)
        }

        // The height in pixels is the bar count times horizontal_chart_item_height: five charts
        // with a 40px item height give 200px, and no charts give 0. Assigning layoutParams back
        // makes the new height take effect.
        val layoutParams = viewBinding.horizontalChart.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height =
            reversedCharts.size * context.resources.getDimensionPixelSize(R.dimen.horizontal_chart_item_height)

        viewBinding.horizontalChart.layoutParams = layoutParams
    }

    /**
     * Entry x values are the list indexes 0..n-1, which are the same indexes the axis formatter
     * uses to look up legends.
     */
    private fun createDataSet(charts: List<RealEstateChart>, @ColorInt color: Int): BarDataSet {
        val entries = charts.mapIndexed { index, realEstateChart ->
            BarEntry(index.toFloat(), convertValue(realEstateChart.value))
        }
        return BarDataSet(entries, "Values").apply {
            setColors(color)
        }
    }

    /**
     * Values arrive as strings, and anything toFloat rejects, such as "abc" or "1,5", is plotted
     * as 0 instead of making the bind fail.
     */
    private fun convertValue(value: String): Float {
        return try {
            value.toFloat()
        } catch (e: NumberFormatException) {
            0f
        }
    }

    override fun initializeViewBinding(view: View): ItemRealEstateHorizonatalChartBinding {
        return ItemRealEstateHorizonatalChartBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_real_estate_horizonatal_chart
}
