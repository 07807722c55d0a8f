/*
 * Adapts a NewBuildingOffer into a Groupie list item that renders in one of two ways, chosen by
 * isRedesignEnabled. The classic way fills a price TextView and a RecyclerView of feature items.
 * The redesign hosts the ListingNewBuildingOffer composable in the layout's ComposeView. Both ways
 * share one recycled layout, so each sets the visibility of all three views. Groupie diffing
 * relies on isSameAs, which matches offer ids, and hasSameContentAs, which compares price and
 * feature lists.
 */
package com.syverix.coreui.items.newbuilding

import android.view.View
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.NewBuildingOffer
import com.aldenex.theme.SyverixAppTheme
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemListingApartmentBinding
import tj.somon.somontj.ui.categories.SpaceItemDecoration

class ListingNewBuildingOfferItem(
    private val offer: NewBuildingOffer,
    private val isRedesignEnabled: Boolean,
    private val onClickAction: () -> Unit
) : BindableItem<ItemListingApartmentBinding>() {

    /**
     * The adapter is created once per item and reused on every bind. A click on any feature row
     * invokes onClickAction.
     */
    private val featureAdapter: GroupieAdapter = GroupieAdapter().apply {
        setOnItemClickListener { _, _ -> onClickAction() }
    }

    override fun getLayout() = R.layout.item_listing_apartment

    override fun bind(binding: ItemListingApartmentBinding, position: Int) {
        if (isRedesignEnabled) {
            binding.bindOffersRedesign()
            return
        }
        binding.bindOffers()
    }

    private fun ItemListingApartmentBinding.bindOffers() {
        // A recycled view may last have been bound in redesign mode, so all three visibilities are
        // reset here.
        composeView.isVisible = false
        rvFeatures.isVisible = true
        textPrice.isVisible = true

        val spaceDecoration = SpaceItemDecoration(
            right = root.context.resources.getDimensionPixelSize(R.dimen.size_2x)
        )

        // The loop walks backwards so that each removal leaves the lower indices unchanged. With
        // three decorations it removes index 2, then 1, then 0. This clears spacing added by
        // earlier binds so it does not stack.
        for (i in rvFeatures.itemDecorationCount - 1 downTo 0) {
            if (rvFeatures.getItemDecorationAt(i) is SpaceItemDecoration) rvFeatures.removeItemDecorationAt(i)
        }
        rvFeatures.addItemDecoration(spaceDecoration)

        rvFeatures.adapter = featureAdapter
        textPrice.text = offer.price
        featureAdapter.update(offer.features.map { feature ->
            ListingNewBuildingFeatureItem(
                iconUrl = feature.iconUrl, value = feature.name
            )
        })
    }

    private fun ItemListingApartmentBinding.bindOffersRedesign() {
        composeView.isVisible = true
        rvFeatures.isVisible = false
        textPrice.isVisible = false

        // Each bind replaces the ComposeView's content with the current offer.
        composeView.setContent {
            SyverixAppTheme {
                ListingNewBuildingOffer(offer)
            }
        }
    }

    override fun initializeViewBinding(view: View) =
        ItemListingApartmentBinding.bind(view)

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is ListingNewBuildingOfferItem) return false
        return other.offer.id == offer.id
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        other as ListingNewBuildingOfferItem
        // joinToString uses its default ", " separator, so the feature icons and names are each
        // compared as one joined string in list order.
        return other.offer.price == offer.price
                && other.offer.features.joinToString { it.iconUrl } == offer.features.joinToString { it.iconUrl }
                && other.offer.features.joinToString { it.name } == offer.features.joinToString { it.name }
    }
}
