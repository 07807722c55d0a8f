/*
 * Helpers for the banned case: detect an HTTP 403 PostAdApiException, read its server message, and
 * show a blocking dialog that closes the activity.
 */
package com.syverix.postad.internal

import androidx.fragment.app.Fragment
import com.syverix.postad.R
import com.aldenex.DialogProvider

/**
 * Any other Throwable type, or any other code, returns false.
 */
internal fun Throwable.isPostAdBanned(): Boolean =
    (this as? PostAdApiException)?.code == 403

internal fun Throwable.getPostAdServerMessage(): String? =
    (this as? PostAdApiException)?.serverMessage?.takeIf { it.isNotBlank() }

internal fun Fragment.showBannedDialogAndFinish(message: String) {
    // Not cancelable, so the only way out is the button, which finishes the host activity if the
    // fragment is still attached.
    DialogProvider.showMaterialDialog(
        context = requireContext(),
        message = message,
        positiveButtonText = getString(R.string.post_ad_banned_close_btn),
        positiveButtonAction = { activity?.finish() },
        isCancelable = false,
    )
}
