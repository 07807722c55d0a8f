/*
 * An image row that loads imageUrl into iconPreview on bind and releases that image on unbind, so
 * recycled views do not keep the previous picture.
 */
package com.syverix.coreui.items.newbuilding

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import tj.somon.somontj.databinding.ItemNewBuildingImageBinding

class ListingNewBuildingImageItem(
    val imageUrl: String,
) : BindableItem<ItemNewBuildingImageBinding>() {

    override fun getLayout() = R.layout.item_new_building_image

    override fun bind(viewBinding: ItemNewBuildingImageBinding, position: Int) {
        viewBinding.iconPreview.setImageURI(imageUrl)
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemNewBuildingImageBinding>) {
        // After the base unbind, the view's controller is detached and the URI is cleared. The
        // cast to String? picks the String overload of setImageURI for the null argument.
        super.unbind(viewHolder)
        viewHolder.binding.iconPreview.apply {
            controller?.onDetach()
            setImageURI(null as String?)
        }
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingImageBinding {
        return ItemNewBuildingImageBinding.bind(view)
    }

}
