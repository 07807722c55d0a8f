/*
 * List item that shows a Yandex native ad in the premium style in a slot tied to a LiteAd. Each
 * bind inflates the premium layout into the holder's wrapper view, maps its child views to the
 * ad's fields through a NativeAdViewBinder, and hands that to the base bindAd, which shows or
 * collapses the row. Unbinding removes the inflated children, so the next bind starts from an
 * empty wrapper.
 */
package tj.somon.somontj.ui.listing.yandex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

import tj.somon.somontj.R
import tj.somon.somontj.databinding.LayoutPremiumYandexAdBinding
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.yandex.holder.LineNativeAdPremiumViewHolder

class NativeAdPremiumViewModel(
    val ad: LiteAd,
    yandexAdQueue: YandexAdQueue
) : BaseNativeAdViewModel<NativeAdPremiumViewModel, LineNativeAdPremiumViewHolder>(yandexAdQueue) {

    override fun getLayoutRes() = R.layout.layout_yandex_ad_wrap
    override fun getIdentifier() = ad.internalKey.hashCode().toLong()
    /**
     * The wrapper layout is shared with other ad styles, so this type id is what keeps the adapter
     * from reusing holders across styles.
     */
    override fun getType(): Int = R.id.list_premium_yandex_ad_item_id

    override fun bindView(holder: LineNativeAdPremiumViewHolder, payloads: List<Any?>) {
        super.bindView(holder, payloads)
        val context = holder.itemView.context
        val inflater = LayoutInflater.from(context)
        // Attaching to itemView adds a fresh copy of the layout on every bind; only the
        // removeAllViews in unbindView keeps copies from stacking up.
        val binding = LayoutPremiumYandexAdBinding.inflate(inflater, holder.itemView as ViewGroup, true)
        // The ad's age label is shown in the view bound as textPhotoCount.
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
        // Called after inflation because bindAd resets itemView's visibility and layout params
        // based on whether the ad could be bound.
        bindAd(holder.itemView, adViewBinder)
    }

    /**
     * The base call collapses the row first, then the children are dropped.
     */
    override fun unbindView(holder: LineNativeAdPremiumViewHolder) {
        super.unbindView(holder)
        (holder.itemView as ViewGroup).removeAllViews()
    }

    override fun getViewHolder(v: View): LineNativeAdPremiumViewHolder {
        return LineNativeAdPremiumViewHolder(v)
    }
}
