/*
 * Draws a full-width apply button padded above the navigation bar, with the current ad count as
 * subtext and a spinner while the count is loading.
 */
package com.syverix.carsmultiselect.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.carsmultiselect.ui.model.CountState
import com.syverix.carsmultiselect.ui.resources.Res
import com.syverix.carsmultiselect.ui.resources.cars_ms_apply
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton

@Composable
fun ApplyBar(
    state: CountState,
    onClick: () -> Unit,
    serverText: String? = "",
    modifier: Modifier = Modifier
) {
    // Only a Value state with a non-blank label yields subtext; Loading, any other state or a
    // blank label gives null.
    val count = (state as? CountState.Value)?.label?.takeIf { it.isNotBlank() }

    // The button is disabled and shows its loading indicator in exactly the same case, while the
    // count is Loading.
    PrimaryButton(
        text = serverText(serverText, Res.string.cars_ms_apply),
        subtext = count,
        isLoading = state is CountState.Loading,
        enabled = state !is CountState.Loading,
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = Dimens.size4x, vertical = Dimens.size3x),
    )
}
