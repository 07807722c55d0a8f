/*
 * Shows a Compose-drawn holiday card in a Material bottom sheet that opens fully expanded on a
 * transparent background, and its Close button dismisses the fragment. onCreate sets the
 * transparent theme before the dialog is built, onCreateDialog adjusts the sheet once it is shown,
 * and onCreateView returns the ComposeView that hosts the content.
 */
package tj.somon.somontj.ui.home.compose.newyear

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syverix.bazaraki.R
import com.aldenex.theme.SyverixAppTheme

class NewYearBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance() = NewYearBottomSheetDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog, which builds the dialog from this theme.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view exists only once the dialog is shown, so its background and state are set
        // here; if the cast or the lookup yields null, nothing is changed.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheet = bottomSheetDialog?.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            bottomSheet?.apply {
                setBackgroundResource(android.R.color.transparent)
                val behavior = BottomSheetBehavior.from(this)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed, dragging down hides the sheet instead of stopping at a
                // collapsed height.
                behavior.skipCollapsed = true
            }
        }
        return dialog
    }

    @Composable
    fun NewYearContent() {
        NewYearContentInternal( {
            dismiss()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SyverixAppTheme {
                    NewYearContent()
                }
            }
        }
    }
}
