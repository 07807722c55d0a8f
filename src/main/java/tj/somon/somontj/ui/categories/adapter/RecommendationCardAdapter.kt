/*
 * Shows a list of recommendation cards and picks a holder and layout for each item from the id of
 * its view type. Vacancy items get the vacancy card, loading items get a placeholder card, and
 * every other type gets the regular recommendation card. Changes are computed by
 * RecommendationCardDiffCallback. Data is bound only in the overload that takes payloads, so every
 * bind, full or partial, goes through that path. The optional callback is handed to the ad holders
 * and receives their user actions.
 */
package tj.somon.somontj.ui.categories.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import tj.somon.somontj.R
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType
import tj.somon.somontj.ui.categories.adapter.holders.MainScreenVacancyAdVH
import tj.somon.somontj.ui.categories.adapter.holders.RecommendationCardVH
import tj.somon.somontj.ui.categories.adapter.holders.loading.LoadingRecommendationVH
import tj.somon.somontj.ui.categories.model.MainScreenAdItem
import tj.somon.somontj.ui.categories.model.MainScreenVacancyAdItem
import tj.somon.somontj.ui.listing.ListingUICallback

class RecommendationCardAdapter(
    private val listingCallback: ListingUICallback? = null,
) : ListAdapter<ScreenItem, RecyclerView.ViewHolder>(RecommendationCardDiffCallback()) {

    /**
     * The id stored here comes back as viewType in onCreateViewHolder, where
     * ScreenItemType.getType maps it back to a type.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position).viewType.id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (ScreenItemType.getType(viewType)) {
            ScreenItemType.VACANCY -> {
                val view = inflater.inflate(R.layout.card_vacancy_ad_item, parent, false)
                MainScreenVacancyAdVH(view, listingCallback)
            }
            ScreenItemType.LOADING_AD -> {
                val view = inflater.inflate(R.layout.layout_loading_recommendation_item_card, parent, false)
                LoadingRecommendationVH(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.recommendation_card_item, parent, false)
                RecommendationCardVH(view, listingCallback)
            }
        }
    }

    /**
     * Left empty because RecyclerView calls the payload overload below and that overload does all
     * the binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    /**
     * The payload list is ignored, so a partial update rebinds the whole ad; loading holders are
     * never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder is RecommendationCardVH) {
            val item = getItem(position) as MainScreenAdItem
            holder.bind(item.ad)
        } else if (holder is MainScreenVacancyAdVH) {
            val item = getItem(position) as MainScreenVacancyAdItem
            holder.bind(item.ad)
        }
    }
}
