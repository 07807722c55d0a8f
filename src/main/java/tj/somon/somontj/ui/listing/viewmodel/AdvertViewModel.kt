/*
 * Wraps one LiteAd as a FastAdapter row that delegates drawing to a custom ad view. withTimeZone
 * and withListingUICallBack return the same instance, so the calls chain. The callback is handed
 * to a holder only when getViewHolder creates it. A reused holder therefore keeps the callback of
 * the item that built it. bindView passes the ad and time zone to the holder, and unbindView
 * releases the ad view.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import tj.somon.somontj.R
import tj.somon.somontj.databinding.LayoutAdRedesignItemBinding
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.AdViewModel
import tj.somon.somontj.ui.listing.ListingUICallback

class AdvertViewModel(private val liteAd: LiteAd) :
    AbstractItem<AdvertViewModel, AdvertViewModel.ViewHolder>(), AdViewModel {

    /**
     * Must be set before the adapter creates holders for it to reach them.
     */
    private var listingUICallback: ListingUICallback? = null
    private var timeZone: String? = null

    override fun getLayoutRes(): Int = R.layout.layout_ad_redesign_item
    override fun getType(): Int = R.id.list_new_ad_item_id
    /**
     * The id comes from internalKey's hashCode, so equal keys always give the same id. Its range
     * is that of an Int widened to Long.
     */
    override fun getIdentifier(): Long = liteAd.internalKey.hashCode().toLong()
    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v, listingUICallback)
    }

    override fun bindView(viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.bindView(viewHolder, payloads)
        // timeZone is read at bind time, so a later withTimeZone call only shows on the next bind.
        viewHolder.bind(liteAd, timeZone)
    }

    override fun unbindView(viewHolder: ViewHolder) {
        super.unbindView(viewHolder)
        viewHolder.unbind()
    }

    override fun withTimeZone(timeZone: String?): AdvertViewModel {
        this.timeZone = timeZone
        return this
    }

    override fun getLiteAd(): LiteAd {
        return liteAd
    }

    fun withListingUICallBack(listingCallBack: ListingUICallback?): AdvertViewModel {
        listingUICallback = listingCallBack
        return this
    }

    // Holder
    class ViewHolder(val view: View, private val uiCallback: ListingUICallback?) :
        RecyclerView.ViewHolder(view) {

        /**
         * Inflated views are bound once per holder and reused across every item shown in it.
         */
        var binding = LayoutAdRedesignItemBinding.bind(view)
        fun bind(ad: LiteAd, timeZone: String?) {
            // Assigned before bind so the ad view already has the callback while it binds.
            binding.adView.listingUICallback = uiCallback
            binding.adView.bind(ad, timeZone)
        }

        fun unbind() {
            binding.adView.unBindView()
        }
    }
}
