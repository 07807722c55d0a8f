/*
 * Groupie list item that shows a shimmering placeholder for a block header while content loads. As
 * a singleton object it holds no data, and each bind applies shimmer settings to the root view and
 * starts its animation.
 */
package com.aldenex.coreui.items

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemBlockHeaderLoadingBinding
import tj.somon.somontj.extension.initDefaultSettings

object BlockHeaderLoadingItem : BindableItem<ItemBlockHeaderLoadingBinding>() {

    override fun bind(binding: ItemBlockHeaderLoadingBinding, position: Int) {
        binding.root.apply {
            // Settings are applied before startShimmer on every bind, including when a recycled
            // view is bound again.
            initDefaultSettings()
            startShimmer()
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_block_header_loading
    }

    override fun initializeViewBinding(view: View): ItemBlockHeaderLoadingBinding {
        return ItemBlockHeaderLoadingBinding.bind(view)
    }
}
