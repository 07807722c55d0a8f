/*
 * Groupie row pairing a title with a description in the similar-deal layout. It keeps no state
 * beyond the two strings, and each bind writes both into their text views.
 */
package com.aldenex.coreui.items.statistic

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemRealEstateSimilarDealBinding

class RealEstateSimilarDealItem(
    val title: String,
    val description: String
) : BindableItem<ItemRealEstateSimilarDealBinding>() {

    override fun bind(binding: ItemRealEstateSimilarDealBinding, position: Int) {
        binding.textTitle.text = title
        binding.textValue.text = description
    }

    override fun getLayout(): Int = R.layout.item_real_estate_similar_deal

    override fun initializeViewBinding(view: View): ItemRealEstateSimilarDealBinding {
        return ItemRealEstateSimilarDealBinding.bind(view)
    }
}
