/*
 * Shows each PaymentsPage as a pager page with a pull-to-refresh list of payments, backed by that
 * holder's own PaymentAdapter. Pages are matched by tag and refilled through submitList whenever
 * they are bound.
 */
package tj.somon.somontj.ui.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.syverix.bazaraki.R
import tj.somon.somontj.model.Payment
import tj.somon.somontj.utils.equalsValuesBy

class PaymentsPagerAdapter :
    ListAdapter<PaymentsPage, PagerViewHolder>(PageDiffCallback()) {

    var cancelPaymentListener: ((Payment) -> Unit)? = null

    var openPaymentListener: ((Payment) -> Unit)? = null

    var reloadListener: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
        return PagerViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_payments_pager, parent, false)
        ).also { holder ->
            holder.binding.refreshItems.setOnRefreshListener {
                // A pull on any page triggers the same reload callback, and the page is not passed
                // to it.
                reloadListener?.invoke()
                // The spinner is cleared right after the reload is requested, not when new data
                // arrives.
                holder.binding.refreshItems.isRefreshing = false
            }
            holder.binding.rvItems.adapter = holder.adapter
            // The listeners are copied when the holder is created, so they must be set before the
            // first pages are laid out. Reassigning them later reaches only holders created
            // afterwards.
            holder.adapter.cancelPaymentListener = cancelPaymentListener
            holder.adapter.openPaymentListener = openPaymentListener
        }
    }

    override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
        val page = getItem(position)
        // A reused holder diffs the new page's payments against whatever list it showed before.
        holder.adapter.submitList(page.data)
    }

    class PageDiffCallback : DiffUtil.ItemCallback<PaymentsPage>() {
        override fun areItemsTheSame(
            oldItem: PaymentsPage,
            newItem: PaymentsPage
        ): Boolean {
            return oldItem.tag == newItem.tag
        }

        override fun areContentsTheSame(
            oldItem: PaymentsPage,
            newItem: PaymentsPage
        ): Boolean {
            // The tag has already matched in areItemsTheSame, so a difference in data is what
            // makes the page rebind.
            return equalsValuesBy(oldItem, newItem, { it.tag }, { it.data })
        }
    }
}
