/*
 * Holds a horizontal RecyclerView that shows the adverts of a custom gallery through a
 * CustomGalleryAdapter. The list's spacing and adapter are set up once, when the holder is
 * created. Each bind then sends the new gallery's adverts to that same adapter as a new list.
 */
package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tj.somon.somontj.R
import tj.somon.somontj.databinding.MainScreenRecommendationsItemBinding
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.ui.categories.SpaceItemDecoration
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.adapter.CustomGalleryAdapter

class CustomGalleryVH(
    contentView: View,
    private val callback: ListingUICallback,
) : RecyclerView.ViewHolder(contentView) {

    /**
     * Set on every bind to the gallery being shown.
     */
    private var customGallery: CustomGallery? = null

    private val adapter by lazy { CustomGalleryAdapter(callback) }
    private val binding = MainScreenRecommendationsItemBinding.bind(contentView)

    /**
     * Done once per holder, because adding the decoration in bind would stack a new left margin on
     * each rebind.
     */
    init {
        val sideMargin = itemView.context.resources.getDimensionPixelOffset(R.dimen.size_2x)

        binding.rvRecommendations.addItemDecoration(
            SpaceItemDecoration(
                left = sideMargin
            )
        )
        binding.rvRecommendations.adapter = adapter
    }

    fun bind(customGallery: CustomGallery) {
        this.customGallery = customGallery
        // submitList diffs against the previous gallery's list, so a recycled holder updates only
        // the rows that differ.
        adapter.submitList(customGallery.adverts)
    }
}
