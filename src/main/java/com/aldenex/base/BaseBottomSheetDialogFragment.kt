/*
 * Base for bottom-sheet dialogs built from a view binding. onCreateView inflates the layout
 * through the supplied Inflate function, onViewCreated hands the binding to the subclass's
 * initWidget, and onDestroyView clears it again. When the dialog is shown, the sheet is expanded,
 * optionally stretched to full height, and made draggable or not from the overridable flags.
 */
package com.aldenex.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldenex.R

abstract class BaseBottomSheetDialogFragment<BINDING : ViewBinding>(private val inflate: Inflate<BINDING>) :
    BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so subclasses should not read it
     * outside that window.
     */
    var binding: BINDING? = null

    open val isFullScreen = false
    open val isDraggable = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The sheet view exists only once the dialog is shown. If the dialog is not a
        // BottomSheetDialog or the view is missing, the sheet is left unchanged.
        dialog.setOnShowListener() {
            val bottomSheet =
                (it as? BottomSheetDialog)?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
                    ?: return@setOnShowListener
            val behavior = BottomSheetBehavior.from(bottomSheet)

            if (isFullScreen) {
                setupFullHeight(bottomSheet)
            }
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            behavior.isDraggable = isDraggable
        }

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so the dialog created afterwards uses the sheet
        // theme.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.also { initWidget(it) }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    abstract fun initWidget(binding: BINDING)

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    fun show(manager: FragmentManager) {
        // Tags the fragment with the subclass's canonical name, which is null for anonymous or
        // local classes.
        super.show(manager, this::class.java.canonicalName)
    }
}
