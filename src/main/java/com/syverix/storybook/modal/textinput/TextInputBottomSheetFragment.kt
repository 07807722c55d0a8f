/*
 * Shows a Compose text input bottom sheet set up from an InputScreenInfo in the fragment
 * arguments. newInstance stores the info with toBundle, and ScreenContent reads it back under the
 * class-name key. On submit, the text goes to the callback from setOnResultAction and then the
 * sheet dismisses.
 */
package com.syverix.storybook.modal.textinput

import android.os.Build

import androidx.compose.runtime.Composable

import com.syverix.storybook.common.BaseComposeBottomSheetDialogFragment

class TextInputBottomSheetFragment : BaseComposeBottomSheetDialogFragment() {
    /**
     * The callback lives only in this field, not in the arguments. When it is null the entered
     * text is dropped, but the sheet still dismisses.
     */
    private var onResultAction: ((String) -> Unit)? = null

    @Composable
    override fun ScreenContent() {
        val arguments = requireNotNull(arguments)
        // The typed getParcelable overload exists only from API 33. Older versions use the
        // deprecated untyped call.
        val inputInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(InputScreenInfo::class.java.name, InputScreenInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<InputScreenInfo>(InputScreenInfo::class.java.name)
        }
        // This throws IllegalArgumentException if the arguments hold no info under that key.
        requireNotNull(inputInfo)

        val title = inputInfo.title
        val value = inputInfo.value
        val placeholder = inputInfo.placeholder
        val button = inputInfo.button

        val keyboardType = inputInfo.keyboardType.toKeyboardType()
        val minLines = inputInfo.minLines
        val maxLines = inputInfo.maxLines
        TextInputScreen(
            title = title,
            initialValue = value,
            buttonText = button,
            minLines = minLines,
            maxLines = maxLines,
            stringRes = placeholder,
            keyboardType = keyboardType
        ) {
            // The callback runs before dismiss, so it receives the text while the fragment is
            // still showing.
            onResultAction?.invoke(it)
            dismiss()
        }
    }

    fun setOnResultAction(block: ((String) -> Unit)?) {
        onResultAction = block
    }

    companion object {
        fun newInstance(state: InputScreenInfo): TextInputBottomSheetFragment {
            val textInputBottomSheetFragment = TextInputBottomSheetFragment()
            textInputBottomSheetFragment.arguments = state.toBundle()
            return textInputBottomSheetFragment
        }
    }

}
