/*
 * Renders the body of a bottom sheet as a centered column: a decorative icon, a title, two lines
 * of explanatory text, a contact line and a full-width gradient button. All text comes from string
 * resources, and the composable keeps no state of its own. Its only output is one ButtonClicked
 * event, sent through onEvent when the button is tapped.
 */
package com.syverix.home_evaluation.flow_success.presentation

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.syverix.bazaraki.R
import com.syverix.palette.greyscale200
import com.syverix.palette.textInverted
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens

/**
 * The caller decides what the button press does, because this function only forwards
 * HomeEvaluationSuccessBottomSheetEvent.ButtonClicked.
 */
@Composable
fun HomeEvaluationSuccessBottomSheetScreen(
    onEvent: (HomeEvaluationSuccessBottomSheetEvent) -> Unit
) {
    // The horizontal padding insets every child. CenterHorizontally centers the children that wrap
    // their width (the icon and the title), while the full-width texts center themselves through
    // TextAlign.Center.
    Column(
        modifier = Modifier.padding(horizontal = Dimens.size4x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it. The two padding calls stack, giving size8x above and below and size15x on each side.
        Icon(
            painter = painterResource(R.drawable.ic_hands_heart),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = Dimens.size8x)
                .padding(horizontal = Dimens.size15x),
            tint = greyscale200
        )
        // The title wraps its content width, so the column's alignment centers it rather than a
        // textAlign.
        Text(
            text = stringResource(id = R.string.widget_home_evaluation_success_screen_title),
            modifier = Modifier.padding(top = Dimens.size2x),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.medium
        )
        Text(
            text = stringResource(id = R.string.widget_home_evaluation_success_screen_description),
            modifier = Modifier
                .padding(top = Dimens.size2x)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body1
        )
        // The size4x top padding separates this line from the description. The email line below
        // has no top padding, so the two read as one block.
        Text(
            text = stringResource(id = R.string.widget_home_evaluation_success_screen_write_us),
            modifier = Modifier
                .padding(top = Dimens.size4x)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.textSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body1
        )
        // The color follows isSystemInDarkTheme, which is the device setting rather than
        // MaterialTheme.colorScheme, so an app-level theme override does not change it.
        Text(
            text = stringResource(id = R.string.widget_home_evaluation_success_screen_write_us_email),
            modifier = Modifier.fillMaxWidth(),
            color = if (isSystemInDarkTheme()) Color(0xFF26B262) else Color(0xFF136938),
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.body1
        )
        // remember(onEvent) reuses the same click lambda across recompositions until onEvent
        // changes. clip comes before paint in the chain, so the gradient is drawn inside the
        // rounded corners. The inner Text sets its own color, so contentColor does not reach it.
        Button(
            onClick = remember(onEvent) {
                { onEvent(HomeEvaluationSuccessBottomSheetEvent.ButtonClicked) }
            },
            modifier = Modifier
                .padding(top = Dimens.size12x, bottom = Dimens.size8x)
                .fillMaxWidth()
                .height(Dimens.buttonSize)
                .clip(shape = RoundedCornerShape(Dimens.size3x))
                .paint(
                    painter = painterResource(id = R.drawable.home_evaluation_gradient_background),
                    contentScale = ContentScale.FillBounds
                )
                .fillMaxWidth(),
            // Transparent container so the gradient background painted on the modifier shows through
            colors = ButtonColors(
                containerColor = Color.Transparent,
                contentColor = MaterialTheme.colorScheme.textInverted,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = Color.Transparent
            ),
            content = {
                Text(
                    text = stringResource(id = R.string.widget_home_evaluation_success_screen_button),
                    color = Color.White,
                    style = MaterialTheme.appTypography.body1.medium
                )
            }
        )
    }
}
