/*
 * Premium-slot row for a Yandex native ad, bound to layout_premium_yandex_ad. Unlike the standard
 * row, it takes no LiteAd in its constructor and passes an optional adClick to the base class,
 * which calls it when the polled ad is clicked. Its bind only maps the ad assets to views and
 * hands them to bindAd, and it applies no grid margins.
 */
package tj.somon.somontj.ui.listing.yandex

import android.view.View
import com.syverix.bazaraki.R
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import java.util.Objects
import tj.somon.somontj.databinding.LayoutPremiumYandexAdBinding
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.LiteAd

/**
 * Элемент Groupie для яндексовской рекламы
 */
class NativeAdPremiumGroupieItem(
    yandexAdQueue: YandexAdQueue,
    adClick: (() -> Unit)? = null
) : BaseNativeAdGroupieItem<LayoutPremiumYandexAdBinding>(
    yandexAdQueue = yandexAdQueue,
    adClick = adClick
) {

    /**
     * Uses the hash of ad.internalKey once ad has been set, and falls back to the base Item's id
     * otherwise.
     */
    override fun getId(): Long = if (::ad.isInitialized) ad.internalKey.hashCode().toLong() else super.getId()

    override fun getLayout(): Int = R.layout.layout_premium_yandex_ad
    private lateinit var ad: LiteAd
    override fun initializeViewBinding(view: View): LayoutPremiumYandexAdBinding {
        return LayoutPremiumYandexAdBinding.bind(view)
    }

    override fun bind(viewBinding: LayoutPremiumYandexAdBinding, position: Int) {
        val nativeViewBinder = createNativeViewBinder(viewBinding)
        bindAd(viewBinding.root, nativeViewBinder)
    }

    private fun createNativeViewBinder(viewBinding: LayoutPremiumYandexAdBinding): NativeAdViewBinder {
        // Same asset mapping as the standard row, including sending the age asset to
        // textPhotoCount.
        return NativeAdViewBinder.Builder(Objects.requireNonNull(viewBinding.root))
            .setAgeView(viewBinding.textPhotoCount)
            .setBodyView(viewBinding.tvDesc)
            .setCallToActionView(viewBinding.callToAction)
            .setDomainView(viewBinding.domain)
            .setFeedbackView(viewBinding.tvFeedback)
            .setIconView(viewBinding.icon)
            .setMediaView(viewBinding.media)
            .setPriceView(viewBinding.tvPrice)
            .setSponsoredView(viewBinding.sponsored)
            .setTitleView(viewBinding.tvTitle)
            .setWarningView(viewBinding.tvWarning)
            .build()
    }
}
