/*
 * Compose pieces for the e-Mongolia auth sheet: a full-width logo above a primary button labelled
 * from R.string.link_account, whose click is passed through unchanged.
 */
package com.syverix.presentation.emongolia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.bazaraki.R
import com.syverix.storybook.components.buttons.PrimaryButton
import com.aldenex.Dimens

/** The e-Mongolia logo heading both e-Mongolia sheets. */
@Composable
fun EmongoliaLogo() {
    // FillWidth scales the drawable to the full width and keeps its aspect ratio, so its height
    // follows the screen width; the null description leaves it out of accessibility announcements.
    Image(
        painter = painterResource(R.drawable.ic_emongolia),
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
        modifier = Modifier.fillMaxWidth(),
    )
}

/** Full-width button that starts linking the account with e-Mongolia. */
@Composable
fun LinkMyAccount(onClick: () -> Unit) {
    PrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.link_account),
        onClick = onClick,
    )
}

/** Sheet offering a signed-in user to link the account with e-Mongolia. */
@Composable
fun EmongoliaAuthScreen(
    viewState: EmongoliaAuthState,
    onButtonClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        EmongoliaLogo()
        // Only the button is inset by Dimens.size4x, so the logo runs edge to edge.
        Column(modifier = Modifier.padding(Dimens.size4x)) {
            LinkMyAccount(onButtonClick)
        }
    }
}
