/*
 * Tells ListAdapter how to compare saved searches: rows match by id, and a matched row is redrawn
 * only when push state or either ad count differs.
 */
package tj.somon.somontj.ui.favorites.search.adapter

import androidx.recyclerview.widget.DiffUtil
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel

class SavedSearchDIffCallback : DiffUtil.ItemCallback<SavedSearchModel>() {
    override fun areItemsTheSame(oldItem: SavedSearchModel, newItem: SavedSearchModel): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Other fields, such as verboseTitles, are not compared, so a change only there does not
     * rebind the row.
     */
    override fun areContentsTheSame(oldItem: SavedSearchModel, newItem: SavedSearchModel): Boolean {
        return oldItem.isPushActive == newItem.isPushActive &&
                oldItem.totalAvertCount == newItem.totalAvertCount &&
                oldItem.newCount == newItem.newCount
    }
}
