/*
 * Wraps a Category as a FastAdapter item drawn with the ad_category_item layout. The nested
 * ViewHolder fills in the title, a locale-formatted and pluralised ad count, the title colour and,
 * only for top-level categories, an icon loaded through GlideSyverix. unbindView clears those
 * texts and the icon's image request so a recycled row starts empty. Equality and hashing follow
 * the wrapped category.
 */
package tj.somon.somontj.ui.categories

import android.os.Build
import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import java.text.DecimalFormat
import java.text.NumberFormat
import tj.somon.somontj.R
import tj.somon.somontj.databinding.AdCategoryItemBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.extension.isValidContextForGlide
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.presentation.categoies.Category

class CategoryViewModel(var category: Category) : AbstractItem<CategoryViewModel, CategoryViewModel.ViewHolder>() {

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<CategoryViewModel>(containerView) {

        /**
         * Bound once per holder and reused for every item that is recycled into it.
         */
        private val binding: AdCategoryItemBinding = AdCategoryItemBinding.bind(containerView)

        override fun bindView(item: CategoryViewModel, payloads: List<Any>) {
            val category = item.category

            binding.rubricTitle.text = category.name

            val context = itemView.context

            val resources = context.resources
            // Uses the first configured locale on API 24 and above and the older single-locale
            // field below it, so digit grouping matches the device language.
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales.get(0)
            } else {
                resources.configuration.locale
            }
            val formatter = NumberFormat.getInstance(locale) as DecimalFormat
            formatter.decimalFormatSymbols = formatter.decimalFormatSymbols

            val adsCount = category.advertsCount
            val formattedCount = formatter.format(adsCount)
            // The plural form is picked from the raw count while the formatted string fills the
            // placeholder; for example, 1500 chooses its form from 1500 but may be shown as 1,500
            // under a locale that groups digits with commas.
            val countText = resources.getQuantityString(R.plurals.adsCount, adsCount, formattedCount)

            // Special category: shown without an ads count and in its own title colour
            if (category.id == -345) {
                binding.adsCount.visibility = View.GONE
                binding.rubricTitle.setTextColor(context.color(R.color.megafon_text_color))
            } else {
                binding.adsCount.visibility = View.VISIBLE
                binding.rubricTitle.setTextColor(context.color(R.color.ad_list_item_price_text_color))
            }
            binding.adsCount.text = countText


            // Only categories without a parent get an icon, and a bundled drawable resource takes
            // precedence over the image URL.
            if (category.parent == null) {
                binding.categoryIcon.visibility = View.VISIBLE
                if (category.imageRes != null) {
                    (category.imageRes?.let { GlideSyverix.with(context).load(it) }
                        ?: GlideSyverix.with(context).load(category.image)).into(binding.categoryIcon)
                } else {
                    GlideSyverix.with(context)
                        .load(category.image)
                        .into(binding.categoryIcon)
                }
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so child rows keep the same
                // layout.
                binding.categoryIcon.visibility = View.INVISIBLE
            }

        }

        override fun unbindView(item: CategoryViewModel) {
            binding.rubricTitle.text = null
            binding.adsCount.text = null
            val context = itemView.context
            if (context.isValidContextForGlide()) {
                GlideSyverix.with(context).clear(binding.categoryIcon)
            }
        }
    }

    override fun getViewHolder(v: View) = ViewHolder(v)

    override fun getLayoutRes() = R.layout.ad_category_item

    override fun getType() = R.id.category_item_id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryViewModel) return false
        if (!super.equals(other)) return false
        return category == other.category
    }

    override fun hashCode(): Int {
        return category.hashCode()
    }
}
