/*
 * Holds an observable flag for whether a dialog is shown, with show, hide and a Saver that stores
 * and restores the flag.
 */
package com.aldenex.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusManager

class DialogState(initialState: Boolean) {

  var showing by mutableStateOf(initialState)

  val isShowing: Boolean get() = showing

  fun show() {
    if (showing) return
    showing = true
  }

  /**
   * Focus is cleared before the flag drops, so focus is released while the dialog is still shown.
   */
  fun hide(focusManager: FocusManager? = null) {
    focusManager?.clearFocus()
    showing = false
  }

  companion object {
    fun Saver(): Saver<DialogState, *> = Saver(
        save = { it.showing },
        restore = { DialogState(it) }
    )
  }
}
