/*
 * Shows a titled amenities block. The first ten features at most are listed in a nested
 * RecyclerView through this item's own GroupieAdapter. A see-more link stating how many remain
 * appears only when there are more than ten. Tapping it passes the title and the full feature
 * list, not the shortened one, to onSeeMoreClickAction.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.NewBuildingFeature
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemNewBuildingCardAmenitiesFeatureBlockBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingCardAmenitiesFeatureBlockItem(
    val title: String,
    val description: String,
    val features: List<NewBuildingFeature>,
    val onSeeMoreClickAction: (String, List<NewBuildingFeature>) -> Unit,
) : BindableItem<ItemNewBuildingCardAmenitiesFeatureBlockBinding>() {

    private val adapter = GroupieAdapter()

    override fun getLayout(): Int = R.layout.item_new_building_card_amenities_feature_block

    override fun bind(viewBinding: ItemNewBuildingCardAmenitiesFeatureBlockBinding, position: Int) {
        viewBinding.textTitle.text = title
        viewBinding.textTitle.isVisible = title.isNotEmpty()

        viewBinding.textDescription.text = description
        viewBinding.textDescription.isVisible = description.isNotEmpty()

        viewBinding.rvItems.adapter = adapter
        // update diffs against the previous rows using NewBuildingCardAmenitiesFeatureItem's
        // slug-based identity, so rebinding with the same features keeps the existing rows.
        adapter.update(
            features.take(10).map {
                NewBuildingCardAmenitiesFeatureItem(it)
            },
        )

        viewBinding.textSeeMore.apply {
            isVisible = features.size > 10
            // The count is the number left out of the list. For example, 14 features show 10 rows
            // and a count of 4. The text is set even when the link is hidden.
            text = resources.getString(
                R.string.more_amenities_format,
                features.size.minus(10),
            )

            setSingleOnClickListener {
                onSeeMoreClickAction(title, features)
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingCardAmenitiesFeatureBlockBinding =
        ItemNewBuildingCardAmenitiesFeatureBlockBinding.bind(view)
}
