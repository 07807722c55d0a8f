/*
 * Spaces RecyclerView grid items using a dimension resource. Every item gets that margin on top.
 * Left and right insets depend on the item's column and are set only for two-column and
 * three-column grids. Any other span count leaves them at what RecyclerView passed in.
 */
package com.syverix.core

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syverix.bazaraki.R

class GridItemDecoration(
    val spanCount: Int = 2,
    val dimenRes: Int = R.dimen.size_2x
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val margin = view.resources.getDimensionPixelSize(dimenRes)
        val columnIndex = countColumnIndex(view)
        when (spanCount) {
            2 -> selectionMargins(columnIndex, outRect, margin)
            3 -> categoryMargins(columnIndex, outRect, margin)
        }
        // margin top for all items
        outRect.top = margin
    }

    private fun selectionMargins(
        columnIndex: Int,
        outRect: Rect,
        margin: Int
    ) {
        // full margin on the outer edge, half margin towards the other column
        outRect.left = if (columnIndex == 0) margin else margin / 2
        // With a margin of 16px, column 0 gets 16 left and 8 right, and column 1 gets 8 left and
        // 16 right. The gap between the columns is then 8+8=16, which matches the outer edges.
        outRect.right = if (columnIndex == 0) margin / 2 else margin
    }

    private fun categoryMargins(columnIndex: Int, outRect: Rect, margin: Int) {
        // outer columns get full margin on the edge, the centre column margin / 1.4 on both sides
        when (columnIndex) {
            0 -> {
                outRect.left = margin
                outRect.right = margin / 2
            }
            1 -> {
                // With a margin of 16px, the centre column gets 16/1.4=11.43, which truncates to
                // 11 on each side. The outer columns get 16 on the edge and 8 inward.
                outRect.left = (margin / 1.4).toInt()
                outRect.right = outRect.left
            }
            2 -> {
                outRect.left = margin / 2
                outRect.right = margin
            }
        }
    }

    private fun countColumnIndex(view: View): Int {
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        // Dividing turns the span position into a column number when items share one span size.
        // For example, spanIndex 2 with spanSize 1 gives column 2.
        return layoutParams.spanIndex / layoutParams.spanSize
    }
}
