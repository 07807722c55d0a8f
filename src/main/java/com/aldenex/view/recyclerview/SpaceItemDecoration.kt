/*
 * Spaces grid items so that row edges get the full spacing and inner sides get half, making each
 * gap between neighbours equal to spacing. Both casts require a GridLayoutManager and its layout
 * params.
 */
package com.aldenex.view.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(
    private val spacing: Int,
    private val bottom: Int,
): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        val spanSize = params.spanSize
        val currentPosition = params.spanIndex
        val spanCount = (parent.layoutManager as GridLayoutManager).spanCount

        outRect.left = if (currentPosition != 0) spacing / 2 else spacing
        // Example: spanCount 3, spanIndex 2, spanSize 1 gives 2+1 == 3, so the right side gets the
        // full spacing. An item spanning all 3 columns gets the full spacing on both sides.
        outRect.right = if (currentPosition + spanSize != spanCount) spacing / 2 else spacing

        // -1 leaves the bottom offset untouched
        if (bottom != -1) outRect.bottom = bottom
    }
}
