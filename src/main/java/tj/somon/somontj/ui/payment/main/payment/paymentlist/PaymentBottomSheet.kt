/*
 * Moves focus to a requester, then asks the software keyboard to show.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentlist

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

private fun requestFocusAndShowKeyboard(
    focusRequester: FocusRequester,
    keyboard: SoftwareKeyboardController?,
) {
    focusRequester.requestFocus()
    // A null controller leaves only the focus change.
    keyboard?.show()
}
