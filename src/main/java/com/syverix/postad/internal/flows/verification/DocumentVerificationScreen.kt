/*
 * Builds a Compose document-verification screen whose top bar and bottom action area are driven by
 * server-supplied ActionBar and BottomControl data, plus reusable step-illustration pieces.
 * DocumentVerificationScreen sends back and next-step taps through one onAction callback as
 * DocumentVerificationEvent values, so the caller handles navigation and supplies the isWorking
 * flag. StepBlock lays out an image above a row holding a label and its text, and passes the label
 * to StepBadge to draw it in a small circle.
 */
package com.syverix.postad.internal.flows.verification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.bdui.items.domain.controls.ActionBar
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.components.buttons.AppButtonStack
import com.syverix.designsystem.components.topappbar.AppTopAppBar
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.ButtonType
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.palette.iconPrimary
import com.syverix.palette.textInverted
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.postad.R
import com.syverix.postad.internal.rememberThrottledClick
import com.syverix.typography.appTypography
import com.syverix.typography.bold

/**
 * The screen holds no state of its own, so every visible change comes from new bar, controls or
 * isWorking values that the caller passes in after handling an event.
 */
@Composable
fun DocumentVerificationScreen(
    bar: ActionBar? = null,
    controls: List<BottomControl> = emptyList(),
    isWorking: Boolean = false,
    onAction: (DocumentVerificationEvent) -> Unit
) {
    // Only the first control is shown and later entries in controls are ignored. An empty list
    // hides the button, but the footer below still renders.
    val primaryAction = controls.firstOrNull()
    // When bar is null the top bar shows an empty title, but the back icon still sends
    // OnBackClick.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            AppTopAppBar(
                title = bar?.title ?: "",
                icon = ArrowsAndActions24.IcArrowBackShort,
                onIconClick = { onAction(DocumentVerificationEvent.OnBackClick) },

                )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(DsTheme.colors.background.primary)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (primaryAction != null) {
                    // The tap goes through rememberThrottledClick, and its result is the handler
                    // given to the button. The event carries the chosen control so the caller
                    // knows which action fired.
                    val onNextClick = rememberThrottledClick(
                        onClick = { onAction(DocumentVerificationEvent.NextStepClick(primaryAction)) }
                    )
                    AppButtonStack {
                        // The button is disabled when isWorking is true or when the control's
                        // isEnabled is false. For example, isWorking false with isEnabled false
                        // gives a disabled button with no loading state, while isWorking true
                        // shows loading whatever isEnabled says.
                        AppButton(
                            text = primaryAction.title,
                            onClick = onNextClick,
                            type = ButtonType.Primary,
                            isLoading = isWorking,
                            enabled = !isWorking && primaryAction.isEnabled
                        )
                    }
                }
                    // The attribution footer sits below the button and is shown whether or not a
                    // primary control exists.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The logo has a fixed 140 by 21 dp size and a null contentDescription, so
                        // accessibility services treat it as decorative.
                        Image(
                            painter = painterResource(R.drawable.img_powered_by_yoti),
                            contentDescription = null,
                            modifier = Modifier.size(width = 140.dp, height = 21.dp)
                        )
                        Text(
                            text = stringResource(R.string.docs_have_been_verified_contact_sellers),
                            style = MaterialTheme.appTypography.captionMd,
                            color = MaterialTheme.colorScheme.textSecondary
                        )
                    }
            }
        },
        containerColor = DsTheme.colors.background.primary
    ) { }
}

/**
 * Renders one illustrated step: an image on top, then a badge and its caption side by side. The
 * caller chooses the drawable, the badge text and the outer modifier.
 */
@Composable
fun StepBlock(
    imageRes: Int,
    badge: String,
    text: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The image fills the width and takes its height from a 1.64 width-to-height ratio, so a
        // 328 dp wide block gets a 200 dp tall image. Crop fills that box and trims any overflow,
        // and the corners are then clipped to 8 dp.
        Image(
            painter = painterResource(imageRes),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.64f)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            StepBadge(text = badge)
            Text(
                text = text,
                style = MaterialTheme.appTypography.body2,
                color = MaterialTheme.colorScheme.textPrimary
            )
        }
    }
}

@Composable
fun StepBadge(text: String) {
    // The badge is a fixed 20 dp circle in the primary icon colour. The Box centres the
    // inverted-colour text inside it.
    Surface(
        modifier = Modifier.size(20.dp),
        shape = CircleShape,
        color = MaterialTheme.colorScheme.iconPrimary
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                style = MaterialTheme.appTypography.captionMd.bold,
                color = MaterialTheme.colorScheme.textInverted
            )
        }
    }
}
