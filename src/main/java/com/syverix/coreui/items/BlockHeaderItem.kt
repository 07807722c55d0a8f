/*
 * Groupie list row that shows one section header string, with identity and content both keyed on
 * that text.
 */
package com.syverix.coreui.items

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemBlockHeaderBinding

class BlockHeaderItem(private val header: String) : BindableItem<ItemBlockHeaderBinding>() {

    override fun getLayout(): Int = R.layout.item_block_header

    override fun bind(binding: ItemBlockHeaderBinding, position: Int) {
        with(binding) {
            textHeader.text = header
        }
    }

    /**
     * Two headers with the same text count as the same row.
     */
    override fun isSameAs(other: Item<*>) = other is BlockHeaderItem && other.header == header

    /**
     * The unchecked cast holds because Groupie asks for content equality only after isSameAs has
     * matched the type.
     */
    override fun hasSameContentAs(other: Item<*>) = (other as BlockHeaderItem).header == header

    override fun initializeViewBinding(view: View): ItemBlockHeaderBinding {
        return ItemBlockHeaderBinding.bind(view)
    }
}
