/*
 * FastAdapter item that shows one vacancy ad inside a VacancyAdView. The item holds the ad, an
 * optional time zone and an optional listing callback, set through the constructor and the
 * chainable with-methods. getViewHolder copies the time zone and callback into the holder it
 * creates, while bindView hands over the current ad on each bind. A holder therefore keeps the
 * time zone and callback of the item that created it, even when it is later reused for another
 * item.
 */
package tj.somon.somontj.ui.listing

import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.items.AbstractItem

import kotlinx.android.extensions.LayoutContainer

import tj.somon.somontj.R
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.view.VacancyAdView

class LineLiteAdVacancyViewModel() :
    AbstractItem<LineLiteAdVacancyViewModel, LineLiteAdVacancyViewModel.LiteAdViewHolder>(),
    AdViewModel {

    private var listingUICallback: ListingUICallback? = null

    private var timeZone: String? = null

    /**
     * Left unset by the no-arg constructor, so getLiteAd, getIdentifier and bindView throw until
     * withLiteAd or the one-arg constructor sets it.
     */
    private lateinit var liteAd: LiteAd

    constructor(liteAd: LiteAd) : this() {
        this.liteAd = liteAd
    }

    override fun getLiteAd(): LiteAd {
        return liteAd
    }

    /**
     * The hash of internalKey, widened to Long, so two items with equal keys count as the same
     * row.
     */
    override fun getIdentifier(): Long = liteAd.internalKey.hashCode().toLong()

    override fun getLayoutRes(): Int = R.layout.ad_item_vacancy

    override fun getType(): Int = R.id.list_ad_item_vacancy_id

    override fun bindView(holder: LiteAdViewHolder, payloads: List<Any>) {
        holder.bind(liteAd)
    }

    override fun unbindView(holder: LiteAdViewHolder) {
        holder.unbindView()
    }

    override fun getViewHolder(v: View): LiteAdViewHolder {
        return LiteAdViewHolder(v, timeZone, listingUICallback)
    }

    /**
     * Returns the AdViewModel interface, while the other with-methods return this concrete type.
     */
    fun withListingUICallBack(aListingUICallback: ListingUICallback): AdViewModel {
        listingUICallback = aListingUICallback
        return this
    }

    override fun withTimeZone(aTimeZone: String?): LineLiteAdVacancyViewModel {
        timeZone = aTimeZone
        return this
    }

    override fun withLiteAd(aLiteAd: LiteAd): LineLiteAdVacancyViewModel {
        liteAd = aLiteAd
        return this
    }

    class LiteAdViewHolder(
        override val containerView: View,
        private val timeZone: String?,
        private val listingUICallback: ListingUICallback?
    ) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(liteAd: LiteAd) {
            // The view is looked up again on each bind and gets the ad and this holder's time
            // zone, then the callback.
            containerView.findViewById<VacancyAdView>(R.id.vacancy_view).bind(liteAd, timeZone)
            containerView.findViewById<VacancyAdView>(R.id.vacancy_view)
                .setListingUICallback(listingUICallback)
        }

        fun unbindView() {
            containerView.findViewById<VacancyAdView>(R.id.vacancy_view).unbindView()
        }

        /**
         * Looked up on every access instead of being cached.
         */
        val favoriteCheckBox: CheckBox
            get() = containerView.findViewById<VacancyAdView>(R.id.vacancy_view)
                .favoriteCheckBox
    }
}
