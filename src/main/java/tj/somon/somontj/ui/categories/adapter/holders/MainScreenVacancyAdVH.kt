/*
 * Shows a vacancy card with a title and a formatted salary, and reports taps on the card to the
 * listing callback. The salary text is built from the price, its description and the currency id.
 * The price view is hidden when that text is empty.
 */
package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import tj.somon.somontj.databinding.CardVacancyAdItemBinding
import tj.somon.somontj.extension.convertToVacancyPriceConversation
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.listing.ListingUICallback

class MainScreenVacancyAdVH(
    contentView: View,
    private val listingCallback: ListingUICallback? = null
) : RecyclerView.ViewHolder(contentView) {

    private val binding = CardVacancyAdItemBinding.bind(contentView)

    fun bind(liteAd: LiteAd) {
        binding.textTitle.text = liteAd.title

        // A missing price description is passed as an empty string, so the formatter always gets a
        // non-null description.
        val priceString = liteAd.price.convertToVacancyPriceConversation(
            context = binding.rootView.context,
            description = liteAd.price_description.orEmpty(),
            currencyId = liteAd.currencyId
        )

        binding.textPrice.text = priceString
        // The visibility is set on every bind, so a recycled card hides or shows the price again
        // to match the current ad.
        binding.textPrice.isVisible = priceString.isNotEmpty()

        // The listener captures the ad bound now, and it does nothing if no callback was given.
        binding.rootView.setSingleOnClickListener {
            listingCallback?.onItemClicked(liteAd)
        }
    }
}
