/*
 * Renders a suggested-search row from a SuggestedItem and sends its query and Suggested back
 * through the callback when the row is tapped.
 */
package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.syverix.bazaraki.R
import tj.somon.somontj.databinding.LayoutSuggestItemBinding
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.categories.model.SuggestedItem

@Deprecated("used SearchRenderer")
class SuggestedVH(
    val containerView: View,
    private val onSuggestedClick: ((query: String, suggest: Suggested) -> Unit)
) : RecyclerView.ViewHolder(containerView) {

    private var binding: LayoutSuggestItemBinding = LayoutSuggestItemBinding.bind(containerView)

    fun bind(item: SuggestedItem) {
        binding.root.setSingleOnClickListener {
            onSuggestedClick(item.query, item.suggested)
        }
        binding.textQuery.apply {
            // An empty query hides the query line entirely, leaving only the suggestion text.
            isVisible = item.query.isNotEmpty()
            text = item.query
        }

        // The suggested name is inserted into the suggested_in string resource, which is resolved
        // with the row's context.
        binding.textSuggest.text =  binding.root.context.getString(R.string.suggested_in, item.suggested.name)
    }
}
