/*
 * List item that shows a Yandex native ad in the top style for a slot tied to a LiteAd. It has the
 * same life cycle as the premium variant: every bind inflates the top layout into the shared
 * wrapper view, builds a NativeAdViewBinder over its children and calls the base bindAd, while
 * unbind collapses the row and clears the wrapper. Only the inflated binding class and the item
 * type id differ.
 */
package tj.somon.somontj.ui.listing.yandex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

import tj.somon.somontj.R
import tj.somon.somontj.databinding.LayoutTopYandexAdBinding
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.yandex.holder.LineNativeAdTopViewHolder

class NativeAdTopViewModel(
    val ad: LiteAd,
    yandexAdQueue: YandexAdQueue
) : BaseNativeAdViewModel<NativeAdTopViewModel, LineNativeAdTopViewHolder>(yandexAdQueue) {

    override fun getLayoutRes() = R.layout.layout_yandex_ad_wrap
    /**
     * The key's Int hash widened to Long; ads with equal keys share an id.
     */
    override fun getIdentifier() = ad.internalKey.hashCode().toLong()
    /**
     * Separates this style from others that use the same wrapper layout, so holders are not reused
     * across styles.
     */
    override fun getType(): Int = R.id.list_top_yandex_ad_item_id

    override fun bindView(holder: LineNativeAdTopViewHolder, payloads: List<Any?>) {
        super.bindView(holder, payloads)
        val context = holder.itemView.context
        val inflater = LayoutInflater.from(context)
        // Inflated into itemView each time; without the clearing in unbindView each rebind would
        // add another copy.
        val binding = LayoutTopYandexAdBinding.inflate(inflater, holder.itemView as ViewGroup, true)
        val adViewBinder: NativeAdViewBinder = NativeAdViewBinder.Builder(binding.root)
            .setAgeView(binding.textPhotoCount)
            .setBodyView(binding.tvDesc)
            .setCallToActionView(binding.callToAction)
            .setDomainView(binding.domain)
            .setFeedbackView(binding.tvFeedback)
            .setIconView(binding.icon)
            .setMediaView(binding.media)
            .setPriceView(binding.tvPrice)
            .setSponsoredView(binding.sponsored)
            .setTitleView(binding.tvTitle)
            .setWarningView(binding.tvWarning)
            .build()
        // Visibility is decided here, after the views exist: shown when the ad binds, collapsed
        // otherwise.
        bindAd(holder.itemView, adViewBinder)
    }

    override fun unbindView(holder: LineNativeAdTopViewHolder) {
        super.unbindView(holder)
        (holder.itemView as ViewGroup).removeAllViews()
    }

    override fun getViewHolder(v: View): LineNativeAdTopViewHolder {
        return LineNativeAdTopViewHolder(v)
    }
}
