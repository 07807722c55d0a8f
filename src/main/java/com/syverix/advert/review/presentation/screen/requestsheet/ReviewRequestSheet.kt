/*
 * Renders a bottom sheet that asks the user to review a deal on an advert, and turns its clicks
 * into view-model events and navigation callbacks. The public entry point gets a Hilt view model,
 * binds it to the place and rubric, and listens for navigation events, which it maps onto the
 * caller's lambdas. It also collects UI state and passes the sheet model to a stateless content
 * composable. The content shows a title, an optional promo banner, the advert card, one or two
 * action buttons and a close icon. In light theme, a modifier reserves space above the sheet and
 * paints a blurred shadow there.
 */
package com.syverix.advert.review.presentation.screen.requestsheet

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import coil3.compose.AsyncImage
import com.syverix.advert.review.R
import com.syverix.advert.review.domain.model.ReviewRequestSheet
import com.syverix.advert.review.domain.model.ReviewSheetAdvert
import com.syverix.advert.review.domain.model.ReviewSheetPlace
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.icClose16
import com.syverix.palette.getAlphaBlack60
import com.syverix.palette.isLight
import com.syverix.reviewpromo.GiveawayPromoBanner
import com.syverix.reviewpromo.GiveawayPromoInfoDialog
import com.syverix.typography.appTypography
import com.syverix.typography.getBold
import com.syverix.typography.getMedium
import com.aldenex.Dimens
import com.aldenex.viewmodel.provideNavigation
import com.aldenex.viewmodel.provideUIState

/**
 * Top padding added above the sheet only when the shadow is enabled, so the blur and the
 * upward-shifted layer have room to draw.
 */
private val SheetTopShadowReserve = Dimens.size5x

@Composable
fun ReviewRequestSheet(
    place: ReviewSheetPlace,
    rubricId: Int?,
    onOpenAdvert: (advertId: Int) -> Unit,
    onLaunchDealOutcome: (
        advertId: Int,
        leadId: Int,
        dealCompleted: Boolean,
        channel: String,
        view: String,
    ) -> Unit,
    onOpenRateForm: (
        advertId: Int,
        leadId: Int,
        channel: String,
        view: String,
    ) -> Unit,
    onOpenHelp: (url: String) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so recomposition keeps
    // the same view model and its state.
    val viewModel: ReviewRequestSheetViewModel = hiltViewModel()

    // Keyed on both inputs, so the view model is bound again whenever the place or the rubric
    // changes, not on every recomposition.
    LaunchedEffect(place, rubricId) {
        viewModel.bind(place, rubricId)
    }

    // The Unit key starts the navigation collector once while this composable stays in the
    // composition. Each event type is forwarded field by field to the matching caller callback.
    LaunchedEffect(Unit) {
        viewModel.provideNavigation { event ->
            when (event) {
                is NavReviewRequestSheetEvent.OpenAdvert -> onOpenAdvert(event.adId)
                is NavReviewRequestSheetEvent.LaunchDealOutcome -> {
                    onLaunchDealOutcome(
                        event.advertId,
                        event.leadId,
                        event.dealCompleted,
                        event.channel,
                        event.view,
                    )
                }
                is NavReviewRequestSheetEvent.OpenRateForm -> {
                    onOpenRateForm(
                        event.advertId,
                        event.leadId,
                        event.channel,
                        event.view,
                    )
                }
            }
        }
    }

    // Recomposes whenever the view model emits new UI state.
    val state by viewModel.provideUIState().collectAsState()
    // Until the state holds a sheet, nothing is drawn and neither the content nor the promo dialog
    // is shown.
    val sheet = state.sheet ?: return
    // Saved across configuration changes, so an open promo info dialog is still open after, for
    // example, a rotation.
    var showPromoInfo by rememberSaveable { mutableStateOf(false) }

    val promo = sheet.promo

    // Yes, No, advert and dismiss clicks go to the view model as events. The promo info tap only
    // flips local state and never reaches the view model.
    ReviewRequestSheetContent(
        sheet = sheet,
        onAdvertClick = { viewModel.handleEvent(ReviewRequestSheetEvent.AdvertClick) },
        onCtaYes = { viewModel.handleEvent(ReviewRequestSheetEvent.CtaYesClick) },
        onCtaNo = { viewModel.handleEvent(ReviewRequestSheetEvent.CtaNoClick) },
        onDismiss = { viewModel.handleEvent(ReviewRequestSheetEvent.Dismiss) },
        onPromoInfo = { showPromoInfo = true },
        modifier = modifier,
    )

    val infoSheet = promo?.infoBottomSheet
    // The dialog needs both the flag and an info sheet from the promo. A tap while the promo has
    // no info sheet sets the flag, but nothing appears.
    if (showPromoInfo && infoSheet != null) {
        // The secondary button text is null unless the info sheet enables a help button. Its click
        // opens the help URL only when one is present, then closes the dialog either way.
        GiveawayPromoInfoDialog(
            title = infoSheet.title,
            bullets = infoSheet.bullets,
            primaryButtonText = infoSheet.closeButtonText,
            onPrimaryClick = { showPromoInfo = false },
            secondaryButtonText = if (infoSheet.hasHelpButton) infoSheet.helpButtonText else null,
            onSecondaryClick = {
                infoSheet.helpButtonUrl?.let(onOpenHelp)
                showPromoInfo = false
            },
            primaryButtonTestTag = "promo_info_close_button",
            secondaryButtonTestTag = "promo_info_help_button",
        )
    }
}

@Composable
internal fun ReviewRequestSheetContent(
    sheet: ReviewRequestSheet,
    onAdvertClick: () -> Unit,
    onCtaYes: () -> Unit,
    onCtaNo: () -> Unit,
    onDismiss: () -> Unit,
    onPromoInfo: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same theme check drives two things: whether the top shadow is drawn and which background
    // the close button gets.
    val isLight = MaterialTheme.colorScheme.isLight()

    // The shadow modifier comes before the Surface's own shape and color, so it draws behind the
    // sheet's rounded top edge rather than inside it.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .sheetTopShadow(
                cornerRadius = Dimens.size4x,
                shadowColor = Color.Black.copy(alpha = 0.08f),
                enabled = isLight,
            ),
        shape = RoundedCornerShape(topStart = Dimens.size4x, topEnd = Dimens.size4x),
        color = DsTheme.colors.surface.primary,
    ) {
        // The Box lets the close icon sit at the top-end corner, on top of the column's content.
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.size4x),
                verticalArrangement = Arrangement.spacedBy(Dimens.size3x),
            ) {
                // The end padding keeps long titles from running under the close icon drawn in the
                // same corner.
                Text(
                    text = sheet.uiTexts.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = Dimens.size6x),
                    color = DsTheme.colors.textAndIcon.primary,
                    style = MaterialTheme.appTypography.h4.getBold(),
                )
                // The banner appears only when the promo exists and has a plate. Its CTA text is
                // dropped unless the info sheet can be opened, so the banner then shows no CTA.
                sheet.promo?.takeIf { it.hasPlate }?.let { promo ->
                    GiveawayPromoBanner(
                        title = promo.text.orEmpty(),
                        cta = promo.ctaText?.takeIf { promo.canOpenInfoSheet },
                        onClick = onPromoInfo,
                        testTag = "promo_plate_cta",
                    )
                }
                AdvertArea(
                    advert = sheet.advert,
                    onClick = onAdvertClick,
                )
                // Each button has weight 1, so a lone Yes button fills the row and two buttons
                // split it evenly.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.size3x),
                    verticalAlignment = Alignment.Top,
                ) {
                    SheetActionButton(
                        text = sheet.uiTexts.ctaYes,
                        onClick = onCtaYes,
                        modifier = Modifier.weight(1f),
                    )
                    // The No button is drawn only when the texts supply a label for it.
                    sheet.uiTexts.ctaNo?.let { ctaNo ->
                        SheetActionButton(
                            text = ctaNo,
                            onClick = onCtaNo,
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
            }
            // The modifier order sets the layers. A touch target of size12x, inset by size1x, is
            // clipped to a circle and made clickable. Inner padding of size3x then shrinks the
            // visible circular background, and another size1x pads the glyph inside it. The
            // tappable area is therefore larger than the drawn circle.
            Icon(
                painter = rememberVectorPainter(ArrowsAndActions16.icClose16),
                contentDescription = stringResource(R.string.cd_close),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(Dimens.size1x)
                    .size(Dimens.size12x)
                    .clip(CircleShape)
                    .clickable(role = Role.Button, onClick = onDismiss)
                    .padding(Dimens.size3x)
                    .background(
                        if (isLight) getAlphaBlack60() else Color(0xBFFFFFFF),
                        CircleShape,
                    )
                    .padding(Dimens.size1x),
                tint = DsTheme.colors.textAndIcon.invertedWB,
            )
        }
    }
}

@Composable
private fun AdvertArea(
    advert: ReviewSheetAdvert,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Surface's onClick makes the whole card one click target, with the ripple clipped to its
    // rounded shape.
    Surface(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick,
        shape = RoundedCornerShape(Dimens.size4x),
        color = DsTheme.colors.background.secondary,
    ) {
        Row(
            modifier = Modifier.padding(
                start = Dimens.size3x,
                top = Dimens.size2x,
                end = Dimens.size2x,
                bottom = Dimens.size2x,
            ),
            horizontalArrangement = Arrangement.spacedBy(Dimens.size3x),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted text column takes all width left after the fixed-size image and the
            // spacing.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
            ) {
                Text(
                    text = advert.owner,
                    color = DsTheme.colors.textAndIcon.primary,
                    style = MaterialTheme.appTypography.bodyDense.getMedium(),
                )
                Text(
                    text = advert.subtitle,
                    color = DsTheme.colors.textAndIcon.secondary,
                    style = MaterialTheme.appTypography.captionLg,
                )
                Text(
                    text = advert.lastContact,
                    color = DsTheme.colors.textAndIcon.secondary,
                    style = MaterialTheme.appTypography.captionLg,
                )
            }
            // The owner name is passed into the content description. The background fills the slot
            // until Coil draws the loaded image.
            AsyncImage(
                model = advert.imageUrl,
                contentDescription = stringResource(R.string.cd_photo, advert.owner),
                modifier = Modifier
                    .size(Dimens.size17x)
                    .clip(RoundedCornerShape(Dimens.size3x))
                    .background(DsTheme.colors.background.secondary),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

@Composable
private fun SheetActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The fixed height keeps Yes and No aligned when they share the row.
    Button(
        onClick = onClick,
        modifier = modifier.height(Dimens.size12x),
        shape = RoundedCornerShape(Dimens.size3x),
        contentPadding = PaddingValues(horizontal = Dimens.size5x, vertical = Dimens.size3x),
        colors = ButtonDefaults.buttonColors(
            containerColor = DsTheme.colors.button.primary,
        ),
    ) {
        // A single line with an ellipsis keeps long labels from making the button taller.
        Text(
            text = text,
            color = DsTheme.colors.textAndIcon.invertedWB,
            style = MaterialTheme.appTypography.body2.getMedium(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

// Reserves space above the sheet and draws two blurred shadow layers behind it.
private fun Modifier.sheetTopShadow(
    cornerRadius: Dp,
    shadowColor: Color,
    enabled: Boolean,
): Modifier {
    // When disabled, the modifier is returned unchanged, so no top space is reserved and no shadow
    // is drawn.
    if (!enabled) return this
    // The color is converted to an ARGB int once, outside the draw lambda, and reused on every
    // draw.
    val color = shadowColor.toArgb()
    // The padding comes before drawBehind, so the draw size is the sheet area below the reserve
    // and a negative y offset lands in the reserved strip.
    return this
        .padding(top = SheetTopShadowReserve)
        .drawBehind {
            val cornerPx = cornerRadius.toPx()
            // The tight layer uses a 6 dp blur with no offset and hugs the sheet's outline.
            drawSheetShadowLayer(color, cornerPx, 6.dp.toPx(), 0f)
            // The wide layer uses a 16 dp blur, shifted up 4 dp. At a density of 2.0, that is a 32
            // px blur with its rect running from y = -8 to height - 8.
            drawSheetShadowLayer(color, cornerPx, 16.dp.toPx(), (-4f).dp.toPx())
        }
}

private fun DrawScope.drawSheetShadowLayer(
    colorArgb: Int,
    cornerRadiusPx: Float,
    blurPx: Float,
    offsetYPx: Float,
) {
    // drawIntoCanvas reaches the platform canvas, because BlurMaskFilter is set on an
    // android.graphics.Paint rather than a Compose Paint.
    drawIntoCanvas { canvas ->
        val paint = Paint().apply {
            isAntiAlias = true
            color = colorArgb
            // NORMAL blurs the shape both inside and outside its edge by the given radius.
            maskFilter = BlurMaskFilter(
                blurPx,
                BlurMaskFilter.Blur.NORMAL,
            )
        }
        // The rect covers the full draw width and height and is shifted only vertically by
        // offsetYPx. Its corners use the sheet's corner radius, so the shadow follows the rounded
        // top.
        canvas.nativeCanvas.drawRoundRect(
            0f,
            offsetYPx,
            size.width,
            size.height + offsetYPx,
            cornerRadiusPx,
            cornerRadiusPx,
            paint,
        )
    }
}
