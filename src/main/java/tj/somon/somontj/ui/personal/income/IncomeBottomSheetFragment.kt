package tj.somon.somontj.ui.personal.income

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.syverix.bazaraki.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldenex.theme.SyverixAppTheme
import tj.somon.somontj.model.personal.Income

class IncomeBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // Keeps the composition until the fragment's view tree lifecycle is destroyed, not
            // merely detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Throws IllegalArgumentException when no Income is stored under its class-name key,
            // so create the fragment through newInstance.
            val item = requireNotNull(
                if (Build.VERSION.SDK_INT >= 33) {
                    arguments?.getParcelable(Income::class.java.name, Income::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable<Income>(Income::class.java.name)
                }
            )
            setContent {
                SyverixAppTheme(false) {
                    // Keyed on the fragment so recompositions reuse the same dismiss lambda.
                    val onDismiss: () -> Unit = remember(this@IncomeBottomSheetFragment) {
                        {
                            dismiss()
                        }
                    }

                    IncomeDescriptionScreen(item, closeClick = onDismiss)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view is looked up only after the dialog is shown; if the id is not found,
        // nothing is restyled.
        dialog.setOnShowListener { _: DialogInterface? ->
            val bottomSheet: View? =
                dialog.findViewById(com.appsflyer.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(R.drawable.bg_sheet)
            bottomSheet?.setClipToOutline(true)
        }
        return dialog
    }

    companion object {
        fun newInstance(income: Income): IncomeBottomSheetFragment {
            return IncomeBottomSheetFragment().apply {
                arguments = income.toBundle()
            }
        }
    }
}
