/*
 * Groupie list item that shows a Yandex native ad in the top-ad layout. `bind` assigns each view
 * of the layout to one ad field through `NativeAdViewBinder`. It then passes the root view and
 * that binder to the inherited `bindAd`, which works with the queue and click callback given to
 * the constructor. The item's id comes from the `ad` property.
 */
package tj.somon.somontj.ui.listing.yandex

import android.view.View
import com.syverix.bazaraki.R
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import tj.somon.somontj.databinding.LayoutTopYandexAdBinding
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.LiteAd

class NativeAdTopGroupieItem(
    yandexAdQueue: YandexAdQueue,
    adClick: (() -> Unit)? = null
) : BaseNativeAdGroupieItem<LayoutTopYandexAdBinding>(yandexAdQueue, adClick) {

    /**
     * Must be assigned before `getId` is called, otherwise reading this `lateinit` property throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var ad: LiteAd

    override fun initializeViewBinding(view: View): LayoutTopYandexAdBinding =
        LayoutTopYandexAdBinding.bind(view)

    override fun bind(viewBinding: LayoutTopYandexAdBinding, position: Int) {
        // Each setter gives one ad field its view in this layout; note that the age field is shown
        // in `textPhotoCount`.
        val viewBinder = NativeAdViewBinder.Builder(requireNotNull(viewBinding.root))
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
        bindAd(viewBinding.root, viewBinder)
    }

    override fun getId(): Long {
        // Items whose `internalKey` values are equal get the same id, and so do different keys
        // whose hash codes collide.
        return ad.internalKey.hashCode().toLong()
    }

    override fun getLayout(): Int {
        return R.layout.layout_top_yandex_ad
    }
}
