/*
 * Second premium-slot row for a Yandex native ad, bound to layout_premium_yandex_ad_v2. It
 * requires a LiteAd, whose internalKey hash gives the row's id, and a non-null click callback that
 * the base class runs when the ad is clicked. Its bind maps the ad assets onto the layout's views
 * and lets bindAd show or collapse the row.
 */
package tj.somon.somontj.ui.listing.yandex

import android.view.View
import com.syverix.bazaraki.R
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import java.util.Objects
import tj.somon.somontj.databinding.LayoutPremiumYandexAdV2Binding
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.LiteAd

class NativeAdPremiumGroupieItemv2(
    private val ad: LiteAd, yandexAdQueue: YandexAdQueue,
    adClick: () -> Unit
) : BaseNativeAdGroupieItem<LayoutPremiumYandexAdV2Binding>(yandexAdQueue, adClick) {

    override fun getId(): Long = ad.internalKey.hashCode().toLong()

    override fun getLayout(): Int = R.layout.layout_premium_yandex_ad_v2

    override fun initializeViewBinding(view: View): LayoutPremiumYandexAdV2Binding {
        return LayoutPremiumYandexAdV2Binding.bind(view)
    }

    override fun bind(viewBinding: LayoutPremiumYandexAdV2Binding, position: Int) {
        val nativeViewBinder = createNativeViewBinder(viewBinding)
        bindAd(viewBinding.root, nativeViewBinder)
    }

    private fun createNativeViewBinder(viewBinding: LayoutPremiumYandexAdV2Binding): NativeAdViewBinder {
        // This mapping differs from the first premium row only in sending the age asset to a
        // dedicated age view instead of textPhotoCount.
        return NativeAdViewBinder.Builder(Objects.requireNonNull(viewBinding.root))
            .setAgeView(viewBinding.age)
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
