/*
 * Shows the same offer row through Jetpack Compose, hosted in a ComposeView that wraps its content
 * height. On each bind, the click listener is attached to the host view. The content is then
 * replaced with NewBuildingCardOfferRedesign inside SyverixAppTheme, with shouldShowChevron passed
 * in. Rows are matched by offer id, as in the view-based offer item.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.NewBuildingOffer
import com.aldenex.theme.SyverixAppTheme
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.LayoutDefaultComposeViewWrapContentBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingCardOfferRedesignItem(
    val offer: NewBuildingOffer,
    val shouldShowChevron: Boolean,
    val onOfferClickAction: (offer: NewBuildingOffer) -> Unit
) : BindableItem<LayoutDefaultComposeViewWrapContentBinding>() {
    override fun initializeViewBinding(view: View) = LayoutDefaultComposeViewWrapContentBinding.bind(view)

    override fun bind(binding: LayoutDefaultComposeViewWrapContentBinding, position: Int) {
        // The tap is handled on the hosting view, not inside the composable, so the whole row area
        // forwards the offer.
        binding.composeView.setSingleOnClickListener {
            onOfferClickAction(offer)
        }

        // With this strategy the composition survives while the view sits in a RecyclerView pool.
        // It is disposed when the view is detached outside a pool or released from the pool.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)

        // Calling setContent on every bind swaps the content for this item's offer and flag, so a
        // reused view shows no stale data.
        binding.composeView.setContent {
            SyverixAppTheme {
                NewBuildingCardOfferRedesign(offer, shouldShowChevron)
            }
        }
    }

    override fun getLayout() = R.layout.layout_default_compose_view_wrap_content

    /**
     * Identity depends only on the offer id; the chevron flag is left to hasSameContentAs.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is NewBuildingCardOfferRedesignItem) {
            return false
        }

        return other.offer.id == offer.id
    }

    /**
     * shouldShowChevron is compared as well, so changing only that flag redraws an existing
     * row. The cast relies on isSameAs having matched the type first.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return with(other as NewBuildingCardOfferRedesignItem) {
            offer.title == this@NewBuildingCardOfferRedesignItem.offer.title
                    && offer.description == this@NewBuildingCardOfferRedesignItem.offer.description
                    && offer.images == this@NewBuildingCardOfferRedesignItem.offer.images
                    && offer.price == this@NewBuildingCardOfferRedesignItem.offer.price
                    && offer.squareMeterPrice == this@NewBuildingCardOfferRedesignItem.offer.squareMeterPrice
                    && shouldShowChevron == this@NewBuildingCardOfferRedesignItem.shouldShowChevron
        }
    }
}
