/*
 * Shows one ad as a recommendation card by giving the ad and the listing callback to the custom
 * cardView inside the layout.
 */
package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tj.somon.somontj.databinding.RecommendationCardItemBinding
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.ListingUICallback

class RecommendationCardVH(
    contentView: View,
    private val listingCallback: ListingUICallback? = null
) : RecyclerView.ViewHolder(contentView) {

    private val binding = RecommendationCardItemBinding.bind(contentView)

    fun bind(liteAd: LiteAd) {
        binding.cardView.apply {
            // The callback is assigned before bind, so the card already has it when bind runs, and
            // it may be null.
            listingUICallback = listingCallback
            bind(liteAd)
        }
    }

}
