/*
 * Groupie list row that shows a header and value with an optional icon and chevron, and passes the
 * value to the callback on tap only while the chevron is shown. For diffing, a row's identity is
 * its header plus icon visibility mode, and its content is the value, chevron flag and icon
 * resource.
 */
package com.syverix.coreui.items

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemContactBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class ContactItem(
    val header: String,
    val value: String,
    val iconRes: Int? = null,
    val isChevronVisible: Boolean = true,
    val iconVisibilityMode: IconVisibilityMode = IconVisibilityMode.INVISIBLE,
    private val onClickAction: (value: String) -> Unit,
) : BindableItem<ItemContactBinding>() {

    override fun isSameAs(other: Item<*>): Boolean {
        return (other as? ContactItem)?.let { it.header == header && it.iconVisibilityMode == iconVisibilityMode } ?: false
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        other as ContactItem
        return other.value == value && other.isChevronVisible == isChevronVisible && other.iconRes == iconRes
    }

    override fun getLayout(): Int {
        return R.layout.item_contact
    }

    override fun bind(binding: ItemContactBinding, position: Int) {
        // The listener is cleared explicitly because a reused view would otherwise keep the click
        // handler set by an earlier bind.
        if (isChevronVisible) binding.root.setSingleOnClickListener { onClickAction(value) } else binding.root.setOnClickListener(null)
        with(binding) {
            textHeader.text = header
            textValue.text = value
            // In GONE mode a null icon frees its space; in the other mode a null icon still takes
            // its space, so values line up across rows.
            if (iconVisibilityMode == IconVisibilityMode.GONE) {
                iconCall.isVisible = iconRes != null
            } else {
                iconCall.isInvisible = iconRes == null
            }
            iconChevron.isVisible = isChevronVisible
            iconRes?.let { iconCall.setImageResource(it) }
        }
    }

    override fun initializeViewBinding(view: View): ItemContactBinding {
        return ItemContactBinding.bind(view)
    }
}
