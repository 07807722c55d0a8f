/*
 * Shows one location feature as a row with a name, an optional description and an icon loaded from
 * its URL. Diffing treats two rows as the same feature when their slugs match, and as unchanged
 * content when their name, description and icon URL all match.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.card.NewBuildingLocationFeature
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemNewBuildingCardLocationFeatureBinding

class NewBuildingCardLocationFeatureItem(
    private val feature: NewBuildingLocationFeature
) : BindableItem<ItemNewBuildingCardLocationFeatureBinding>() {

    override fun getLayout(): Int = R.layout.item_new_building_card_location_feature

    override fun initializeViewBinding(view: View): ItemNewBuildingCardLocationFeatureBinding =
        ItemNewBuildingCardLocationFeatureBinding.bind(view)

    override fun bind(viewBinding: ItemNewBuildingCardLocationFeatureBinding, position: Int) {
        viewBinding.apply {
            textTitle.text = feature.name

            textDescription.apply {
                text = feature.description
                // An empty description hides its line instead of leaving a blank gap.
                isVisible = feature.description.isNotEmpty()
            }

            iconPreview.setImageURI(feature.iconUrl)
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is NewBuildingCardLocationFeatureItem) return false

        // The slug alone is the identity, so a feature whose text or icon changed keeps its row
        // and is only rebound.
        return other.feature.slug == feature.slug
    }

    /**
     * The cast relies on isSameAs having matched first, which already rules out other item types.
     * The slug is not compared here because identity has already checked it.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        (other as NewBuildingCardLocationFeatureItem).let {
            it.feature.name == feature.name &&
                    it.feature.description == feature.description &&
                    it.feature.iconUrl == feature.iconUrl
        }
}
