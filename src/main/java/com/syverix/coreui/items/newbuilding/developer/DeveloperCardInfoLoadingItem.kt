/*
 * Single shared placeholder row shown while developer card info loads: bind applies
 * initDefaultSettings to the root view and starts its shimmer. Being an object, every use is the
 * same instance.
 */
package com.syverix.coreui.items.newbuilding.developer

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemDeveloperCardInfoLoadingBinding
import tj.somon.somontj.extension.initDefaultSettings

object DeveloperCardInfoLoadingItem : BindableItem<ItemDeveloperCardInfoLoadingBinding>() {

    override fun getLayout(): Int = R.layout.item_developer_card_info_loading

    override fun initializeViewBinding(view: View): ItemDeveloperCardInfoLoadingBinding {
        return ItemDeveloperCardInfoLoadingBinding.bind(view)
    }

    override fun bind(binding: ItemDeveloperCardInfoLoadingBinding, position: Int) {
        binding.root.apply {
            initDefaultSettings()
            startShimmer()
        }
    }
}
