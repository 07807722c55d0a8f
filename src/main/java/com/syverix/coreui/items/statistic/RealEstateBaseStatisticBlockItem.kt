/*
 * Renders one statistics block as a titled card whose inner RecyclerView shows each statistic as a
 * RealEstateBaseStatisticItem. bind sets the title and description, attaches this item's own
 * GroupieAdapter to rvItems, swaps in a three-span GridItemDecoration, and then pushes the mapped
 * child items through adapter.update.
 */
package com.syverix.coreui.items.statistic

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syverix.bazaraki.R
import com.syverix.core.GridItemDecoration
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticBlock
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemRealEstateBaseStatisticBlockBinding

class RealEstateBaseStatisticBlockItem(
    private val block: RealEstateStatisticBlock,
) : BindableItem<ItemRealEstateBaseStatisticBlockBinding>() {

    /**
     * The adapter belongs to this item and is kept across binds, so update receives each new child
     * list on the same adapter.
     */
    private val adapter: GroupieAdapter = GroupieAdapter()

    override fun bind(viewBinding: ItemRealEstateBaseStatisticBlockBinding, position: Int) {
        viewBinding.apply {
            textTitle.text = block.title
            textDate.text = block.description

            rvItems.apply {
                adapter = this@RealEstateBaseStatisticBlockItem.adapter
                val currentItemDecorationCount = itemDecorationCount
                // bind runs again whenever the view is recycled, and removing the decoration at
                // index 0 first stops a new grid spacing from piling up on top of the old one each
                // time.
                if (currentItemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                addItemDecoration(
                    GridItemDecoration(
                        spanCount = 3,
                    )
                )
            }
        }

        adapter.update(block.statistics.map { RealEstateBaseStatisticItem(it) })
    }

    override fun initializeViewBinding(view: View): ItemRealEstateBaseStatisticBlockBinding {
        return ItemRealEstateBaseStatisticBlockBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_real_estate_base_statistic_block
}
