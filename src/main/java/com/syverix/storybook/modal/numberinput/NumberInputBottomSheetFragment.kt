/*
 * Shows a bottom sheet for entering a number. newInstance stores a NumberInputScreenInfo as the
 * fragment arguments, and ScreenContent reads it back to drive NumberInputScreen. The entered text
 * is passed to the callback set with setOnResultAction, and then the sheet dismisses itself. The
 * callback lives in a field and is not part of the arguments.
 */
package com.syverix.storybook.modal.numberinput

import android.os.Build
import androidx.compose.runtime.Composable
import com.syverix.storybook.common.BaseComposeBottomSheetDialogFragment

class NumberInputBottomSheetFragment: BaseComposeBottomSheetDialogFragment() {
    private var onResultAction: ((String) -> Unit)? = null

    @Composable
    override fun ScreenContent() {
        // Uses the same API-level split as the multi-select sheet. The bundle must hold the info
        // under its class name, otherwise error throws IllegalStateException.
        val state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                NumberInputScreenInfo::class.java.name,
                NumberInputScreenInfo::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<NumberInputScreenInfo>(
                NumberInputScreenInfo::class.java.name
            )
        } ?: error("Required value was null.")

        // Each info field maps to one screen parameter, and keyboardType is converted through
        // toKeyboardType.
        NumberInputScreen(
            title = state.title,
            initialValue = state.value,
            buttonText = state.button,
            placeholder = state.placeholder,
            thousandsSeparator = state.thousandSeparator,
            decimalSeparator = state.decimalSeparator,
            maxLength = state.maxDecimals,
            keyboardType = state.keyboardType.toKeyboardType()
        ) { result ->
            onResultAction?.invoke(result)
            // Dismisses only after the callback has run or been skipped as null.
            dismiss()
        }
    }

    companion object {
        fun newInstance(
            state: NumberInputScreenInfo
        ): NumberInputBottomSheetFragment = NumberInputBottomSheetFragment().apply {
            // toBundle must store the info under the class-name key that ScreenContent looks up.
            arguments = state.toBundle()
        }
    }

    fun setOnResultAction(action: ((String) -> Unit)?) {
        this.onResultAction = action
    }
}
