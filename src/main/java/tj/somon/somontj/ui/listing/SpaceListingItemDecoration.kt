/*
 * Sets RecyclerView item offsets: grid cells of two view types get side spacing by column, and
 * every item can get a fixed bottom gap.
 */
package tj.somon.somontj.ui.listing

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class SpaceListingItemDecoration(private val spacing: Int = 0, private val bottom: Int = 0) : RecyclerView.ItemDecoration() {

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

		val position = parent.getChildAdapterPosition(view)

		val itemViewType = parent.adapter?.getItemViewType(position)

		// Only these grid view types get horizontal spacing
		when (arrayOf(111, 222).contains(itemViewType)) {
			true -> {
				val params = view.layoutParams as GridLayoutManager.LayoutParams
				val column = (params.spanIndex / params.spanSize.toFloat()).toInt()
				// With spacing 16, column 0 gets left 16 and right 8, and other columns get left 8
				// and right 16.
				outRect.left = if (column == 0) spacing else spacing / 2
				outRect.right = if (column != 0) spacing else spacing / 2
			}
			else -> {}
		}

		// A bottom of -1 leaves the bottom offset unchanged.
		if (bottom != -1) {
			outRect.bottom = bottom
		}
	}
}
