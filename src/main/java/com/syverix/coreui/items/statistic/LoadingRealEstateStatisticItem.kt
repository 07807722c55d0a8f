/*
 * A singleton Groupie row shown while statistics load; each bind runs initDefaultSettings on the
 * root view and then starts its shimmer, so a recycled view has both steps applied again.
 */
package com.syverix.coreui.items.statistic

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemRealEstateStatisticLoadingBinding
import tj.somon.somontj.extension.initDefaultSettings

object LoadingRealEstateStatisticItem : BindableItem<ItemRealEstateStatisticLoadingBinding>() {

    override fun bind(viewBinding: ItemRealEstateStatisticLoadingBinding, position: Int) {
        viewBinding.root.apply {
            initDefaultSettings()
            startShimmer()
        }
    }

    override fun initializeViewBinding(view: View): ItemRealEstateStatisticLoadingBinding {
        return ItemRealEstateStatisticLoadingBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_real_estate_statistic_loading
}
