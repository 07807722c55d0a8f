/*
 * Binds one category row in a Groupie list. The row shows the title, an advert count formatted for
 * the locale and passed through a plural resource, and an icon that appears only for top-level
 * categories. Clicks go to the supplied callback. List diffing compares whole Category values for
 * both identity and content.
 */
package tj.somon.somontj.ui.categories

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import java.text.DecimalFormat
import java.text.NumberFormat
import tj.somon.somontj.databinding.AdCategoryItemBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.categoies.Category

class CategoryItem(
    val category: Category,
    private val onItemClickAction: () -> Unit

) : BindableItem<AdCategoryItemBinding>() {

    override fun initializeViewBinding(view: View): AdCategoryItemBinding {
        return AdCategoryItemBinding.bind(view)
    }

    override fun bind(viewBinding: AdCategoryItemBinding, position: Int) {
        val context = viewBinding.root.context
        // The click handler is set again on every bind, so a recycled view always invokes this
        // item's callback.
        viewBinding.root.setSingleOnClickListener { onItemClickAction() }

        viewBinding.rubricTitle.text = category.name

        // Uses the first locale of the current configuration for digit grouping; the cast throws
        // ClassCastException if that locale yields a NumberFormat that is not a DecimalFormat.
        val numberFormat = NumberFormat.getInstance(
            context.resources.configuration.locales[0]
        ) as DecimalFormat
        numberFormat.decimalFormatSymbols = numberFormat.decimalFormatSymbols
        val formatted = numberFormat.format(category.advertsCount)
        // advertsCount selects the plural form and the formatted string fills it in, e.g. 1234 in
        // an English locale is inserted as "1,234".
        val adsCount = context.resources.getQuantityString(
            R.plurals.adsCount,
            category.advertsCount,
            formatted
        )

        // Visibility and colour are reset on every bind because a recycled view may carry state
        // from another item.
        viewBinding.adsCount.visibility = View.VISIBLE
        viewBinding.rubricTitle.setTextColor(context.color(R.color.text_primary))
        viewBinding.adsCount.text = adsCount

        val parent = category.parent

        // Only a category with no parent shows an icon; subcategories set it INVISIBLE, so the
        // icon slot still keeps its space in the layout.
        if (parent == null) {
            viewBinding.categoryIcon.visibility = View.VISIBLE
            val r = category.imageRes
            // A local drawable resource takes priority; when there is none, the category's image
            // field is loaded instead.
            val glide = if (r != null) {
                GlideSyverix.with(context).load(r)
            } else {
                GlideSyverix.with(context).load(category.image)
            }
            glide.into(viewBinding.categoryIcon)

        } else {
            viewBinding.categoryIcon.visibility = View.INVISIBLE
        }
    }

    /**
     * Compares whole Category values, the same test as hasSameContentAs, so an item whose Category
     * differs counts as a different item rather than a changed one.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is CategoryItem
            && category == other.category
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is CategoryItem) {
            category == other.category
        } else {
            false
        }
    }

    override fun getLayout(): Int = R.layout.ad_category_item
}
