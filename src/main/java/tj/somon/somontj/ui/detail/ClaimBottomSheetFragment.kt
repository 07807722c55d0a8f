/*
 * Shows a bottom sheet that lists claim reasons and lets the user pick one and write a comment,
 * then passes the chosen claim and the trimmed comment to resultListener. newInstance packs the
 * list into a parcelable ClaimInfo, and onCreate reads it back under the ClaimInfo class-name key.
 * initWidget binds the adapter and a text watcher. Each item tap rebuilds the whole list around
 * the new selection and re-checks the submit button. Submit stays disabled until a claim is
 * selected and the trimmed comment has at least 20 characters.
 */
package tj.somon.somontj.ui.detail

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged

import com.appsflyer.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.aldenex.DomainModel
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.xwray.groupie.GroupieAdapter

import kotlinx.parcelize.Parcelize

import tj.somon.somontj.databinding.FragmentReportBinding
import tj.somon.somontj.model.Claim
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.detail.adapter.ClaimItem

class ClaimBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentReportBinding>(FragmentReportBinding::inflate) {

    companion object {
        fun newInstance(reports: List<Claim>) = ClaimBottomSheetFragment().apply {
            arguments = ClaimInfo(reports).toBundle()
        }
    }

    /**
     * The caller assigns this before the sheet is shown. On submit it receives the selected claim
     * and the trimmed comment, and the sheet then dismisses. If it is null, submit only dismisses.
     */
    var resultListener: ((Claim, String) -> Unit)? = null

    private val adapter = GroupieAdapter()
    private var claims: List<Claim> = emptyList()
    /**
     * Null means no claim is picked yet. The selection lives only in this field and is not written
     * to the arguments bundle.
     */
    private var selected: Claim? = null

    // Opens the bottom sheet fully expanded
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                val bottomSheetDialog = it as? BottomSheetDialog
                val bottomSheet = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let { sheet ->
                    val behavior = BottomSheetBehavior.from(sheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 added the class-typed getParcelable overload; older versions use the untyped
        // call.
        val claims = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(ClaimInfo::class.java.name, ClaimInfo::class.java)
        } else {
            arguments?.getParcelable<ClaimInfo>(ClaimInfo::class.java.name)
        }
        // This throws IllegalArgumentException if the arguments lack ClaimInfo, so the fragment
        // must be created through newInstance.
        this.claims = requireNotNull(claims).claims
    }

    override fun initWidget(binding: FragmentReportBinding) = with(binding) {
        rvItems.adapter = adapter
        adapter.update(buildItems(selected))

        btnSubmit.isEnabled = isSubmitActionEnable()
        // Editing clears any error shown on the input layout and re-evaluates whether submit is
        // allowed.
        textReport.doAfterTextChanged {
            textInputLayout.error = null
            textInputLayout.isErrorEnabled = false
            btnSubmit.isEnabled = isSubmitActionEnable()
        }
        btnSubmit.setSingleOnClickListener { handleSubmitClick() }
    }

    private fun handleSubmitClick() {
        val comment = binding?.textReport?.text?.toString().orEmpty()
        // This guards against a submit with no claim chosen; in that case nothing is reported and
        // the sheet stays open.
        val currentClaim = selected ?: return

        resultListener?.invoke(currentClaim, comment.trim())
        dismissAllowingStateLoss()
    }

    /**
     * Claims are matched by slug, not identity, so every claim sharing the selected slug is drawn
     * as selected.
     */
    private fun buildItems(selected: Claim?): List<ClaimItem> = claims.map { claim ->
        ClaimItem(
            model = claim,
            isSelected = claim.slug == selected?.slug
        ) {
            // Tapping an item stores it as the selection and rebuilds all items so that only
            // matching slugs show as selected.
            this.selected = it
            adapter.update(buildItems(it))
            binding?.btnSubmit?.isEnabled = isSubmitActionEnable()
        }
    }

    // Submitting requires a selected claim and a comment of at least 20 characters
    private fun isSubmitActionEnable(): Boolean {
        val reportReason = binding?.textReport?.text?.toString().orEmpty()
        // For example, "  too short  " trims to 9 characters, so the button stays disabled even
        // with a claim selected.
        return selected != null && reportReason.trim().length >= 20
    }

    @Parcelize
    class ClaimInfo(val claims: List<Claim>) : DomainModel
}
