/*
 * Shows one new building as a tappable gallery card with its first image, title and description,
 * passing the whole building to onClickAction on tap.
 */
package com.syverix.coreui.items.newbuilding

import android.view.View
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.NewBuilding
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemNewBuildingGalleryItemBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingGalleryItem(
    val newBuilding: NewBuilding,
    val onClickAction: (NewBuilding) -> Unit,
) : BindableItem<ItemNewBuildingGalleryItemBinding>() {

    override fun getLayout(): Int = R.layout.item_new_building_gallery_item

    override fun bind(viewBinding: ItemNewBuildingGalleryItemBinding, position: Int) {
        viewBinding.root.setSingleOnClickListener {
            onClickAction(newBuilding)
        }

        // firstOrNull gives null instead of throwing when the building has no images, and only the
        // first image is ever loaded.
        GlideSyverix.with(viewBinding.root).load(newBuilding.images.firstOrNull())
            .optionalCenterCrop()
            .placeholder(R.drawable.photo_placeholder)
            .into(viewBinding.iconPreview)

        viewBinding.textTitle.text = newBuilding.title
        viewBinding.textDescription.text = newBuilding.description
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingGalleryItemBinding =
        ItemNewBuildingGalleryItemBinding.bind(view)
}
