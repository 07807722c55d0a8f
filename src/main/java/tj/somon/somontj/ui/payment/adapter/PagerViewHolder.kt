/*
 * Holds one payments page's views together with its own PaymentAdapter, which PaymentsPagerAdapter
 * attaches to the page list.
 */
package tj.somon.somontj.ui.payment.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tj.somon.somontj.databinding.ItemPaymentsPagerBinding

class PagerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    // region ===================== Variable ======================

    val binding = ItemPaymentsPagerBinding.bind(itemView)

    /**
     * Each holder gets a separate adapter, so every page keeps its own list.
     */
    var adapter: PaymentAdapter = PaymentAdapter()

    // endregion ===================== Variable ======================
}
