/*
 * Shows a titled block of location features. At most four appear inline through a nested adapter,
 * and a "see more" label with the remaining count is shown only when there are more. Tapping that
 * label hands the block title and the full feature list to onSeeMoreClickAction.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.card.NewBuildingLocationFeature
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemNewBuildingCardLocationFeatureBlockBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingCardLocationFeatureBlockItem(
    private val title: String,
    private val features: List<NewBuildingLocationFeature>,
    private val onSeeMoreClickAction: (title: String, features: List<NewBuildingLocationFeature>) -> Unit
) : BindableItem<ItemNewBuildingCardLocationFeatureBlockBinding>() {

    /**
     * Owned by this item and refilled on each bind with at most four rows.
     */
    private val adapter = GroupieAdapter()

    override fun getLayout(): Int = R.layout.item_new_building_card_location_feature_block

    override fun initializeViewBinding(view: View): ItemNewBuildingCardLocationFeatureBlockBinding =
        ItemNewBuildingCardLocationFeatureBlockBinding.bind(view)

    override fun bind(viewBinding: ItemNewBuildingCardLocationFeatureBlockBinding, position: Int) {
        viewBinding.textTitle.text = title
        viewBinding.textTitle.isVisible = title.isNotEmpty()

        // Only the first four features are shown inline; the rest are reachable via "see more"
        viewBinding.rvItems.adapter = adapter
        // take(4) returns the whole list when there are fewer than four, so three features give
        // three rows.
        adapter.update(features.take(4).map {
            NewBuildingCardLocationFeatureItem(feature = it)
        })

        viewBinding.textSeeMore.apply {
            // With 6 features, 4 are listed and the label reads with a count of 2. With 4 or fewer
            // the label is hidden, although its text is still formatted with a zero or negative
            // count.
            isVisible = features.size > 4
            text = resources.getString(R.string.more_amenities_format, features.size -4)

            setSingleOnClickListener {
                // The full list is passed, including the four already shown inline.
                onSeeMoreClickAction(title, features)
            }
        }
    }
}
