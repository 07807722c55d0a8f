/*
 * Groupie row for one complaint reason: the checkbox shows the reason and the selection state it
 * was given, and a tap hands the claim back. Rows are the same item when their slugs match.
 */
package tj.somon.somontj.ui.detail.adapter

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ReportItemBinding
import tj.somon.somontj.model.Claim

/**
 * One complaint reason as a radio row; a tap reports the reason to onClick.
 */
class ClaimItem(
    private val model: Claim,
    private val isSelected: Boolean,
    private val onClick: (Claim) -> Unit,
) : BindableItem<ReportItemBinding>() {

    override fun initializeViewBinding(view: View): ReportItemBinding = ReportItemBinding.bind(view)

    override fun bind(viewBinding: ReportItemBinding, position: Int) {
        viewBinding.cbReportTitle.text = model.reason
        viewBinding.cbReportTitle.isChecked = isSelected
        // The listener is set again on every bind, so a recycled row reports this item's claim.
        viewBinding.cbReportTitle.setOnClickListener { onClick(model) }
    }

    override fun getLayout(): Int = R.layout.report_item

    override fun isSameAs(other: Item<*>): Boolean = other is ClaimItem && other.model.slug == model.slug

    /**
     * Only isSelected is compared, so a changed reason text under the same slug and selection is
     * not redrawn.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = other is ClaimItem && other.isSelected == isSelected
}
