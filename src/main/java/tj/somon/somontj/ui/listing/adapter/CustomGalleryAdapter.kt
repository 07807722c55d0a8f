/*
 * Shows LiteAd items in a RecyclerView as loading placeholders, vacancy cards or gallery cards,
 * picked by view type, and passes the optional listing callback only to gallery cards. Submitted
 * lists are diffed with CustomGalleryDiffCallback to decide which rows to insert, move or rebind.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tj.somon.somontj.R
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.categories.ScreenItemType
import tj.somon.somontj.ui.categories.adapter.holders.MainScreenVacancyAdVH
import tj.somon.somontj.ui.categories.adapter.holders.loading.LoadingRecommendationVH
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.adapter.holder.CustomGalleryCardVH
import tj.somon.somontj.utils.equalsValuesBy

class CustomGalleryAdapter(val listingCallback: ListingUICallback? = null) :
    ListAdapter<LiteAd, RecyclerView.ViewHolder>(
        CustomGalleryDiffCallback()
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The raw viewType is mapped to a ScreenItemType, and any type other than LOADING_AD or
        // VACANCY falls through to a gallery card.
        return when (ScreenItemType.getType(viewType)) {
            ScreenItemType.LOADING_AD -> LoadingRecommendationVH(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_loading_recommendation_item_card,
                    parent,
                    false
                )
            )
            ScreenItemType.VACANCY -> {
                MainScreenVacancyAdVH(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.card_vacancy_ad_item,
                        parent,
                        false
                    ),
                    null
                )
            }
            else -> {
                CustomGalleryCardVH(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.gallery_card_item,
                        parent,
                        false
                    ),
                    listingCallback
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only gallery cards get the LiteAd at this position; loading and vacancy holders receive
        // no data here.
        if (holder is CustomGalleryCardVH) holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so a partial update still rebinds the whole card.
        if (holder is CustomGalleryCardVH) holder.bind(getItem(position))
    }

    class CustomGalleryDiffCallback : DiffUtil.ItemCallback<LiteAd>() {
        override fun areItemsTheSame(oldItem: LiteAd, newItem: LiteAd): Boolean {
            // Two ads with the same id count as one item, so an id change shows up as a removal
            // plus an insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LiteAd, newItem: LiteAd): Boolean {
            // Only price, description and images are compared, so a change in any other field does
            // not rebind the row.
            return equalsValuesBy(
                oldItem,
                newItem,
                { it.price },
                { it.description },
                { it.images }
            )
        }
    }
}
