/*
 * Groupie row for an inline list error with a title, a description and a reload button wired to
 * the supplied callback. The texts and behavior match the full-screen error item, but the row uses
 * the list layout.
 */
package com.syverix.coreui.items

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemCommonListErrorBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class CommonListErrorItem(
    val titleRes: Int = R.string.common_error_title,
    val description: String,
    val btnTextRes: Int = R.string.common_error_btn,
    val onReloadAction: () -> Unit,
) : BindableItem<ItemCommonListErrorBinding>() {
    override fun getLayout(): Int = R.layout.item_common_list_error

    /**
     * Compares only the three texts; a changed onReloadAction alone causes no rebind, so the
     * previously bound callback stays in place.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as CommonListErrorItem).let {
            it.titleRes == titleRes && it.description == description && it.btnTextRes == btnTextRes
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Every instance matches every other, so an update swaps the error row in place.
        return other is CommonListErrorItem
    }

    override fun bind(binding: ItemCommonListErrorBinding, position: Int) {
        with(binding) {
            textTitle.setText(titleRes)
            textDescription.text = description
            btnReload.setText(btnTextRes)
            // The listener is replaced on each bind, so a recycled view calls this item's
            // callback.
            btnReload.setSingleOnClickListener {
                onReloadAction()
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemCommonListErrorBinding {
        return ItemCommonListErrorBinding.bind(view)
    }
}
