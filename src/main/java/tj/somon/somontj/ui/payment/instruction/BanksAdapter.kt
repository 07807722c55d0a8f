/*
 * Shows a list of banks as rows with a name and a rounded logo, and reports a tapped row's
 * BankLinkModel to itemClickListener. Rows only grow through addItems, and blockClickWhileLoading
 * turns clicks off or on for every row by rebinding them all.
 */
package tj.somon.somontj.ui.payment.instruction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.syverix.bazaraki.R

import tj.somon.somontj.databinding.ItemQpayBankBinding
import tj.somon.somontj.helper.GlideSyverix

class BanksAdapter(val itemClickListener: (BankLinkModel) -> Unit) :
    RecyclerView.Adapter<BanksAdapter.BanksHolder>() {

    /**
     * When true, bind leaves rows without a click listener.
     */
    private var needBlock: Boolean = false

    private var items: MutableList<BankLinkModel> = mutableListOf()

    /**
     * Appends rather than replaces, so calling it twice with the same list shows each bank twice.
     */
    fun addItems(items: List<BankLinkModel>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BanksHolder {
        return BanksHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_qpay_bank, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BanksHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class BanksHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: ItemQpayBankBinding = ItemQpayBankBinding.bind(itemView)

        fun bind(item: BankLinkModel) {
            binding.tvBankName.text = item.name

            val options: RequestOptions = RequestOptions().transform(
                RoundedCorners(
                    itemView.context.resources.getDimensionPixelOffset(R.dimen.corner_radius)
                )
            )
            val glide = GlideSyverix.with(itemView.context)
            // Cancels any request still pending on a recycled view, so a previous row's logo
            // cannot land in this one.
            glide.clear(binding.ivBankLogo)
            glide
                .load(item.logo)
                .apply(options)
                .into(binding.ivBankLogo)

            // The listener is set or removed on every bind, so a recycled row never keeps a stale
            // click state.
            if (needBlock) {
                itemView.setOnClickListener(null)
            } else {
                itemView.setOnClickListener { itemClickListener(item) }
            }
        }
    }

    fun blockClickWhileLoading(needBlock: Boolean) {
        this.needBlock = needBlock
        notifyDataSetChanged()
    }
}
