/*
 * Hosts a plain grid card and a vacancy grid card from PublishGridLayoutBinding and shows one of
 * them, chosen by the advert's view type. bind converts the MyAdvert into a LiteAd using the given
 * city and districts, then hands that LiteAd and the status to the visible child. It also hides
 * the other child. listingUICallback is copied into the child only during bind, so it should be
 * set before bind is called.
 */
package tj.somon.somontj.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible

import tj.somon.somontj.databinding.PublishGridLayoutBinding
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.toLiteAd
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.ListingViewType

class GridAdvertContainerView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private lateinit var binding: PublishGridLayoutBinding

    init {
        init()
    }

    fun init() {
        binding = PublishGridLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var listingUICallback: ListingUICallback? = null

    fun bind(advert: MyAdvert, city: City, districts: List<District>, advertStatus: AdvertStatus) = with(binding) {
        // Any view type other than GRID or JOB_GRID changes nothing, so both children keep
        // whatever visibility and content the previous bind left.
        when (ListingViewType.from(advert.viewType)) {
            ListingViewType.GRID -> {
                gridVacancyAdvertView.isVisible = false
                gridAdvertView.isVisible = true
                // Copied at bind time, so assigning a new callback later reaches this child only
                // on the next bind.
                gridAdvertView.listingUICallback = listingUICallback
                gridAdvertView.bind(advert.toLiteAd(city, districts), advertStatus)
            }
            ListingViewType.JOB_GRID -> {
                gridAdvertView.isVisible = false
                gridVacancyAdvertView.isVisible = true
                gridVacancyAdvertView.listingUICallback = listingUICallback
                gridVacancyAdvertView.bind(advert.toLiteAd(city, districts), advertStatus)
                return@with
            }
            else -> Unit
        }
    }
}
