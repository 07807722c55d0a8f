/*
 * Shows a section header with a title and an optional arrow. A tap on the arrow sends the header's
 * title and url to the given lambda.
 */
package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import tj.somon.somontj.databinding.MainScreenHeaderItemBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.categories.model.MainScreenHeaderItem

class MainScreenHeaderVH(contentView: View, val onRecommendationClick: (title: String, url: String) -> Unit) :
    RecyclerView.ViewHolder(contentView) {

    private val binding = MainScreenHeaderItemBinding.bind(contentView)

    fun bind(item: MainScreenHeaderItem) {
        binding.textHeader.text = item.title
        // The arrow's visibility comes from isShowArrow alone, so the arrow can be visible on a
        // header whose url is null.
        binding.iconNext.isVisible = item.isShowArrow
        binding.iconNext.setSingleOnClickListener {
            // When the url is null a tap does nothing, and no callback receives a null url.
            if (item.url != null) {
                onRecommendationClick.invoke(item.title, item.url)
            }
        }
    }
}
