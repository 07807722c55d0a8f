/*
 * Base for bottom-sheet dialogs whose content is written in Compose. onCreateView returns a
 * ComposeView with the sheet background drawable. It wraps the content in the app theme and a
 * full-width box with rounded top corners, then renders the subclass's ScreenContent inside. On
 * show, the sheet is expanded, optionally set to full height, and its drag flag is taken from the
 * overridable properties.
 */
package com.aldenex.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syverix.palette.surfacePrimary
import com.aldenex.Dimens
import com.aldenex.R
import com.aldenex.theme.SyverixAppTheme

abstract class BaseComposeBottomSheetDialogFragment : BottomSheetDialogFragment() {

    open val isFullScreen = false
    open val isDraggable = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The sheet is looked up only after the dialog is shown. If the cast or the lookup fails,
        // the listener returns without touching the sheet.
        dialog.setOnShowListener() {
            val bottomSheet =
                (it as? BottomSheetDialog)?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
                    ?: return@setOnShowListener
            val behavior = BottomSheetBehavior.from(bottomSheet)

            if (isFullScreen) {
                setupFullHeight(bottomSheet)
            }
            // The sheet is expanded on every show, whatever isFullScreen says, so it opens at its
            // full content height rather than its peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            behavior.isDraggable = isDraggable
        }

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setBackgroundResource(R.drawable.bg_sheet)
            setContent {
                SyverixAppTheme {
                    // The Box paints surfacePrimary with only the top corners rounded by
                    // Dimens.size4x and wraps its content height. isFullScreen stretches the outer
                    // sheet, not this box.
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(
                            color = MaterialTheme.colorScheme.surfacePrimary,
                            shape = RoundedCornerShape(topStart = Dimens.size4x, topEnd = Dimens.size4x)
                        )) {
                        ScreenContent()
                    }
                }
            }
        }
    }

    /**
     * Subclasses supply the sheet body here. It is composed inside SyverixAppTheme, so any
     * MaterialTheme values read there come from that theme.
     */
    @Composable
    abstract fun ScreenContent()

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    fun show(manager: FragmentManager) {
        super.show(manager, this::class.java.canonicalName)
    }
}
