/*
 * Binds a nullable image url into the header preview and reports that same url, possibly null, to
 * onClickAction when the preview is tapped.
 */
package com.syverix.coreui.items.newbuilding

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import tj.somon.somontj.databinding.ItemNewBuildingHeaderImageBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingHeaderImageItem(
    val url: String?,
    val onClickAction: (String?) -> Unit,
) : BindableItem<ItemNewBuildingHeaderImageBinding>() {

    override fun getLayout(): Int = R.layout.item_new_building_header_image

    override fun bind(viewBinding: ItemNewBuildingHeaderImageBinding, position: Int) {
        viewBinding.iconPreview.setSingleOnClickListener { onClickAction(url) }
        viewBinding.iconPreview.setImageURI(url)
    }

    /**
     * The view's controller is detached and its image cleared, so a recycled view starts empty
     * instead of keeping the previous url's image. The cast to String selects the String overload
     * of setImageURI for the null argument.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ItemNewBuildingHeaderImageBinding>) {
        super.unbind(viewHolder)
        viewHolder.binding.iconPreview.apply {
            controller?.onDetach()
            setImageURI(null as String?)
        }
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingHeaderImageBinding =
        ItemNewBuildingHeaderImageBinding.bind(view)
}
