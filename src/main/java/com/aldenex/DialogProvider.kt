/*
 * Builds and shows a Material alert dialog in the app's dialog style, with an optional title, a
 * required positive button and an optional negative button.
 */
package com.aldenex

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object DialogProvider {
    fun showMaterialDialog(
        context: Context,
        title: String? = null,
        message: String,
        positiveButtonText: String,
        positiveButtonAction: (() -> Unit)? = null,
        negativeButtonText: String? = null,
        negativeButtonAction: (() -> Unit)? = null,
        isCancelable: Boolean = true
    ) {
        MaterialAlertDialogBuilder(context, R.style.MaterialDialogStyle).apply {
            setCancelable(isCancelable)
            // With a null title the dialog has no title row.
            title?.let { setTitle(title) }
            setMessage(message)
            // Each button runs its action first and then dismisses the dialog, so the dialog
            // closes even when the action is null.
            setPositiveButton(positiveButtonText) { dialog, _ ->
                positiveButtonAction?.invoke()
                dialog.dismiss()
            }
            // The negative button exists only when its text is given; an action without text is
            // ignored.
            negativeButtonText?.let {
                setNegativeButton(negativeButtonText) { dialog, _ ->
                    negativeButtonAction?.invoke()
                    dialog.dismiss()
                }
            }
            show()
        }
    }
}
