/*
 * Groupie item for a full-width subscription banner whose button runs the given callback.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemSubscriptionBannerBinding

class SubscriptionBannerItem(
    private val onSubscribeClick: () -> Unit
) : BindableItem<ItemSubscriptionBannerBinding>() {

    override fun getLayout() = R.layout.item_subscription_banner

    // Full-width like a header
    override fun getSpanSize(spanCount: Int, position: Int) = spanCount

    override fun initializeViewBinding(view: View) = ItemSubscriptionBannerBinding.bind(view)

    override fun bind(viewBinding: ItemSubscriptionBannerBinding, position: Int) {
        // The listener is set on each bind and replaces any listener from an earlier item that
        // used this view.
        viewBinding.btnSubscribe.setOnClickListener {
            onSubscribeClick()
        }
    }
}
