/*
 * Shows a single title string and reports taps with that same string through the callback passed
 * in by the adapter.
 */
package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tj.somon.somontj.databinding.LayoutTitlesItemBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.categories.model.TitlesItem

@Deprecated("used SearchRenderer")
class TitlesVH(
    val containerView: View,
    private val onTitlesClick: ((title: String) -> Unit)
) : RecyclerView.ViewHolder(containerView) {

    private var binding: LayoutTitlesItemBinding = LayoutTitlesItemBinding.bind(containerView)

    /**
     * Setting the click listener again on each bind keeps a recycled holder reporting its current
     * title.
     */
    fun bind(item: TitlesItem) {
        binding.root.setSingleOnClickListener {
            onTitlesClick(item.title)
        }
        binding.textTitles.text = item.title
    }
}
