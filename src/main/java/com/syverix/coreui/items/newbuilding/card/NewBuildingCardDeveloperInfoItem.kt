/*
 * Binds one label-and-value row of developer details in a Groupie list. Both strings are written
 * into their two text views on every bind, so a recycled row shows only the current item's pair.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemNewBuildingCardDeveloperInfoBinding

class NewBuildingCardDeveloperInfoItem(
    private val info: String,
    private val value: String,
) :
    BindableItem<ItemNewBuildingCardDeveloperInfoBinding>() {

    override fun getLayout() = R.layout.item_new_building_card_developer_info

    override fun initializeViewBinding(view: View) = ItemNewBuildingCardDeveloperInfoBinding.bind(view)

    override fun bind(binding: ItemNewBuildingCardDeveloperInfoBinding, position: Int) {
        binding.textDeveloperInfo.text = info
        binding.textDeveloperValue.text = value
    }
}
