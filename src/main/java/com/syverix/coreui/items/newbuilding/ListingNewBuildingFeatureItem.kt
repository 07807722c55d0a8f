/*
 * A single feature row of a new-building listing that shows an icon loaded from iconUrl next to a
 * text value. Diffing uses the icon URL as identity and the value text as content.
 */
package com.syverix.coreui.items.newbuilding

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemListingFeatureBinding

class ListingNewBuildingFeatureItem(
    val iconUrl: String?,
    val value: String,
) : BindableItem<ItemListingFeatureBinding>() {

    override fun getLayout() = R.layout.item_listing_feature

    override fun bind(viewBinding: ItemListingFeatureBinding, position: Int) {
        viewBinding.iconImage.setImageURI(iconUrl)
        viewBinding.textValue.text = value
    }

    override fun initializeViewBinding(view: View): ItemListingFeatureBinding {
        return ItemListingFeatureBinding.bind(view)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is ListingNewBuildingFeatureItem) {
            // Identity is the icon URL, possibly null, so a row with the same icon but new value
            // text is rebound in place instead of being replaced.
            other.iconUrl == iconUrl
        } else false
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as ListingNewBuildingFeatureItem).value == value
    }

}
