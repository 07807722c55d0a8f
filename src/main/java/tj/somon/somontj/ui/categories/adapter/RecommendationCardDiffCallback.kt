/*
 * Decides for the recommendation list which items are the same entry, whether their shown content
 * changed, and what payload to send for a change.
 */
package tj.somon.somontj.ui.categories.adapter

import androidx.recyclerview.widget.DiffUtil

import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.model.LoadingAdItem
import tj.somon.somontj.ui.categories.model.MainScreenAdItem

class RecommendationCardDiffCallback : DiffUtil.ItemCallback<ScreenItem>() {
    override fun areItemsTheSame(oldItem: ScreenItem, newItem: ScreenItem) =
        when {
            // Ads match by id; a loading placeholder matches any other placeholder, and items of
            // mixed kinds never match.
            oldItem is MainScreenAdItem && newItem is MainScreenAdItem -> newItem.ad.id == oldItem.ad.id
            oldItem is LoadingAdItem && newItem is LoadingAdItem -> true
            else -> false
        }


    override fun areContentsTheSame(oldItem: ScreenItem, newItem: ScreenItem) =
        when {
            // DiffUtil only checks contents after areItemsTheSame is true, so when the old item is
            // an ad the new one is too and the cast holds; placeholders always count as changed.
            oldItem is MainScreenAdItem -> (newItem as MainScreenAdItem).ad.isFavorite == oldItem.ad.isFavorite
            else -> false
        }


    override fun getChangePayload(oldItem: ScreenItem, newItem: ScreenItem): Any? {
        if (newItem is MainScreenAdItem) {
            // The payload is the new favorite flag, and the adapter ignores it and rebinds the
            // full ad.
            return newItem.ad.isFavorite
        }

        return super.getChangePayload(oldItem, newItem)
    }
}
