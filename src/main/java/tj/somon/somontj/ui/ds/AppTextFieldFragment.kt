/*
 * Shows AppTextAreaScreen for a TextAreaData taken from the fragment's arguments and keeps an
 * editable copy of it in Compose state. Typing replaces only the copy's value field. The Settings
 * button opens AppTextFieldSettingsBottomFragment with the current copy, and whatever it returns
 * on apply replaces the whole copy, so the screen redraws with it.
 */
package tj.somon.somontj.ui.ds

import android.os.Build
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.screens.textfield.AppTextAreaScreen
import com.syverix.storybook.screens.textfield.TextAreaData

class AppTextFieldFragment : BaseDSChildFragment() {

    override val toolbarTitle: String = "App Text Field"

    @Composable
    override fun ScreenContent() {
        // The arguments must hold a TextAreaData keyed by its class name, or requireNotNull throws
        // IllegalStateException. Android 13 and later use the typed getParcelable overload.
        val data = requireNotNull(arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(TextAreaData::class.java.name, TextAreaData::class.java)
            } else {
                bundle.getParcelable(TextAreaData::class.java.name)
            }
        })
        // remember keeps this state across recompositions, so the parsed arguments seed it only on
        // the first composition and later edits are not overwritten.
        val textAreaData = remember {
            mutableStateOf(data)
        }
        Column {
            AppTextAreaScreen(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                data = textAreaData.value,
                onValueChange = { value ->
                    textAreaData.value = textAreaData.value.copy(value = value)
                }
            )
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.size4x, vertical = Dimens.size4x),
                text = "Settings",
                onClick = {
                    val bottomFragment =
                        AppTextFieldSettingsBottomFragment.newInstance(textAreaData.value)
                    bottomFragment.onApplyClickAction = {
                        textAreaData.value = it
                    }
                    bottomFragment.show(childFragmentManager)
                }
            )
        }
    }
}
