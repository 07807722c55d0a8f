package tj.somon.somontj.ui.listing.yandex

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacing] between the two cells of a grid row that share it; a full-width item gets none.
 */
class CustomSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: return
        if (params.spanSize >= spanCount) return
        // The left cell gives half the gap on its right, the right cell half on its left.
        if (params.spanIndex == 0) outRect.right = spacing / 2 else outRect.left = spacing / 2
    }
}
