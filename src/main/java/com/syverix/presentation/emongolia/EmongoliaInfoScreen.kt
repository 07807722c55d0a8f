/*
 * Renders the e-Mongolia verification card. A logo header sits above a padded column holding a
 * bold title, a row with a verified icon, an optional message row with a calendar icon, and an
 * optional link button. Only two fields of EmongoliaInfoState change what is shown: verifyMsg and
 * showLinkButton. The screen keeps no state of its own and passes link-button clicks up through
 * onLinkMyAccountClick.
 */
package com.syverix.presentation.emongolia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.bazaraki.R
import com.syverix.icons._24.Card24
import com.syverix.icons._24.card.IcVerifiedFill
import com.syverix.palette.TextPrimaryLinkLight
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens

@Composable
fun EmongoliaInfoScreen(
    state: EmongoliaInfoState,
    onLinkMyAccountClick: () -> Unit,
) {
    // Clipping the outer column rounds the corners of both the logo and the text below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Dimens.size2x))
    ) {
        // The logo stays outside the padded column, so the padding does not inset it.
        EmongoliaLogo()
        Column(modifier = Modifier.padding(Dimens.size4x)) {
            Text(
                text = stringResource(R.string.this_account_is_verified_by_e_mongolia),
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.appTypography.h3.bold,
            )

            Spacer(modifier = Modifier.height(Dimens.size5x))

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Align.Top overrides the row's centered alignment for the icon alone, so the icon
                // stays level with the first line when the text wraps.
                Image(
                    imageVector = Card24.IcVerifiedFill,
                    contentDescription = null,
                    modifier = Modifier
                        .size(Dimens.iconSizeS)
                        .align(Alignment.Top),
                    colorFilter = ColorFilter.tint(TextPrimaryLinkLight)
                )
                Spacer(modifier = Modifier.width(Dimens.size2x))
                Text(
                    text = stringResource(R.string.this_account_has_a_verified_association_with_e_mongolia),
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.appTypography.body1,
                )
            }

            Spacer(modifier = Modifier.height(Dimens.size4x))

            // A null verifyMsg drops the whole calendar row, while the spacer above it is still
            // drawn.
            if (state.verifyMsg != null) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The 2.dp top padding adds to the Top alignment and nudges the small icon
                    // down toward the text's first line.
                    Icon(
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .size(Dimens.iconSizeS)
                            .align(Alignment.Top),
                        painter = painterResource(R.drawable.ic_calendar_fill_16),
                        contentDescription = "verify since",
                        tint = MaterialTheme.colorScheme.onPrimary,
                    )
                    Spacer(modifier = Modifier.width(Dimens.size2x))
                    Text(
                        text = state.verifyMsg,
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.appTypography.body1,
                    )
                }
            }

            // With showLinkButton false, both the extra gap and the button are left out, so the
            // card ends after the bottom spacer.
            if (state.showLinkButton) {
                Spacer(modifier = Modifier.height(Dimens.size9x))

                LinkMyAccount(onLinkMyAccountClick)
            }

            // This bottom gap is drawn in every state, whether or not the button is shown.
            Spacer(modifier = Modifier.height(Dimens.size8x))
        }
    }
}
