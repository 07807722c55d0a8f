/*
 * Adapts a LiteAd into a FastAdapter list row shown as a premium ad. Callers set the ad, time zone
 * and callback through the with* chain. getViewHolder passes the callback to each new holder,
 * bindView passes the ad and time zone to the row's PremiumAdView, and unbindView calls its
 * unBindView. Every holder casts its item view to PremiumAdView, so the layout's root must be that
 * view.
 */
package tj.somon.somontj.ui.listing

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import kotlinx.android.extensions.LayoutContainer
import tj.somon.somontj.R
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.view.PremiumAdView

class PremiumLineLiteAdViewModel : AbstractItem<PremiumLineLiteAdViewModel.ViewHolder>,
    AdViewModel {

    /**
     * The no-argument constructor leaves this unset, so withLiteAd must run before bindView or
     * getIdentifier, or reading it throws.
     */
    override lateinit var liteAd: LiteAd
        private set

    private var timeZone: String? = null
    private var listingUICallback: ListingUICallback? = null

    constructor() : super()

    constructor(liteAd: LiteAd) : super() {
        this.liteAd = liteAd
    }

    override fun withTimeZone(timeZone: String?): PremiumLineLiteAdViewModel {
        this.timeZone = timeZone
        return this
    }

    override fun withLiteAd(aLiteAd: LiteAd): PremiumLineLiteAdViewModel {
        liteAd = aLiteAd
        return this
    }

    fun withListingUICallBack(aListingUICallback: ListingUICallback): AdViewModel {
        listingUICallback = aListingUICallback
        return this
    }

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.bind(liteAd, timeZone)
    }

    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
        (holder.itemView as PremiumAdView).unBindView()
    }

    override fun getViewHolder(v: View): ViewHolder {
        // The callback is captured when the holder is created, so a later withListingUICallBack
        // call does not reach existing holders.
        return ViewHolder(v, listingUICallback)
    }

    override fun getType(): Int {
        return R.id.list_premium_ad_item_id
    }

    override fun getIdentifier(): Long {
        // Two ads whose internalKey hashes collide get the same identifier.
        return liteAd.internalKey.hashCode().toLong()
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_premium_ad_item
    }

    open class ViewHolder(
        override val containerView: View,
        private val listingUICallback: ListingUICallback?
    ): RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(liteAd: LiteAd, timeZone: String?) {
            (itemView as PremiumAdView).bind(liteAd, timeZone)
            (itemView as PremiumAdView).listingUICallback = this.listingUICallback
        }

        /**
         * Reads through to the PremiumAdView's checkbox on every access.
         */
        val favoriteCheckBox: CheckBox
        get() {
            return (itemView as PremiumAdView).favoriteCheckBox
        }
    }
}
