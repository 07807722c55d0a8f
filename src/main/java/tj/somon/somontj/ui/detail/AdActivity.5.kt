package tj.somon.somontj.ui.detail

import android.graphics.Paint
import android.view.View
import androidx.core.view.isVisible
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.syverix.bazaraki.R
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerTimeProvider
import com.syverix.core.providers.SystemProvider
import com.xwray.groupie.GroupieAdapter
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.util.Objects
import javax.inject.Inject
import tj.somon.somontj.BuildConfig
import tj.somon.somontj.databinding.ActivityAdBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.Coordinates
import tj.somon.somontj.model.District
import tj.somon.somontj.model.ImeiInfoFieldItem
import tj.somon.somontj.model.ViewType
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.model.advert.VinStatus
import tj.somon.somontj.model.helpers.AdItemHelper
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.repository.ClaimRepository
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.statistic.EventTracker

@AndroidEntryPoint
class AdActivity : BaseActivity(), DocsVerifyListener, AuthorActions, CarCheckActions {

    /**
     * Every bind method reads this binding, so it must be set before any of them runs.
     */
    lateinit var binding: ActivityAdBinding

    @Inject
    lateinit var commonRepository: CommonRepository

    @Inject
    lateinit var claimRepository: ClaimRepository

    @Inject
    lateinit var schedulers: SchedulersProvider

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var yandexAdQueue: YandexAdQueue

    @Inject
    lateinit var serverTimeProvider: ServerTimeProvider

    @Inject
    lateinit var systemProvider: SystemProvider

    @Inject
    lateinit var languageProvider: LanguageProvider

    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * One adapter instance is reused, so each bind replaces its items instead of creating a new
     * adapter.
     */
    private val imeiGroupAdapter = GroupieAdapter()

    private var adItem: AdItem? = null



    fun bindCityContainerBlock(
        title: String?,
        coordinates: Coordinates?,
        district: District?,
        radius: Float?,
        location: String?,
        category: Category?
    ) {
        // Without coordinates the location group is hidden, the city text is gray and no click
        // listener is set.
        if (coordinates == null) {
            with(binding.contentAdLayout) {
                groupLocation.isVisible = false
                cityContainer.tvCityValue.setTextColor(color(R.color.gray))
            }
        } else {
            // The map is bound only when the category lists MAP; a null category skips it, but the
            // city row still becomes clickable.
            if (category?.availableViewTypes?.contains(ViewType.MAP) == true) {
                bindMap(coordinates, title, district, radius, location)
            }

            binding.contentAdLayout.cityContainer.ivCityArrow.visibility = View.VISIBLE
            binding.contentAdLayout.cityContainer.cityContainerView.setSingleOnClickListener {
                onCityContainerClick(coordinates, title, district, radius)
            }
            binding.contentAdLayout.cityContainer.tvCityValue.setTextColor(color(R.color.primary))
        }
    }

    fun bindImeiBlock() {
        // Does nothing while adItem is null.
        adItem?.let { item ->
            with(binding.contentAdLayout.imeiBlock) {
                // Because && binds tighter than ||, the block shows whenever benchmark fields
                // exist, even if the IMEI was not checked; IMEI fields alone need isImeiChecked.
                root.isVisible = item.isImeiChecked && item.imeiInfoFields.isNotEmpty() ||
                    item.benchmarkInfoFields.isNotEmpty()

                rvInfoFields.adapter = imeiGroupAdapter
                // IMEI fields win over benchmark fields whenever both are present, so benchmark
                // rows are listed only when there are no IMEI fields.
                val sourceList =
                    if (item.imeiInfoFields.isNotEmpty()) item.imeiInfoFields else item.benchmarkInfoFields

                imeiGroupAdapter.update(sourceList.map {
                    // A null entry throws here instead of producing an empty row.
                    ImeiInfoFieldItem(Objects.requireNonNull(it))
                })
                phoneCheckText.visibility = if (item.benchmarkInfoFields.isNotEmpty()) View.VISIBLE else View.GONE
                appCheckPhoneIcon.root.visibility = if (item.benchmarkInfoFields.isNotEmpty()) View.VISIBLE else View.GONE
                fullReport.visibility = if (item.benchmarkInfoFields.isNotEmpty()) View.VISIBLE else View.GONE
                fullReport.setSingleOnClickListener {
                    onFullReportClick()
                }
            }
        }
    }

    fun bindPriceBlock(adItem: AdItem) {
        with(binding.contentAdLayout) {
            when (adItem.rootCategoryType) {
                Slug.APARTMENT -> {
                    // The prefix ends in two spaces; it is empty unless the price is marked as
                    // "from".
                    val fromPrefix = if (adItem.isPriceFrom) {
                        "${getString(R.string.from)}  "
                    } else {
                        ""
                    }
                    textPrice.text = fromPrefix + adItem.price
                        ?.let { price ->
                            convertToPriceConversation(price, this@AdActivity, adItem.currencyId)
                        }
                        .orEmpty()
                    textSquareMetersPrice.text = adItem.squareMeterPrice
                    textSquareMetersPrice.isVisible = !adItem.squareMeterPrice.isNullOrEmpty()
                    textPriceDescription.text = adItem.priceDescription
                    textPriceDescription.isVisible = !adItem.priceDescription.isNullOrEmpty()
                }
                Slug.WORK -> {
                    // A non-empty salary string is shown with the currency and never gets the
                    // "from" prefix.
                    if (adItem.salary.isNullOrEmpty().not()) {
                        textPrice.text = "${adItem.salary} ${adItem.currency}"
                    } else {
                        val fromPrefix = if (adItem.isPriceFrom) {
                            "${getString(R.string.from)}  "
                        } else {
                            ""
                        }
                        textPrice.text = fromPrefix + AdItemHelper.formatPrice(this@AdActivity, adItem).orEmpty()
                    }
                }
                else -> {
                    val fromPrefix = if (adItem.isPriceFrom) {
                        "${getString(R.string.from)}  "
                    } else {
                        ""
                    }
                    textPrice.text = fromPrefix + AdItemHelper.formatPrice(this@AdActivity, adItem).orEmpty()
                }
            }
            // A null start price sets the text to null.
            textStartPrice.text = adItem.startPrice
                ?.let { startPrice ->
                    convertToPriceConversation(startPrice, this@AdActivity, adItem.currencyId)
                }

            // OR-ing the flag keeps the other paint flags and leaves repeated binds unchanged.
            textStartPrice.paintFlags = textStartPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Shown only for a strictly positive start price; null or zero hides it.
            textStartPrice.isVisible = adItem.startPrice?.let { it > BigDecimal.ZERO } == true
        }
    }

    fun bindVinStatus(vinStatic: VinStatus?) {
        // A null status leaves the VIN views as they were.
        vinStatic ?: return
        with(binding.contentAdLayout) {
            vinStatusGroup.isVisible = vinStatic.isVerified
            textVinStatusTitle.text = vinStatic.title
            textVinStatusDescription.text = vinStatic.description
        }
    }

    fun createAd() {
        // Boolean branches are checked in order, so Yandex wins when both flags are set; with
        // neither set no banner is created and the preloader is never shown.
        when {
            BuildConfig.YANDEX_ADS -> {
                binding.contentAdLayout.viewBannerPreLoader.visibility = View.VISIBLE
                val bannerView = binding.contentAdLayout.bannerAd
                bannerView.setAdUnitId("R-M-XXXXXX-X")
                val width = bannerView.context.resources.configuration.screenWidthDp
                // Banner height is two thirds of the screen width
                val adSize = BannerAdSize.fixedSize(bannerView.context, width, width * 2 / 3)

                bannerView.setAdSize(adSize)
                bannerView.setBannerAdEventListener(object : BannerAdEventListener {
                    override fun onImpression(impressionData: ImpressionData?) {}
                    override fun onAdLoaded() {
                        // The preloader is hidden on both load and failure, so it never stays on
                        // screen after a response.
                        binding.contentAdLayout.viewBannerPreLoader.visibility = View.GONE
                        bannerView.visibility = View.VISIBLE
                    }

                    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                        binding.contentAdLayout.viewBannerPreLoader.visibility = View.GONE
                        bannerView.visibility = View.GONE
                    }

                    override fun onAdClicked() {}
                    override fun onLeftApplication() {}
                    override fun onReturnedToApplication() {}
                })
                val adRequest = AdRequest.Builder().build()
                bannerView.loadAd(adRequest)
            }
            BuildConfig.GOOGLE_ADS -> {
                binding.contentAdLayout.viewBannerPreLoader.visibility = View.VISIBLE
                val adView = AdManagerAdView(this)
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
                adView.adUnitId = getString(R.string.google_ads_detail_unit_id)
                adView.loadAd(AdManagerAdRequest.Builder().build())
                adView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        binding.contentAdLayout.viewBannerPreLoader.visibility = View.GONE
                        adView.visibility = View.VISIBLE
                    }

                    // On failure the ad view is gone, so the banner block collapses.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        binding.contentAdLayout.viewBannerPreLoader.visibility = View.GONE
                        adView.visibility = View.GONE
                    }
                }
                binding.contentAdLayout.bannerBlock.addView(adView)
            }
        }

    }

    /**
     * The player and its play icon are always shown or hidden together.
     */
    fun setVideoViewVisibility(isShow: Boolean) {
        binding.contentAdLayout.videoPlayer.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.contentAdLayout.iconPlayVideo.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
