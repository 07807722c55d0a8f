/*
 * Binds a category row that has no advert count. The root view is tagged with the category id, the
 * title is set, and the logo is shown only when one is present. For diffing, rows with the same
 * category id are the same item, and the content counts as unchanged while the logo and name
 * match.
 */
package tj.somon.somontj.ui.categories

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.AdCategoryNoCountsItemBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.categoies.Category

class CategoryNoCountsItem(
    val category: Category,
    private val onItemClickAction: () -> Unit

) : BindableItem<AdCategoryNoCountsItemBinding>() {

    override fun initializeViewBinding(view: View): AdCategoryNoCountsItemBinding {
        return AdCategoryNoCountsItemBinding.bind(view)
    }

    override fun bind(viewBinding: AdCategoryNoCountsItemBinding, position: Int) {
        viewBinding.root.tag = category.id
        viewBinding.root.setSingleOnClickListener { onItemClickAction() }

        viewBinding.rubricTitle.text = category.name

        viewBinding.categoryIcon.apply {
            // A null or blank logo hides the icon with GONE, which frees its space; setImageURI is
            // still called with that value.
            visibility = if (category.logo.isNullOrBlank()) View.GONE else View.VISIBLE
            setImageURI(category.logo)
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is CategoryNoCountsItem && category.id == other.category.id
    }

    /**
     * Only the logo and name are compared, so a change in any other Category field does not rebind
     * a row with the same id.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is CategoryNoCountsItem) {
            category.logo == other.category.logo && category.name == other.category.name
        } else {
            false
        }
    }

    override fun getLayout(): Int = R.layout.ad_category_no_counts_item
}
