/*
 * Binds a single description string into its layout's text view, unshortened. Unlike
 * NewBuildingAdvertisingTextItem, it applies no length limit and has no click handling.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemAdvertisingTextFullTextBinding

class AdvertisingTextFullTextItem(
    val description: String,
) : BindableItem<ItemAdvertisingTextFullTextBinding>() {

    override fun getLayout(): Int = R.layout.item_advertising_text_full_text

    override fun bind(viewBinding: ItemAdvertisingTextFullTextBinding, position: Int) {
        viewBinding.textAdvertising.text = description
    }

    override fun initializeViewBinding(view: View): ItemAdvertisingTextFullTextBinding =
        ItemAdvertisingTextFullTextBinding.bind(view)
}
