/*
 * Shows a shimmering placeholder card while new-building listings load. Because it is a single
 * object, every occurrence in a list is the same item, so diffing keeps the existing row instead
 * of replacing it.
 */
package com.syverix.coreui.items.newbuilding

import android.view.View

import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import tj.somon.somontj.databinding.ItemListingNewBuildingLoadingBinding
import tj.somon.somontj.extension.initDefaultSettings

import com.syverix.bazaraki.R

object ListingNewBuildingLoadingItem : BindableItem<ItemListingNewBuildingLoadingBinding>() {

    override fun bind(viewBinding: ItemListingNewBuildingLoadingBinding, position: Int) {
        // The default settings are applied before the shimmer starts, so each rebind restarts it
        // with those settings.
        viewBinding.containerShimmer.initDefaultSettings()
        viewBinding.containerShimmer.startShimmer()
    }

    override fun initializeViewBinding(view: View): ItemListingNewBuildingLoadingBinding =
        ItemListingNewBuildingLoadingBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_listing_new_building_loading

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ListingNewBuildingLoadingItem
    }
}
