/*
 * Shows subclass-provided Compose content in a Material bottom sheet dialog. onCreateView hosts
 * ScreenContent in a ComposeView, wrapped in the app theme and a full-width box whose surface
 * background is rounded at the top corners. Once the dialog is shown, its listener finds the sheet
 * view, optionally stretches it to full height, expands it and applies isDraggable. On dismissal
 * the soft keyboard is hidden before the base handling runs, and show(manager) tags the fragment
 * with its class's canonical name.
 */
package com.syverix.storybook.common

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syverix.palette.surfacePrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.R
import com.aldenex.theme.SyverixAppTheme

abstract class BaseComposeBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * When true, the bottom sheet is stretched to full height
     * when the dialog is shown.
     **/
    open val isFullScreen = false

    /**
     * Whether the bottom sheet can be dragged.
     **/
    open val isDraggable = true

    @Composable
    abstract fun ScreenContent()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view and its behavior are looked up only once the dialog is shown; if the
        // dialog is not a BottomSheetDialog or has no design_bottom_sheet view, nothing is
        // changed.
        dialog.setOnShowListener {
            val dialogInview = it as? BottomSheetDialog
            val bottomSheet =
                dialogInview?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val bsb = BottomSheetBehavior.from(sheet)
                // The sheet is set to expanded on every show whatever isFullScreen is;
                // isFullScreen only adds the MATCH_PARENT height.
                if (isFullScreen) {
                    setupFullHeight(sheet)
                }
                bsb.state = BottomSheetBehavior.STATE_EXPANDED
                bsb.isDraggable = isDraggable
            }
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set in onCreate so that it is already in place when onCreateDialog later
        // builds the dialog.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        hideSoftKeyboard(dialog)
        super.onDismiss(dialog)
    }

    fun hideSoftKeyboard(dialog: DialogInterface) {
        (dialog as? Dialog)?.also {
            val window = it.window ?: return
            // When no view has focus, the decor view's token is used, so the keyboard request
            // still targets this dialog's window.
            val windowToken = window.currentFocus?.windowToken ?: window.decorView.windowToken
            // If the fragment has no context or the dialog has no window, the keyboard is left as
            // it is.
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setBackgroundResource(R.drawable.bg_sheet)
            setContent {
                SyverixAppTheme {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(
                                MaterialTheme.colorScheme.surfacePrimary,
                                shape = RoundedCornerShape(Dimens.size4x, Dimens.size4x),
                            ),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        ScreenContent()
                    }
                }
            }
        }
    }

    /**
     * Stretches the BottomSheet to the full height of its parent.
     */
    fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // Assigning the params back to the view, rather than only changing their height, makes the
        // view request a new layout.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    fun show(manager: FragmentManager) {
        // The canonical name is null for anonymous and local subclasses, in which case the
        // fragment gets no tag.
        super.show(manager, this.javaClass.canonicalName)
    }
}
