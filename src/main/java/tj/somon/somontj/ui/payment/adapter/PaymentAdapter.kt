/*
 * Shows a list of Payment items as rows with the ad number, name, payment system, date, status and
 * total. PaymentDiffCallback matches rows by pk and compares a fixed set of fields to decide
 * whether a matched row must be rebound. Click handlers are set on every bind and look up the item
 * by the holder's position at click time, so a click reports the payment now in that row. The
 * listener properties are read only when a click happens, so they can be assigned after the
 * adapter is built.
 */
package tj.somon.somontj.ui.payment.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syverix.bazaraki.R
import java.text.ParseException
import timber.log.Timber
import tj.somon.somontj.databinding.ItemPaymentBinding
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.Payment
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.utils.equalsValuesBy

class PaymentAdapter : ListAdapter<Payment, PaymentAdapter.PaymentHolder>(PaymentDiffCallback()) {

    // region ===================== Listener ======================

    var cancelPaymentListener: ((Payment) -> Unit)? = null

    var openPaymentListener: ((Payment) -> Unit)? = null

    // endregion ===================== Listener ======================

    // region ================== Adapter methods ==================

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentHolder {
        return PaymentHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_payment,
                parent,
                false
            )
        )
    }

    /**
     * Every view's visibility is set on both branches because holders are reused, and a stale
     * state would carry over from another payment.
     */
    override fun onBindViewHolder(holder: PaymentHolder, position: Int) {
        val payment = getItem(position)

        Timber.v("bindView: %d:%s:%s:%s", payment.pk, payment.advertId, payment.status, payment.statusString)

        val context = holder.itemView.context

        // The ad number and cancel button appear only when the payment has an advert; for example,
        // advertId 42 shows "№42".
        if (payment.advertId != null) {
            val sb = StringBuilder()
            sb.append("№").append(payment.advertId.toString())
            holder.binding.tvAdId.text = sb
            holder.binding.tvAdId.visibility = View.VISIBLE
            // Cancel is offered only while status equals "wait"; any other status, including null,
            // hides the button.
            if (payment.status == "wait") {
                holder.binding.btnCancel.visibility = View.VISIBLE
            } else {
                holder.binding.btnCancel.visibility = View.GONE
            }
        } else {
            holder.binding.tvAdId.visibility = View.GONE
            holder.binding.btnCancel.visibility = View.GONE
        }
        holder.binding.tvName.text = payment.name
        // TextUtils.isEmpty counts both null and "" as empty, and either hides the payment system.
        if (!TextUtils.isEmpty(payment.paySystemName)) {
            holder.binding.tvPaySystem.visibility = View.VISIBLE
            holder.binding.tvPaySystem.text = payment.paySystemName
        } else {
            holder.binding.tvPaySystem.visibility = View.GONE
        }
        try {
            // A null date is turned into an empty string before parsing; a ParseException clears
            // the date and is logged, so status and sum below still bind.
            val date = AppCustomization.apiConverter.parseDateAsEpoch(payment.date.orEmpty())
            holder.binding.tvDate.text = FormatHelper.formatDate(context, date)
        } catch (e: ParseException) {
            holder.binding.tvDate.text = null
            Timber.e(e, "PaymentItem bindView failed parsing %s", payment.date)
        }
        holder.binding.tvStatus.text = payment.statusString
        holder.binding.tvSum.text = payment.total

        holder.binding.tvAdId.setSingleOnClickListener {
            // The position is read at click time; NO_POSITION means the holder is no longer tied
            // to a row, and the callback is skipped.
            val pos = holder.absoluteAdapterPosition
            if (pos != RecyclerView.NO_POSITION) openPaymentListener?.invoke(getItem(pos))
        }
        holder.binding.btnCancel.setSingleOnClickListener {
            val pos = holder.absoluteAdapterPosition
            if (pos != RecyclerView.NO_POSITION) cancelPaymentListener?.invoke(getItem(pos))
        }
    }

    // endregion ================== Adapter methods ==================

    // region ===================== Classes ======================

    class PaymentDiffCallback : DiffUtil.ItemCallback<Payment>() {
        /**
         * Identity is pk alone, so a payment whose other fields change counts as the same row and
         * is updated in place.
         */
        override fun areItemsTheSame(oldItem: Payment, newItem: Payment): Boolean =
            oldItem.pk == newItem.pk

        /**
         * Only the listed fields are compared, so a change in any other Payment field does not
         * rebind the row.
         */
        override fun areContentsTheSame(oldItem: Payment, newItem: Payment): Boolean {
            return equalsValuesBy(
                oldItem,
                newItem,
                { it.advertId },
                { it.status },
                { it.name },
                { it.paySystemName },
                { it.date },
                { it.statusString },
                { it.total }
            )
        }
    }

    /**
     * The binding is created once per inflated view and reused on every bind.
     */
    class PaymentHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemPaymentBinding.bind(view)
    }

    // endregion ===================== Classes ======================
}
