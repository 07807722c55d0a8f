/*
 * Supplies a Groupie list row that shows the item_category_counter_shimmer layout as it is;
 * nothing is bound per position, so every instance looks the same.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemCategoryCounterShimmerBinding

class CategoryCounterLoadingItem : BindableItem<ItemCategoryCounterShimmerBinding>() {
    override fun getLayout(): Int = R.layout.item_category_counter_shimmer

    override fun initializeViewBinding(view: View): ItemCategoryCounterShimmerBinding {
        return ItemCategoryCounterShimmerBinding.bind(view)
    }

    /**
     * Binding sets nothing, so a recycled view keeps its state from inflation.
     */
    override fun bind(viewBinding: ItemCategoryCounterShimmerBinding, position: Int) = Unit
}
