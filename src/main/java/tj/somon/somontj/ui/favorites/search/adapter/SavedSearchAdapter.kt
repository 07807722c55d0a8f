/*
 * Feeds a list of saved searches into a RecyclerView: ListAdapter compares submitted lists with
 * SavedSearchDIffCallback, each row is inflated from the saved-search layout, and each row is
 * bound with the one shared listener.
 */
package tj.somon.somontj.ui.favorites.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import tj.somon.somontj.databinding.SavedSearchItemBinding
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel

class SavedSearchAdapter(val listener: SavedSearchListener) :
    ListAdapter<SavedSearchModel, SavedSearchViewHolder>(SavedSearchDIffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedSearchViewHolder {
        val binding = SavedSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SavedSearchViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: SavedSearchViewHolder, position: Int) {
        val model = getItem(position)
        // Runs again whenever a row is recycled, so the holder must reset every view and listener
        // on each call.
        holder.bind(model, listener)
    }

}
