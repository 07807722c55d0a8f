/*
 * Builds a full-width promo dialog in Compose: a tinted header with a gift image, a centered
 * title, a dot-bulleted list and a column of action buttons, all in one scrollable column.
 * GiveawayPromoInfoDialog puts the pieces together and calls the private PromoInfoHeader and
 * PromoBulletRow. The dialog only renders; every action goes back to the caller through
 * onPrimaryClick and onSecondaryClick, and the dialog holds no state of its own beyond the scroll
 * position.
 */
package com.syverix.reviewpromo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.syverix.designsystem.theme.DsTheme
import com.syverix.palette.moreColorLime100
import com.syverix.palette.moreColorLime500
import com.syverix.reviewpromo.resources.Res
import com.syverix.reviewpromo.resources.giveaway_promo_gift
import com.syverix.storybook.components.buttons.GhostButton
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import kotlinx.collections.immutable.ImmutableList
import org.jetbrains.compose.resources.painterResource

/**
 * Internal rather than private, so other code in this module can read the header height; changing
 * it also changes how much of the gift image stays visible.
 */
internal val PROMO_INFO_HEADER_HEIGHT = 180.dp
private val PROMO_INFO_GIFT = 200.dp
/**
 * Vertical shift applied to the gift image; a positive value moves it down, below the header's
 * bottom edge, where clipToBounds cuts it off.
 */
private val PROMO_INFO_GIFT_OFFSET_Y = Dimens.size10x

/**
 * Full-width promo dialog: gift header, title, bullet list, a primary button
 * and an optional ghost button shown only when its text is not blank.
 */
@Composable
fun GiveawayPromoInfoDialog(
    title: String,
    bullets: ImmutableList<String>,
    primaryButtonText: String,
    onPrimaryClick: () -> Unit,
    secondaryButtonText: String?,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
    primaryButtonTestTag: String? = null,
    secondaryButtonTestTag: String? = null,
) {
    // Dismissing the dialog by back press or an outside tap calls onPrimaryClick, so it behaves
    // like the primary button; callers must not treat that callback as confirmation-only.
    Dialog(
        onDismissRequest = onPrimaryClick,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
        // The disabled platform width lets this Surface span the screen, less the size2x
        // horizontal padding on each side.
        Surface(
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.size2x),
            shape = RoundedCornerShape(Dimens.size4x),
            color = DsTheme.colors.surface.primary,
        ) {
            // Scrolling covers the header as well as the text, so on short screens the buttons
            // stay reachable.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PromoInfoHeader()

                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimens.size4x)
                            .padding(top = Dimens.size5x, bottom = Dimens.size5x),
                    verticalArrangement = Arrangement.spacedBy(Dimens.size5x),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Only the title is centered; the bullets and buttons below keep start
                        // alignment.
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = title,
                            color = DsTheme.colors.textAndIcon.primary,
                            style = MaterialTheme.appTypography.h3.bold,
                            textAlign = TextAlign.Center,
                        )

                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Bullets come out in list order; an empty list leaves an empty inner
                            // column, while the size2x gap after the title stays.
                            bullets.forEach { bulletText ->
                                PromoBulletRow(text = bulletText)
                            }
                        }
                    }

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(Dimens.size3x),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The test tag is added only when a tag string is given; a null tag adds
                        // the empty Modifier, so the button keeps just fillMaxWidth.
                        PrimaryButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .then(
                                    if (primaryButtonTestTag != null) {
                                        Modifier.testTag(primaryButtonTestTag)
                                    } else {
                                        Modifier
                                    },
                                ),
                            text = primaryButtonText,
                            onClick = onPrimaryClick,
                        )

                        // A null, empty or whitespace-only label hides the secondary button
                        // entirely, so onSecondaryClick can never fire. The check also smart-casts
                        // the label to a non-null String for the call below.
                        if (!secondaryButtonText.isNullOrBlank()) {
                            GhostButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .then(
                                        if (secondaryButtonTestTag != null) {
                                            Modifier.testTag(secondaryButtonTestTag)
                                        } else {
                                            Modifier
                                        },
                                    ),
                                text = secondaryButtonText,
                                onClick = onSecondaryClick,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one bullet as a small filled dot next to wrapping body text, both in the primary text
 * colour.
 */
@Composable
private fun PromoBulletRow(
    text: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.Top,
    ) {
        // The top padding of size2x moves the size1x dot down so it sits near the first text line
        // instead of at the row's top edge; Alignment.Top keeps it there when the text wraps to
        // several lines.
        Box(
            modifier =
                Modifier
                    .padding(top = Dimens.size2x)
                    .size(Dimens.size1x)
                    .clip(CircleShape)
                    .background(DsTheme.colors.textAndIcon.primary),
        )
        // weight(1f) gives the text all width left after the dot and the gap, so long bullets wrap
        // instead of pushing the row wider.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = DsTheme.colors.textAndIcon.primary,
            style = MaterialTheme.appTypography.body1,
        )
    }
}

/**
 * Draws the fixed-height coloured band at the top of the dialog, with the gift image anchored to
 * its bottom centre.
 */
@Composable
private fun PromoInfoHeader(modifier: Modifier = Modifier) {
    // The two backgrounds stack: first the solid lime100 fill, then a vertical gradient on top
    // that runs from lime500 at 40% alpha at the top to transparent at the bottom.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(PROMO_INFO_HEADER_HEIGHT)
                .clipToBounds()
                .background(moreColorLime100)
                .background(
                    Brush.verticalGradient(
                        colors =
                            listOf(
                                moreColorLime500.copy(alpha = 0.4f),
                                Color.Transparent,
                            ),
                    ),
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it. The image is aligned to the bottom centre, then offset downward; the part that goes
        // past the header's bottom is clipped.
        Image(
            painter = painterResource(Res.drawable.giveaway_promo_gift),
            contentDescription = null,
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = PROMO_INFO_GIFT_OFFSET_Y)
                    .size(PROMO_INFO_GIFT),
            contentScale = ContentScale.Fit,
        )
    }
}
