/*
 * Displays a single image URL as a gallery cell, loaded through GlideSyverix with a placeholder,
 * and passes that same URL back to its owner when tapped.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemNewBuildingCardGalleryBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingCardGalleryItem(
    private val url: String,
    private val onClickAction: (image: String) -> Unit
) : BindableItem<ItemNewBuildingCardGalleryBinding>() {

    override fun getLayout(): Int = R.layout.item_new_building_card_gallery

    override fun initializeViewBinding(view: View): ItemNewBuildingCardGalleryBinding =
        ItemNewBuildingCardGalleryBinding.bind(view)

    override fun bind(viewBinding: ItemNewBuildingCardGalleryBinding, position: Int) {
        // The placeholder stays visible until the load finishes. optionalCenterCrop crops to fill
        // the cell but skips resource types it cannot transform instead of failing.
        GlideSyverix.with(viewBinding.root)
            .load(url)
            .optionalCenterCrop()
            .placeholder(
                R.drawable.photo_placeholder
            )
            .into(viewBinding.iconGallery)

        // The handler receives this cell's own URL, which the block item pairs with the full list.
        viewBinding.root.setSingleOnClickListener {
            onClickAction(url)
        }
    }
}
