/*
 * Groupie row for a single real-estate transaction, built by RealEstateLastTransactionsItem for
 * each table row. bind copies the row's date, type and price into three text views that match the
 * parent card's three header fields.
 */
package com.aldenex.coreui.items.statistic

import android.view.View
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticRow
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemRealEstateTransactionBinding

class RealEstateTransactionItem(
    val row: RealEstateStatisticRow
) : BindableItem<ItemRealEstateTransactionBinding>() {

    /**
     * Each value is assigned directly, with no formatting applied here.
     */
    override fun bind(binding: ItemRealEstateTransactionBinding, position: Int) {
        binding.textDate.text = row.date
        binding.textType.text = row.type
        binding.textPrice.text = row.price
    }

    override fun getLayout(): Int = R.layout.item_real_estate_transaction

    override fun initializeViewBinding(view: View): ItemRealEstateTransactionBinding {
        return ItemRealEstateTransactionBinding.bind(view)
    }
}
