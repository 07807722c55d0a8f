/*
 * A grid cell that shows a single RealEstateBaseStatistic, with its title in textTitle and its
 * description in textValue.
 */
package com.syverix.coreui.items.statistic

import android.view.View
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.statistic.RealEstateBaseStatistic
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemRealEstateBaseStatisticBinding

class RealEstateBaseStatisticItem(
    private val baseStatistic: RealEstateBaseStatistic,
) : BindableItem<ItemRealEstateBaseStatisticBinding>() {

    /**
     * The cell takes half the grid's span count, so two cells share a row. With 4 spans each cell
     * takes 2; with an odd count such as 3, integer division gives 1.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount / 2

    override fun bind(viewBinding: ItemRealEstateBaseStatisticBinding, position: Int) {
        viewBinding.apply {
            textTitle.text = baseStatistic.title
            textValue.text = baseStatistic.description
        }
    }

    override fun initializeViewBinding(view: View): ItemRealEstateBaseStatisticBinding {
        return ItemRealEstateBaseStatisticBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_real_estate_base_statistic
}
