/*
 * Draws one Material 3 button showing an icon, a small gap and a localized title. By default it
 * uses the list drawable and the list menu string, and the caller supplies the click handler and
 * may replace either default. Its colors come from the app palette extensions on the color scheme,
 * with separate colors for the disabled state. Its size and spacing come from the shared Dimens
 * scale.
 */
package com.syverix.presentation.newbuilding.map.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.syverix.bazaraki.R
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.surfaceSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textTertiary
import com.syverix.storybook.components.ButtonIcon
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

@Composable
fun ViewTypeButton(
    modifier: Modifier = Modifier,
    icon: ImageVector = ImageVector.vectorResource(R.drawable.ic_list),
    @StringRes titleRes: Int = R.string.menu_list,
    onClick: () -> Unit
) {
    // The width wraps to fit the title while the height stays fixed at Dimens.size10x. A 35.dp
    // corner radius rounds both ends into a pill whenever that height is at most 70 dp.
    Button(
        modifier = modifier
            .wrapContentWidth()
            .height(Dimens.size10x),
        shape = RoundedCornerShape(35.dp),
        contentPadding = PaddingValues(horizontal = Dimens.size4x),
        elevation = ButtonDefaults.buttonElevation(Dimens.size1x),
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.surfaceSecondary,
            contentColor = MaterialTheme.colorScheme.textPrimary,
            disabledContainerColor = MaterialTheme.colorScheme.backgroundTertiary,
            disabledContentColor = MaterialTheme.colorScheme.textTertiary
        ),
    ) {
        // Button places its content in a Row, so the icon, spacer and text sit side by side, with
        // a gap of Dimens.size2x between icon and text.
        ButtonIcon(icon)
            Spacer(Modifier.width(Dimens.size2x))
            Text(
                text = stringResource(titleRes),
                style = MaterialTheme.appTypography.body1.medium
            )
        }
    }
