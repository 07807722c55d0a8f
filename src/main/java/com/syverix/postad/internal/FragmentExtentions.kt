/*
 * Shows a material dialog explaining camera use whose button, labelled with the gallery rationale
 * text, runs the action; requireContext throws if the fragment is detached.
 */
package com.syverix.postad.internal

import androidx.fragment.app.Fragment
import com.syverix.postad.R
import com.aldenex.DialogProvider

fun Fragment.showCameraPermissionRationaleDialog(
    onPositiveClickAction: () -> Unit,
) {
    DialogProvider.showMaterialDialog(
        requireContext(),
        getString(R.string.camera_rationale_dialog_title),
        getString(R.string.camera_rationale_dialog_desc),
        getString(R.string.gallery_permission_rational_btn_text),
        { onPositiveClickAction() },
    )
}
