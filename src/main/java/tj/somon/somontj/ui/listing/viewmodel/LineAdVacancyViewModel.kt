/*
 * Wraps one LiteAd as a FastAdapter list item that draws a vacancy row, handing all drawing to the
 * vacancyView inside the ad_item_vacancy layout. The callback and time zone are stored by the
 * fluent with-setters and copied into each view holder when getViewHolder creates it, so they must
 * be set before the adapter asks this item for a holder. On bind the holder passes the ad and that
 * time zone to the view, and on unbind it lets the view release it.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.items.AbstractItem

import tj.somon.somontj.R
import tj.somon.somontj.databinding.AdItemVacancyBinding
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.AdViewModel
import tj.somon.somontj.ui.listing.ListingUICallback

class LineAdVacancyViewModel(
    private val liteAd: LiteAd
) : AbstractItem<LineAdVacancyViewModel, LineAdVacancyViewModel.LiteAdViewHolder>(), AdViewModel {

    private var listingUICallback: ListingUICallback? = null
    private var timeZone: String? = null

    override fun getLiteAd(): LiteAd = liteAd
    override fun getLayoutRes() = R.layout.ad_item_vacancy

    override fun bindView(holder: LiteAdViewHolder, payloads: List<Any>) {
        holder.bind(liteAd)
    }

    override fun unbindView(holder: LiteAdViewHolder) {
        holder.unbindView()
    }

    /**
     * The id is the Int hash of internalKey widened to Long, so ads with equal keys share an id
     * and different keys can still collide.
     */
    override fun getIdentifier() = liteAd.internalKey.hashCode().toLong()
    override fun getType() = R.id.list_ad_item_vacancy_id

    /**
     * The holder keeps these values as private vals, so a recycled holder still carries the
     * callback and time zone of the item that created it.
     */
    override fun getViewHolder(v: View) = LiteAdViewHolder(v, timeZone, listingUICallback)

    /**
     * Returns the AdViewModel interface rather than this class, so calls chained after it see only
     * interface members.
     */
    fun withListingUICallBack(aListingUICallback: ListingUICallback?): AdViewModel {
        this.listingUICallback = aListingUICallback
        return this
    }

    override fun withTimeZone(aTimeZone: String?): LineAdVacancyViewModel {
        this.timeZone = aTimeZone
        return this
    }

    class LiteAdViewHolder(
        val view: View,
        private val timeZone: String?,
        private val uiCallback: ListingUICallback?
    ) : RecyclerView.ViewHolder(view) {

        val binding = AdItemVacancyBinding.bind(view)

        /**
         * The callback is set again on every bind, before the ad, because a reused holder shows a
         * different ad each time.
         */
        fun bind(liteAd: LiteAd) {
            with(binding.vacancyView) {
                setListingUICallback(uiCallback)
                bind(liteAd, timeZone)
            }
        }

        fun unbindView() {
            binding.vacancyView.unbindView()
        }
    }
}
