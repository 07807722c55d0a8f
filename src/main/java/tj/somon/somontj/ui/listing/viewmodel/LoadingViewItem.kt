/*
 * Placeholder row that inflates the premium-ad shimmer layout and binds no data to it.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.LayoutPremiumAdItemShimmerBinding

internal class LoadingViewItem : BindableItem<LayoutPremiumAdItemShimmerBinding>() {

    /**
     * Every instance shares this fixed id, so all loading rows count as the same Groupie item.
     */
    override fun getId(): Long = -111587180L

    override fun getLayout(): Int = R.layout.layout_premium_ad_item_shimmer

    override fun initializeViewBinding(view: View): LayoutPremiumAdItemShimmerBinding {
        return LayoutPremiumAdItemShimmerBinding.bind(view)
    }

    override fun bind(viewBinding: LayoutPremiumAdItemShimmerBinding, position: Int) {
    }

    /**
     * Returns true against any other item, and hasSameContentAs does the same, so diffing treats a
     * loading row as unchanged in every comparison.
     */
    override fun isSameAs(other: Item<*>): Boolean = true

    override fun hasSameContentAs(other: Item<*>): Boolean = true
}
