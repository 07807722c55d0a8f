/*
 * Shows one amenity's name and icon, and gives Groupie's diffing an identity check and a content
 * check for it.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.NewBuildingFeature
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemNewBuildingCardAmenitiesFeatureBinding

class NewBuildingCardAmenitiesFeatureItem(
    val feature: NewBuildingFeature,
) : BindableItem<ItemNewBuildingCardAmenitiesFeatureBinding>() {

    override fun getLayout(): Int = R.layout.item_new_building_card_amenities_feature

    override fun bind(viewBinding: ItemNewBuildingCardAmenitiesFeatureBinding, position: Int) {
        viewBinding.textTitle.text = feature.name
        viewBinding.iconPreview.setImageURI(feature.iconUrl)
    }

    /**
     * Identity is the slug alone, so two features with the same slug count as the same row even if
     * their name or icon changed. Such changes are caught by hasSameContentAs and cause the row to
     * rebind.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return if (other !is NewBuildingCardAmenitiesFeatureItem)
            false
        else
            other.feature.slug == feature.slug
    }

    /**
     * The unchecked cast relies on content being compared only for items that isSameAs already
     * matched, and that match guarantees this type.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        other as NewBuildingCardAmenitiesFeatureItem
        return other.feature.name == feature.name && other.feature.iconUrl == feature.iconUrl
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingCardAmenitiesFeatureBinding =
        ItemNewBuildingCardAmenitiesFeatureBinding.bind(view)
}
