/*
 * Groupie card showing a titled table of recent real-estate transactions. bind writes the title
 * and up to three column headers. It then wraps each table row in a RealEstateTransactionItem and
 * feeds those rows to a nested RecyclerView through a GroupieAdapter that this item owns.
 */
package com.aldenex.coreui.items.statistic

import android.view.View
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticTable
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemRealEstateLastTransactionsBinding

class RealEstateLastTransactionsItem(
    val title: String,
    val table: RealEstateStatisticTable
) : BindableItem<ItemRealEstateLastTransactionsBinding>() {

    /**
     * Created once per item and reused across binds, so rebinding updates the same adapter.
     */
    val adapter = GroupieAdapter()

    override fun bind(binding: ItemRealEstateLastTransactionsBinding, position: Int) {
        binding.textTitle.text = title

        // Only the first three columns have header views. With columns Date, Type, Price, Area,
        // Area is ignored. With fewer than three columns, the remaining headers keep their earlier
        // text.
        table.columns.forEachIndexed { index, column ->
            when (index) {
                0 -> binding.textDate.text = column
                1 -> binding.textType.text = column
                2 -> binding.textPrice.text = column
            }
        }

        binding.rvItems.adapter = adapter

        // The nested list is replaced with one item per table row, and an empty rows list leaves
        // it empty.
        adapter.update(table.rows.map { RealEstateTransactionItem(it) })
    }

    override fun getLayout(): Int = R.layout.item_real_estate_last_transactions

    override fun initializeViewBinding(view: View): ItemRealEstateLastTransactionsBinding {
        return ItemRealEstateLastTransactionsBinding.bind(view)
    }

    /**
     * Takes half the span count: 4 gives 2, and an odd count such as 3 gives 1 by integer
     * division.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount / 2
    }
}
