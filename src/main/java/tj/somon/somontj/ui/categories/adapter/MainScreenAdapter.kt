/*
 * Renders the main screen's mixed list of items in a RecyclerView. Each ScreenItem reports a view
 * type id. onCreateViewHolder maps that id back to a ScreenItemType and builds the matching layout
 * and holder. onBindViewHolder casts the item at the position to the model its holder expects. The
 * click lambdas and listing callback passed to the constructor are only handed on to the holders
 * that use them, and ListAdapter diffs each submitted list with ScreenItemsDiffCallback.
 */
package tj.somon.somontj.ui.categories.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tj.somon.somontj.R
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType
import tj.somon.somontj.ui.categories.ScreenItemType.AD_LINE
import tj.somon.somontj.ui.categories.ScreenItemType.CUSTOM_GALLERY
import tj.somon.somontj.ui.categories.ScreenItemType.EMPTY_SPACE
import tj.somon.somontj.ui.categories.ScreenItemType.LOADING_AD
import tj.somon.somontj.ui.categories.ScreenItemType.LOADING_HEADER
import tj.somon.somontj.ui.categories.ScreenItemType.RECOMMENDATION
import tj.somon.somontj.ui.categories.ScreenItemType.RELOAD_ADS
import tj.somon.somontj.ui.categories.ScreenItemType.SCREEN_HEADER
import tj.somon.somontj.ui.categories.ScreenItemType.SHOW_ALL_ADS
import tj.somon.somontj.ui.categories.ScreenItemType.VACANCY
import tj.somon.somontj.ui.categories.adapter.holders.CustomGalleryVH
import tj.somon.somontj.ui.categories.adapter.holders.EmptySpaceVH
import tj.somon.somontj.ui.categories.adapter.holders.MainScreenAdLineVH
import tj.somon.somontj.ui.categories.adapter.holders.MainScreenHeaderVH
import tj.somon.somontj.ui.categories.adapter.holders.MainScreenVacancyAdVH
import tj.somon.somontj.ui.categories.adapter.holders.RecommendationVH
import tj.somon.somontj.ui.categories.adapter.holders.ReloadAdsVH
import tj.somon.somontj.ui.categories.adapter.holders.ShowAllAdsVH
import tj.somon.somontj.ui.categories.adapter.holders.loading.LoadingCardAdVH
import tj.somon.somontj.ui.categories.adapter.holders.loading.LoadingHeaderVH
import tj.somon.somontj.ui.categories.model.CustomGalleryItem
import tj.somon.somontj.ui.categories.model.EmptySpace
import tj.somon.somontj.ui.categories.model.LoadingAdItem
import tj.somon.somontj.ui.categories.model.LoadingHeader
import tj.somon.somontj.ui.categories.model.MainScreenAdItem
import tj.somon.somontj.ui.categories.model.MainScreenHeaderItem
import tj.somon.somontj.ui.categories.model.MainScreenVacancyAdItem
import tj.somon.somontj.ui.categories.model.RecommendationItem
import tj.somon.somontj.ui.categories.model.ShowAllAds
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.utils.equalsValuesBy

/**
 * The constructor arguments are never invoked here; each one is passed to the holder types that
 * react to clicks, such as ShowAllAdsVH, ReloadAdsVH and the ad and gallery holders.
 */
class MainScreenAdapter(
    private val onShowAllAdsClick: () -> Unit,
    private val onReloadAdsClick: () -> Unit,
    private val onGalleryClick: (title: String, url: String) -> Unit,
    private val listingCallback: ListingUICallback
) : ListAdapter<ScreenItem, RecyclerView.ViewHolder>(ScreenItemsDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // getType reverses the id returned by getItemViewType, so the ids on ScreenItemType must
        // map back to the same constants, or the else branch throws IllegalArgumentException.
        val screenItemViewType = ScreenItemType.getType(viewType)
        return when (screenItemViewType) {
            EMPTY_SPACE -> EmptySpaceVH(layoutInflater.inflate(R.layout.layout_empty, parent, false))
            AD_LINE -> MainScreenAdLineVH(layoutInflater.inflate(R.layout.layout_ad_redesign_item, parent, false), listingCallback)
            SCREEN_HEADER -> MainScreenHeaderVH(layoutInflater.inflate(R.layout.main_screen_header_item, parent, false), onGalleryClick)
            SHOW_ALL_ADS -> ShowAllAdsVH(layoutInflater.inflate(R.layout.main_screen_show_all_ads_item, parent, false), onShowAllAdsClick)
            RELOAD_ADS -> ReloadAdsVH(layoutInflater.inflate(R.layout.main_screen_reload_ads_item, parent, false), onReloadAdsClick)
            LOADING_HEADER -> LoadingHeaderVH(layoutInflater.inflate(R.layout.loading_header_item, parent, false))
            LOADING_AD -> LoadingCardAdVH(layoutInflater.inflate(R.layout.layout_loading_ad_item_card, parent, false))
            VACANCY -> MainScreenVacancyAdVH(
                layoutInflater.inflate(R.layout.card_vacancy_ad_item, parent, false), listingCallback
            )
            // RECOMMENDATION and CUSTOM_GALLERY inflate the same layout but wrap it in different
            // holders, so only the holder class tells onBindViewHolder which model to cast to.
            RECOMMENDATION -> RecommendationVH(layoutInflater.inflate(R.layout.main_screen_recommendations_item, parent, false), listingCallback)
            CUSTOM_GALLERY -> CustomGalleryVH(layoutInflater.inflate(R.layout.main_screen_recommendations_item, parent, false), listingCallback)
            else -> throw IllegalArgumentException("Unknown view type = ${ScreenItemType.getType(viewType)}")
        }
    }

    /**
     * Dispatch is by holder class, not by item. EmptySpaceVH, ShowAllAdsVH and ReloadAdsVH get no
     * bind call, so their content comes only from inflation and their constructor callbacks. Each
     * cast assumes the item at this position has the model type matching its view type; if not, it
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is MainScreenAdLineVH -> holder.bind((item as MainScreenAdItem).ad)
            is MainScreenVacancyAdVH -> holder.bind((item as MainScreenVacancyAdItem).ad)
            is MainScreenHeaderVH -> holder.bind(item as MainScreenHeaderItem)
            is LoadingHeaderVH -> holder.bind()
            is LoadingCardAdVH -> holder.bind()
            is RecommendationVH -> holder.bind((item as RecommendationItem).recommendation)
            is CustomGalleryVH -> holder.bind((item as CustomGalleryItem).customGallery)
        }
    }

    /**
     * The item's own type id is what RecyclerView later passes to onCreateViewHolder as viewType,
     * and it picks which holder can be recycled for this position.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.id
    }

    /**
     * ListAdapter uses this callback to decide which rows to move or rebind when a new list is
     * submitted.
     */
    class ScreenItemsDiffCallback : DiffUtil.ItemCallback<ScreenItem>() {

        /**
         * Items of different classes never match. Placeholder classes with no key (EmptySpace,
         * ShowAllAds, LoadingHeader, LoadingAdItem) match any instance of the same class, so two
         * LoadingAdItem rows count as the same item. Keyed classes compare title, ad id,
         * friendlyUrl or galleryUrl.
         */
        override fun areItemsTheSame(oldItem: ScreenItem, newItem: ScreenItem) = when {
            oldItem is EmptySpace && newItem is EmptySpace -> true
            oldItem is MainScreenHeaderItem && newItem is MainScreenHeaderItem -> {
                newItem.title == oldItem.title
            }
            oldItem is MainScreenAdItem && newItem is MainScreenAdItem-> {
                newItem.ad.id == oldItem.ad.id
            }
            oldItem is MainScreenVacancyAdItem && newItem is MainScreenVacancyAdItem -> {
                newItem.ad.id == oldItem.ad.id
            }
            oldItem is RecommendationItem && newItem is RecommendationItem -> {
                oldItem.recommendation.friendlyUrl == newItem.recommendation.friendlyUrl
            }
            oldItem is ShowAllAds && newItem is ShowAllAds -> true
            oldItem is LoadingHeader && newItem is LoadingHeader -> true
            oldItem is CustomGalleryItem && newItem is CustomGalleryItem -> {
                oldItem.customGallery.galleryUrl == newItem.customGallery.galleryUrl
            }
            oldItem is LoadingAdItem && newItem is LoadingAdItem -> true
            else -> false
        }

        // Only called for pairs already matched by areItemsTheSame, so newItem has oldItem's type
        override fun areContentsTheSame(oldItem: ScreenItem, newItem: ScreenItem) = when {
            oldItem is EmptySpace -> true
            // Only the favorite and viewed flags are compared, so a change to another field of an
            // ad with the same id does not rebind the row. For example, isFavorite going from
            // false to true returns false and the row is redrawn.
            oldItem is MainScreenAdItem -> {
                newItem as MainScreenAdItem
                newItem.ad.isFavorite == oldItem.ad.isFavorite &&
                newItem.ad.isViewed == oldItem.ad.isViewed }
            oldItem is MainScreenVacancyAdItem -> {
                newItem as MainScreenVacancyAdItem
                // For vacancies only the title is compared, so favorite or viewed changes on a
                // vacancy do not trigger a rebind.
                newItem.ad.title == oldItem.ad.title
            }
            oldItem is MainScreenHeaderItem -> {
                newItem as MainScreenHeaderItem
                // Headers were already matched by equal titles, so for any matched pair this
                // comparison returns true.
                newItem.title == oldItem.title
            }
            oldItem is RecommendationItem -> {
                newItem as RecommendationItem
                // Both lists are compared in order. Adverts with ids [1, 2] against [2, 1] differ,
                // and so does any single favorite flag flipping, and either case rebinds the whole
                // recommendation row.
                newItem.recommendation.adverts.map { it.id } == oldItem.recommendation.adverts.map { it.id } &&
                    newItem.recommendation.adverts.map { it.isFavorite } == oldItem.recommendation.adverts.map { it.isFavorite }
            }
            // The two selectors pick the same ordered id list and favorite list as the
            // recommendation branch, and the comparison itself is left to equalsValuesBy.
            oldItem is CustomGalleryItem -> {
                (newItem as CustomGalleryItem).equalsValuesBy(oldItem,
                    { it.customGallery.adverts.map { ad -> ad.id }},
                    { it.customGallery.adverts.map { ad -> ad.isFavorite } })
            }
            // These items carry no compared data, so once matched by class they always count as
            // unchanged and are never rebound by a diff.
            oldItem is ShowAllAds || oldItem is LoadingHeader || oldItem is LoadingAdItem -> true
            else -> false
        }
    }
}
