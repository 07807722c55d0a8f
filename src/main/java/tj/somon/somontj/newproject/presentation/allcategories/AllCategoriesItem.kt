/*
 * A Groupie row for one category: it shows the name and an image, and reports taps with the
 * category id. The image comes from a URL when one is given, otherwise from an optional drawable.
 * Diffing keys rows by category id and compares only the URL and name.
 */
package tj.somon.somontj.newproject.presentation.allcategories

import android.view.View
import androidx.annotation.DrawableRes
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemAllCategoriesBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener

data class AllCategoriesItem(
    val categoryId: Int,
    val categoryImageUrl: String,
    @DrawableRes
    val categoryImageRes: Int?,
    val categoryName: String,
    val onCategoryClick: (categoryId: Int) -> Unit,
) : BindableItem<ItemAllCategoriesBinding>() {

    override fun bind(viewBinding: ItemAllCategoriesBinding, position: Int) {
        with(viewBinding) {
            // The tap sends only categoryId, so the callback must resolve the category itself.
            containerAllCategories.setSingleOnClickListener { onCategoryClick(categoryId) }
            // A non-empty URL takes precedence. An empty URL falls back to categoryImageRes, and
            // if that is null nothing is loaded into imageCategory.
            if (categoryImageUrl.isNotEmpty()) {
                GlideSyverix.with(imageCategory.context)
                    .load(categoryImageUrl)
                    .into(imageCategory)
            } else {
                categoryImageRes?.let {
                    GlideSyverix.with(imageCategory.context)
                        .load(it)
                        .into(imageCategory)
                }
            }
            textCategory.text = categoryName
        }
    }

    override fun initializeViewBinding(view: View): ItemAllCategoriesBinding =
        ItemAllCategoriesBinding.bind(view)

    override fun getLayout(): Int =
        R.layout.item_all_categories

    /**
     * Rows match by id alone, so a renamed category is diffed as the same row with changed
     * content.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is AllCategoriesItem && other.categoryId == categoryId
    }

    /**
     * The cast relies on DiffUtil calling this only after isSameAs returned true. A change only in
     * categoryImageRes or onCategoryClick counts as same content and does not rebind.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as AllCategoriesItem).categoryImageUrl == categoryImageUrl &&
            other.categoryName == categoryName
    }
}
