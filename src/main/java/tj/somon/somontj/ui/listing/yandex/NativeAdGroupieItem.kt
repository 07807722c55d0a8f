/*
 * Standard listing row for a Yandex native ad, tied to a LiteAd entry in the listing. Its bind
 * builds a NativeAdViewBinder that maps each ad asset to a view of layout_yandex_ad and hands it
 * to bindAd, which shows or collapses the row. In grid mode, bind then adds small end margins to
 * the card and its inner container. No click callback is passed to the base class, so ad clicks
 * reach no listing code.
 */
package tj.somon.somontj.ui.listing.yandex

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syverix.bazaraki.R
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import java.util.Objects
import tj.somon.somontj.databinding.LayoutYandexAdBinding
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.LiteAd

/**
 * Элемент Groupie для яндексовской рекламы
 */
class NativeAdGroupieItem(
    private val ad: LiteAd,
    yandexAdQueue: YandexAdQueue,
    private val isGrid: Boolean
) : BaseNativeAdGroupieItem<LayoutYandexAdBinding>(yandexAdQueue) {

    /**
     * The id is the hash of the ad's internalKey widened to Long. The row keeps the same identity
     * across list updates while the key stays the same, though different keys can still share a
     * hash.
     */
    override fun getId(): Long = ad.internalKey.hashCode().toLong()

    override fun getLayout(): Int = R.layout.layout_yandex_ad

    override fun initializeViewBinding(view: View): LayoutYandexAdBinding {
        return LayoutYandexAdBinding.bind(view)
    }

    override fun bind(viewBinding: LayoutYandexAdBinding, position: Int) {
        val nativeViewBinder = createNativeViewBinder(viewBinding)
        bindAd(viewBinding.root, nativeViewBinder)

        if (isGrid) {
            setGridLayoutMargins(viewBinding)
        }
    }

    private fun setGridLayoutMargins(viewBinding: LayoutYandexAdBinding) {
        val cardView = viewBinding.cardView
        // This expects the card's parent to be a ConstraintLayout, and the cast throws otherwise.
        // Assigning the params back applies the new margin on the next layout.
        val layoutParamsCardView = cardView.layoutParams as ConstraintLayout.LayoutParams
        layoutParamsCardView.marginEnd =
            cardView.resources.getDimensionPixelSize(R.dimen.size_5dp)
        cardView.layoutParams = layoutParamsCardView

        val container = viewBinding.container
        val layoutParamsContainer = container.layoutParams as ConstraintLayout.LayoutParams
        layoutParamsContainer.marginEnd = container.resources.getDimensionPixelSize(R.dimen.size_4dp)
        container.layoutParams = layoutParamsContainer
    }

    private fun createNativeViewBinder(viewBinding: LayoutYandexAdBinding): NativeAdViewBinder {
        // The age asset is sent to textPhotoCount, reusing that view of the layout.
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
