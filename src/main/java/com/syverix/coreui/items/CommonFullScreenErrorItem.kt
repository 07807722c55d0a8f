/*
 * Groupie row for a full-screen error state with a title, a description and a reload button whose
 * click runs the supplied callback. The title and button text are string resources with common
 * defaults, while the description is plain text.
 */
package com.syverix.coreui.items

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemCommonFullscreenErrorBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class CommonFullScreenErrorItem(
    val titleRes: Int = R.string.common_error_title,
    val description: String,
    val btnTextRes: Int = R.string.common_error_btn,
    val onReloadAction: () -> Unit,
) : BindableItem<ItemCommonFullscreenErrorBinding>() {
    override fun getLayout(): Int = R.layout.item_common_fullscreen_error

    /**
     * onReloadAction is left out, so a new callback with the same texts does not trigger a rebind,
     * and the previously bound callback stays attached.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as CommonFullScreenErrorItem).let {
            it.titleRes == titleRes && it.description == description && it.btnTextRes == btnTextRes
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Any two instances match, so a list update replaces the error row in place instead of
        // removing and re-adding it.
        return other is CommonFullScreenErrorItem
    }

    /**
     * Each bind re-sets all three texts and replaces the click listener, which keeps recycled
     * views in step with this item.
     */
    override fun bind(binding: ItemCommonFullscreenErrorBinding, position: Int) {
        with(binding) {
            textTitle.setText(titleRes)
            textDescription.text = description
            btnReload.setText(btnTextRes)
            btnReload.setSingleOnClickListener {
                onReloadAction()
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemCommonFullscreenErrorBinding {
        return ItemCommonFullscreenErrorBinding.bind(view)
    }
}
