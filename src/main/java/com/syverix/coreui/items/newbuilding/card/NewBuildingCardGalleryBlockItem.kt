/*
 * Shows a titled, scrollable strip of images in which each URL becomes a gallery cell followed by
 * a spacer. A tap on any cell reports the whole image list together with the tapped URL to
 * onClickAction. The nested adapter belongs to this item instance, and each bind refills it.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemNewBuildingCardGalleryBlockBinding
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem

class NewBuildingCardGalleryBlockItem(
    private val title: String,
    private val images: List<String>,
    private val onClickAction: (images: List<String>, image: String) -> Unit
) : BindableItem<ItemNewBuildingCardGalleryBlockBinding>() {

    /**
     * Kept for the life of this item, so it is not rebuilt on rebinds and update replaces its
     * contents each time.
     */
    private val adapter = GroupieAdapter()

    override fun getLayout(): Int = R.layout.item_new_building_card_gallery_block

    override fun initializeViewBinding(view: View): ItemNewBuildingCardGalleryBlockBinding =
        ItemNewBuildingCardGalleryBlockBinding.bind(view)

    override fun bind(viewBinding: ItemNewBuildingCardGalleryBlockBinding, position: Int) {
        viewBinding.textTitle.text = title
        // An empty title hides the heading and leaves only the strip.
        viewBinding.textTitle.isVisible = title.isNotEmpty()

        viewBinding.rvItems.adapter = adapter

        // Each image is followed by a spacer
        adapter.update(images.flatMap {
            // For images [a, b] this yields gallery a, spacer, gallery b, spacer, which is four
            // items. Tapping b calls onClickAction([a, b], b).
            mutableListOf<Item<*>>(
                NewBuildingCardGalleryItem(
                    url = it
                ) { image ->
                    onClickAction(images, image)
                },
                SpaceItem(null, R.dimen.size_2x)
            )
        })
    }
}
