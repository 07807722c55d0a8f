/*
 * Maps each ScreenItem in a RecyclerView list to one of four holders by its view type id.
 * getItemViewType gives RecyclerView the item's viewType id. onCreateViewHolder turns that id back
 * into a ScreenItemType, inflates the matching layout and passes in the matching click callback.
 * onBindViewHolder then picks the bind call by holder class.
 */
package tj.somon.somontj.ui.categories.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syverix.bazaraki.R
import tj.somon.somontj.model.RecentSearches
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType
import tj.somon.somontj.ui.categories.adapter.holders.RecentSearchesVH
import tj.somon.somontj.ui.categories.adapter.holders.SearchDividerVH
import tj.somon.somontj.ui.categories.adapter.holders.SuggestedVH
import tj.somon.somontj.ui.categories.adapter.holders.TitlesVH
import tj.somon.somontj.ui.categories.model.RecentSearchItem
import tj.somon.somontj.ui.categories.model.SuggestedItem
import tj.somon.somontj.ui.categories.model.TitlesItem

@Deprecated("used ScreenAdapter")
class MainSearchAdapter(
    private val onSuggestedClick: (query: String, suggest: Suggested) -> (Unit),
    private val onSearchesClick: (search: RecentSearches) -> (Unit),
    private val onTitlesClick: (title: String) -> (Unit)
) : ListAdapter<ScreenItem, RecyclerView.ViewHolder>(SearchDiffCallback()) {

    /**
     * The id returned here is what onCreateViewHolder receives, so ScreenItemType.getType must map
     * it back to the same type.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType.id

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = run {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than these four throws an IllegalStateException when the holder is
        // created.
        when (ScreenItemType.getType(viewType)) {
            ScreenItemType.SUGGESTED -> SuggestedVH(
                inflater.inflate(R.layout.layout_suggest_item, parent, false),
                onSuggestedClick
            )
            ScreenItemType.RECENT_SEARCH -> RecentSearchesVH(
                inflater.inflate(R.layout.layout_recent_searches_item, parent, false),
                onSearchesClick
            )
            ScreenItemType.TITLES -> TitlesVH(
                inflater.inflate(R.layout.layout_titles_item, parent, false), onTitlesClick
            )
            ScreenItemType.DIVIDER -> SearchDividerVH(inflater.inflate(R.layout.layout_search_divider, parent, false))
            else -> error("Unknown view type")
        }
    }

    /**
     * Each cast assumes the item at this position matches the holder created for its view type; a
     * SearchDividerVH matches no branch and is never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = run {
        when(holder) {
            is TitlesVH -> holder.bind(getItem(position) as TitlesItem)
            is SuggestedVH -> holder.bind(getItem(position) as SuggestedItem)
            is RecentSearchesVH -> holder.bind(getItem(position) as RecentSearchItem)
        }
    }



    /**
     * With both checks returning false, DiffUtil treats every old item as removed and every new
     * one as inserted on each submitted list, so all rows are rebound.
     */
    class SearchDiffCallback : DiffUtil.ItemCallback<ScreenItem>() {
        override fun areContentsTheSame(oldItem: ScreenItem, newItem: ScreenItem): Boolean {
            return false
        }

        override fun areItemsTheSame(oldItem: ScreenItem, newItem: ScreenItem): Boolean {
            return false
        }
    }


}
