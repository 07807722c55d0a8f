/*
 * Groupie item that shows a child category's name and ad count as one styled line. Its start and
 * end margins depend on which half of the list the row sits in.
 */
package tj.somon.somontj.ui.listing.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem

import tj.somon.somontj.databinding.ItemCategoryCounterBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.model.ChildCategory

class CategoryCounterItem(
	val category: ChildCategory,
	private val size: Int,
) : BindableItem<ItemCategoryCounterBinding>() {

	/**
	 * Kept per item and cleared at the start of each bind, so rebinding does not append the text
	 * twice.
	 */
	private val sb = SpannableStringBuilder()

	override fun getLayout(): Int = R.layout.item_category_counter

	override fun initializeViewBinding(view: View): ItemCategoryCounterBinding = ItemCategoryCounterBinding.bind(view)

	override fun bind(binding: ItemCategoryCounterBinding, position: Int) {
		sb.clear()
		with(binding.root.context) {
			val colorPrimary = color(R.color.text_primary)
			val colorAccent = color(R.color.text_secondary)

			// A null name becomes empty text, which gives zero-length spans.
			sb.append(category.name ?: "")
				.setSpan(ForegroundColorSpan(colorPrimary), 0, (category.name ?: "").length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

			sb.setSpan(TypefaceSpan("sans-serif-medium"), 0, (category.name ?: "").length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

			// A non-breaking space keeps the name and count from being split across lines at the
			// join.
			sb.append("\u00A0")

			val length = sb.length

			sb.append(category.count.toString())
				.setSpan(ForegroundColorSpan(colorAccent), length, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

			binding.text1.text = sb

			(binding.root.layoutParams as RecyclerView.LayoutParams).apply {
				// Float division places the middle row of an odd size in the first half: with size
				// 5 the limit is 2.5, so positions 0 to 2 get start 4x and end 2x, and positions 3
				// and 4 get the reverse.
				if (position < (size / 2F))  {
					marginEnd = resources.getDimensionPixelSize(R.dimen.size_2x)
					marginStart = resources.getDimensionPixelSize(R.dimen.size_4x)
				}
				else {
					marginEnd = resources.getDimensionPixelSize(R.dimen.size_4x)
					marginStart = resources.getDimensionPixelSize(R.dimen.size_2x)
				}
			}
		}
	}
}
