/*
 * Shows one recent search's title and reports a tap on the row by passing the whole RecentSearches
 * object to the callback given at construction.
 */
package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tj.somon.somontj.databinding.LayoutRecentSearchesItemBinding
import tj.somon.somontj.model.RecentSearches
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.categories.model.RecentSearchItem

@Deprecated("used SearchRenderer")
class RecentSearchesVH(
    val containerView: View,
    private val onSearchesClick: ((search: RecentSearches) -> Unit)
) : RecyclerView.ViewHolder(containerView) {

    private var binding: LayoutRecentSearchesItemBinding = LayoutRecentSearchesItemBinding.bind(containerView)

    /**
     * The listener is set again on every bind, so a recycled holder reports the item it now shows
     * rather than an earlier one.
     */
    fun bind(item: RecentSearchItem) {
        binding.root.setSingleOnClickListener {
            onSearchesClick(item.searches)
        }
        binding.textSearches.text = item.searches.title
    }
}
