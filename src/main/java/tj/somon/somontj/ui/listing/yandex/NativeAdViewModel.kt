/*
 * List item that shows a Yandex native ad in the plain line style, and with narrower end margins
 * when used in a grid. Each bind inflates the layout into the holder's wrapper view, maps its
 * children to the ad's fields through a NativeAdViewBinder and calls the base bindAd to show or
 * collapse the row; the grid margins are applied after that. Unbinding collapses the row and
 * removes the inflated children, so every bind starts from a freshly inflated layout.
 */
package tj.somon.somontj.ui.listing.yandex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

import tj.somon.somontj.R
import tj.somon.somontj.databinding.LayoutYandexAdBinding
import tj.somon.somontj.helper.YandexAdQueue
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.yandex.holder.LineNativeAdViewHolder

class NativeAdViewModel(
    val ad: LiteAd,
    yandexAdQueue: YandexAdQueue,
    val isGrid: Boolean = false
) : BaseNativeAdViewModel<NativeAdViewModel, LineNativeAdViewHolder>(yandexAdQueue) {

    override fun getLayoutRes() = R.layout.layout_yandex_ad_wrap
    override fun getIdentifier() = ad.internalKey.hashCode().toLong()
    /**
     * Distinct from the premium and top ids even though all use the same wrapper layout, so the
     * adapter keeps their holders apart.
     */
    override fun getType(): Int = R.id.list_line_yandex_ad_item_id

    override fun bindView(holder: LineNativeAdViewHolder, payloads: List<Any?>) {
        super.bindView(holder, payloads)
        val context = holder.itemView.context
        val inflater = LayoutInflater.from(context)
        // attachToParent is true, so this copy lives inside itemView until unbindView clears it.
        val binding = LayoutYandexAdBinding.inflate(inflater, holder.itemView as ViewGroup, true)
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
        bindAd(holder.itemView, adViewBinder)
        // Because the layout is inflated anew on each bind, grid margins never carry over to a
        // list-mode bind, and no reset is needed for the false case.
        if (isGrid) {
            with(binding.cardView) {
                // The cast requires cardView's parent to be a ConstraintLayout; any other parent
                // would throw ClassCastException here.
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.marginEnd = resources.getDimensionPixelSize(R.dimen.size_5dp)
                // Layout params are assigned back so the view requests a new layout with the
                // changed margin.
                layoutParams = lp
            }
            with(binding.container) {
                val lp = layoutParams as ConstraintLayout.LayoutParams
                lp.marginEnd = resources.getDimensionPixelSize(R.dimen.size_4dp)
                layoutParams = lp
            }
        }
    }

    override fun unbindView(holder: LineNativeAdViewHolder) {
        super.unbindView(holder)
        (holder.itemView as ViewGroup).removeAllViews()
    }

    override fun getViewHolder(v: View): LineNativeAdViewHolder {
        return LineNativeAdViewHolder(v)
    }
}
