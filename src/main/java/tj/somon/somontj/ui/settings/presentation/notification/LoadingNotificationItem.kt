/*
 * Provides one loading placeholder row for a Groupie list: it inflates a shimmer layout, binds it
 * through view binding and starts the shimmer animation each time the row is bound.
 */
package tj.somon.somontj.ui.settings.presentation.notification

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemNotificationShimmerBinding
import tj.somon.somontj.extension.initDefaultSettings

data object LoadingNotificationItem : BindableItem<ItemNotificationShimmerBinding>() {

    override fun getLayout(): Int = R.layout.item_notification_shimmer

    override fun initializeViewBinding(view: View): ItemNotificationShimmerBinding {
        return ItemNotificationShimmerBinding.bind(view)
    }

    override fun bind(binding: ItemNotificationShimmerBinding, position: Int) {
        binding.shimmerNotification.apply {
            // Settings are applied before startShimmer so the animation runs with them.
            initDefaultSettings()
            startShimmer()
        }
    }

    /**
     * Any LoadingNotificationItem counts as the same item, so list diffing keeps placeholder rows
     * instead of replacing them.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is LoadingNotificationItem

}
