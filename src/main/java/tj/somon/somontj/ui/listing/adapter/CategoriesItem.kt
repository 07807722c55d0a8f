/*
 * Groupie item that passes a block of child categories to the rvCategoryCounters view, along with
 * an optional title and ad count, the rubric type and the click listener.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.View

import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem

import tj.somon.somontj.databinding.CategoryListingItemBinding
import tj.somon.somontj.model.ChildCategory
import tj.somon.somontj.presentation.categoies.ListingRubricType
import tj.somon.somontj.ui.listing.CategoriesViewItemClickListener

class CategoriesItem(
	private val title: String,
	private val adsCount: Int,
	private val showTitle: Boolean,
	private val rubricType: ListingRubricType,
	private val categories: List<ChildCategory>,
	private val clickListener: CategoriesViewItemClickListener?,
) : BindableItem<CategoryListingItemBinding>() {

	/**
	 * The fixed view type 121 is not one of the types that SpaceListingItemDecoration spaces
	 * horizontally.
	 */
	override fun getViewType(): Int = 121

	override fun getLayout(): Int = R.layout.category_listing_item

	override fun initializeViewBinding(view: View): CategoryListingItemBinding = CategoryListingItemBinding.bind(view)

	override fun bind(binding: CategoryListingItemBinding, position: Int) {
		with(binding) {
			// A hidden title is reset to empty text and a zero count, so a recycled view drops the
			// previous title.
			if (showTitle)
				rvCategoryCounters.setTitle(title, adsCount)
			else
				rvCategoryCounters.setTitle("", 0)

			rvCategoryCounters.setListingRubric(rubricType)
			rvCategoryCounters.setCategories(categories)
			rvCategoryCounters.clickListener = clickListener
		}
	}
}
