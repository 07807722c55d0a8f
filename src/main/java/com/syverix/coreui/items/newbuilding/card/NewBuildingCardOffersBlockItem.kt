/*
 * Shows a titled block of offers with a nested RecyclerView of at most four rows and a "see more"
 * link. isRedesignEnabled chooses between the Compose row and the view-based row. Offer taps are
 * passed to each row, and the link hands the whole list to onSeeMoreClickAction.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.NewBuildingOffer
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemNewBuildingCardOffersBlockBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingCardOffersBlockItem(
    val title: String,
    val offers: List<NewBuildingOffer>,
    val isRedesignEnabled: Boolean,
    val shouldShowChevron: Boolean,
    val onOfferClickAction: (offers: NewBuildingOffer) -> Unit,
    val onSeeMoreClickAction: (offers: List<NewBuildingOffer>) -> Unit
) : BindableItem<ItemNewBuildingCardOffersBlockBinding>() {
    /**
     * The nested adapter belongs to this item instance, so rebinding the same item lets update
     * diff against the rows it already holds.
     */
    val adapter = GroupieAdapter()

    override fun initializeViewBinding(view: View) = ItemNewBuildingCardOffersBlockBinding.bind(view)

    override fun bind(binding: ItemNewBuildingCardOffersBlockBinding, position: Int) {
        binding.textTitle.text = title
        binding.textTitle.isVisible = title.isNotEmpty()

        binding.rvItems.adapter = adapter
        if (isRedesignEnabled) {
            // Only the first four offers are shown; for example, 7 offers produce 4 rows.
            adapter.update(offers.take(4).map { offer ->
                NewBuildingCardOfferRedesignItem(offer, shouldShowChevron, onOfferClickAction)
            })
        } else {
            adapter.update(offers.take(4).map { offer ->
                NewBuildingCardOfferItem(offer, onOfferClickAction)
            })
        }

        // With 7 offers this is 3. With 2 offers it is −2, but the link is hidden then.
        val seeMoreCount = offers.size - 4
        binding.textSeeAll.isVisible = offers.size > 4
        binding.textSeeAll.text = binding.textSeeAll.resources.getQuantityString(
            R.plurals.newBuildingSeeMore,
            seeMoreCount,
            seeMoreCount
        )
        // The callback receives every offer, including the four already shown.
        binding.textSeeAll.setSingleOnClickListener {
            onSeeMoreClickAction(offers)
        }
    }

    override fun getLayout() = R.layout.item_new_building_card_offers_block
}
