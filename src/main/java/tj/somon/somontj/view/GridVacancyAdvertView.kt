/*
 * Fills a vacancy grid card from a LiteAd, covering title, a price built from the amount and price
 * description, the employer logo, favorite toggle, place text and status badge. The logo is loaded
 * through GlideSyverix with rounded corners, and a stub image stands in when there is no logo.
 * Unlike the plain grid card, the status here is required and never falls back to the ad's own
 * premium or top flags.
 */
package tj.somon.somontj.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.syverix.bazaraki.R

import tj.somon.somontj.databinding.LayoutPublishGridVacancyAdvertBinding
import tj.somon.somontj.extension.convertToVacancyPriceConversation
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.formatGridVacancyCityTime

class GridVacancyAdvertView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private lateinit var binding: LayoutPublishGridVacancyAdvertBinding

    init {
        init()
    }

    fun init() {
        binding = LayoutPublishGridVacancyAdvertBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var listingUICallback: ListingUICallback? = null

    @SuppressLint("SetTextI18n")
    fun bind(liteAd: LiteAd, advertStatus: AdvertStatus) = with(binding) {
        root.setOnClickListener { listingUICallback?.onItemClicked(liteAd) }
        val context = root.context
        tvTitle.text = (liteAd.title ?: "").trim()
        imageIsViewed.isVisible = liteAd.isViewed == true

        // A null description is passed as "". When the converted text is empty, the price view is
        // hidden entirely.
        val price = liteAd.price.convertToVacancyPriceConversation(
            context,
            liteAd.price_description ?: "",
            liteAd.currencyId
        )
        tvPrice.text = price
        tvPrice.isVisible = price.isNotEmpty()

        val logo = liteAd.user?.logo
        // Only a null logo counts as missing here; the stub and the logo view are toggled as a
        // pair so exactly one of them shows.
        if (logo == null) {
            imageLogo.isVisible = false
            imageStub.isVisible = true
        } else {
            imageStub.isVisible = false
            imageLogo.isVisible = true

            // The fallback after the elvis operator runs only if the load chain evaluates to null,
            // and it restores the stub in that case.
            GlideSyverix.with(context).load(logo)
                .transform(RoundedCorners(context.resources.getDimensionPixelOffset(R.dimen.corner_8dp_radius)))
                .into(imageLogo) ?: run {
                imageLogo.isVisible = false
                imageStub.isVisible = true
            }
        }

        // The listener is cleared before the checked state is set, so restoring the state does not
        // fire an earlier binding's callback.
        cbFavorite.setOnCheckedChangeListener(null)
        cbFavorite.isChecked = liteAd.isFavorite
        listingUICallback?.let { callback ->
            cbFavorite.setOnCheckedChangeListener { _, isChecked ->
                callback.onItemFavoriteClicked(
                    liteAd,
                    isChecked
                )
            }
        }

        // The raised time is passed only when isShowPublishTime is set, otherwise null; null
        // districts become an empty list.
        textPlace.text = context.formatGridVacancyCityTime(liteAd.user.title, liteAd.raised.takeIf { liteAd.isShowPublishTime }, liteAd.city, liteAd.districts ?: emptyList(), null)

        bindAdvertStatus(binding, advertStatus)
    }

    private fun bindAdvertStatus(
        binding: LayoutPublishGridVacancyAdvertBinding,
        advertStatus: AdvertStatus
    ) {
        // The badge is shown first, and only REGULAR hides it; the when covers every AdvertStatus
        // value because the parameter is non-null.
        binding.imageTypeLabel.isVisible = true
        when (advertStatus) {
            AdvertStatus.PREMIUM -> binding.imageTypeLabel.setImageResource(R.drawable.ic_advert_premium)
            AdvertStatus.TOP -> binding.imageTypeLabel.setImageResource(R.drawable.ic_advert_top)
            AdvertStatus.REGULAR -> binding.imageTypeLabel.isVisible = false
        }
    }
}
