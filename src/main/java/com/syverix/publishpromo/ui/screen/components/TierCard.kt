/*
 * Builds the promo tier card: a rounded card with a title plaque straddling its top edge, an
 * optional subtitle, a bullet list and at most one action row. TierCard looks up per-slug styling
 * through the small slug helpers. It then passes the title, plaque style and card background to
 * PromoCardFrame. PromoCardFrame measures the plaque and shifts the card chrome and body down so
 * the plaque overlaps the card's top edge by half its height. The action row shows package
 * coverage when it applies, otherwise the selected tariff, otherwise nothing. Price strings prefer
 * non-blank preformatted text and fall back to formatting the numeric value.
 */
package com.syverix.publishpromo.ui.screen.components

import android.graphics.Shader
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syverix.designsystem.components.avatar.AppAvatar
import com.syverix.designsystem.components.avatar.AppAvatarSize
import com.syverix.designsystem.components.avatar.AppAvatarType
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.icChevronRight16
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.arrowsandactions.icArrowForwardIos
import com.syverix.icons._24.card.icWallet
import com.syverix.palette.backgroundPromoCard
import com.syverix.palette.backgroundPromoPlaqueVip
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.greyscale0
import com.syverix.palette.isLight
import com.syverix.publishpromo.domain.model.PackageCoverage
import com.syverix.publishpromo.domain.model.PromoTariff
import com.syverix.publishpromo.domain.model.PromoTier
import com.syverix.publishpromo.domain.model.TierBullet
import com.syverix.publishpromo.domain.model.WalletInfo
import com.syverix.publishpromo.domain.model.applyTariff
import com.syverix.publishpromo.domain.model.validUntilDisplay
import com.syverix.publishpromo.ui.PromoPriceFormat
import com.syverix.publishpromo.ui.formatPrice
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium

// region VIP Plus colours
internal val VipPlusBulletTint = Color(0xFFC9A24B)
internal val VipPlusCardBackgroundLight = Color(0xFF18181B)
internal val VipPlusCardBackgroundDark = Color(0xFF09090B)
private val VipPlusGradientStart = Color(0xFFDFC997)
private val VipPlusGradientEnd = Color(0xFF956600)
// endregion

// Diagonal gradient across the VIP Plus plaque.
private val VipPlusPlaqueBrush = object : ShaderBrush() {
    // The gradient is rebuilt from the size passed in, so it follows the plaque's measured size.
    // It runs from the top edge at about 51% of the width to the bottom edge at about 75%. On a
    // 200 × 60 plaque that is from (102.9, 0) to (150.8, 60), a mostly vertical fade slanted to
    // the right.
    override fun createShader(size: Size): Shader = LinearGradientShader(
        from = Offset(x = size.width * 0.5147269f, y = 0f),
        to = Offset(x = size.width * 0.75421786f, y = size.height),
        colors = listOf(VipPlusGradientStart, VipPlusGradientEnd),
    )
}

// Plaque outline drawn in a 139.88 × 60 box and scaled to the measured size.
private val VipPlusPlaqueShape = GenericShape { size, _ ->
    val sx = size.width / 139.88f
    // Scale factors map design-box coordinates onto the real size. On a 280 × 60 plaque, sx ≈
    // 2.0017 and sy = 1, so the outline stretches sideways without changing its corner heights.
    val sy = size.height / 60f
    // The path starts on the left edge at y = 12, rounds the top-left corner with radius 12 and
    // runs along the top edge. It then rounds into the right edge, which slants down and to the
    // left.
    moveTo(0f * sx, 12f * sy)
    cubicTo(0f * sx, 5.37258f * sy, 5.37258f * sx, 0f * sy, 12f * sx, 0f * sy)
    lineTo(127.872f * sx, 0f * sy)
    cubicTo(
        135.91f * sx,
        0f * sy,
        141.675f * sx,
        7.74883f * sy,
        139.366f * sx,
        15.4482f * sy,
    )
    // The slanted right edge ends near x = 128.6 rather than at the box width, so the bottom is
    // narrower than the top. The bottom-right and bottom-left corners are rounded before close()
    // rejoins the left edge at y = 12.
    lineTo(128.566f * sx, 51.4482f * sy)
    cubicTo(
        127.043f * sx,
        56.524f * sy,
        122.371f * sx,
        60f * sy,
        117.072f * sx,
        60f * sy,
    )
    lineTo(12f * sx, 60f * sy)
    cubicTo(
        5.37258f * sx,
        60f * sy,
        0f * sx,
        54.6274f * sy,
        0f * sx,
        48f * sy,
    )
    close()
}

// region Plaque / row metrics
internal val PlaqueHeight = 60.dp
internal val PlaqueMinWidth = 138.dp
internal val PlaqueSideInset = AppSpacing.Core.s4
internal val TierPlaqueFontSize = 45.sp
internal val PostingPlaqueFontSize = 32.sp
internal val PostingPlaquePadding = 18.dp
internal val TierPlaquePadding = 18.dp
internal val PlaqueBorderWidth = 1.5.dp
internal val InsertRowMinHeight = 68.dp
internal val InsertRowPadding = AppSpacing.Core.s3
// endregion

// Sample tariff for previews.
private val previewTariff = PromoTariff(78L, 10, "10 дней", 38.21, 30.57, 20, true)

/**
 * Card chrome with an optional plaque straddling its top edge. Body content is stacked
 * vertically in [content] with `s2` spacing; the plaque is drawn only for a non-blank [title].
 */
@Composable
fun PromoCardFrame(
    title: String?,
    style: TierPlaqueStyle,
    modifier: Modifier = Modifier,
    background: Color = MaterialTheme.colorScheme.backgroundPromoCard,
    content: @Composable ColumnScope.() -> Unit,
) {
    val density = LocalDensity.current
    // Before the first measurement the chrome reserves space as if the plaque were PlaqueHeight
    // tall. onSizeChanged then replaces this with the measured height and triggers recomposition.
    // When the title is null or blank no plaque is measured, so the offset keeps its 60 dp start
    // value.
    var chromeTopOffset: Dp by remember { mutableStateOf(PlaqueHeight) }
    val corner = AppRadius.overlayShape
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Modifier order matters here. The first top padding moves the chrome down by half the
        // offset, and shadow and background are applied after it, so they cover only the card. The
        // second top padding pushes content below the plaque. With a 60 dp plaque the card starts
        // at 30 dp and the plaque ends at 60 dp. Content starts at 30 + 60 = 90 dp, leaving 30 dp
        // below the plaque.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = chromeTopOffset / 2f)
                .shadow(DsTheme.elevation.top.elevation, corner)
                .background(background, corner)
                .padding(horizontal = AppSpacing.Core.s1)
                .padding(top = chromeTopOffset, bottom = AppSpacing.Core.s1),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.Core.s2),
            horizontalAlignment = Alignment.Start,
            content = content,
        )
        if (!title.isNullOrBlank()) {
            // The plaque is emitted after the Column, so it draws on top of the card.
            // onSizeChanged comes after the horizontal inset, so the measured height is the
            // plaque's own height. That height is what feeds chromeTopOffset.
            CardPlaque(
                title = title,
                style = style,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(horizontal = PlaqueSideInset)
                    .onSizeChanged { size -> chromeTopOffset = with(density) { size.height.toDp() } },
            )
        }
    }
}

// The plaque's measured height drives the top offset of the card chrome in PromoCardFrame.
@Composable
internal fun CardPlaque(
    title: String,
    style: TierPlaqueStyle,
    modifier: Modifier = Modifier,
) {
    val plaqueShape = style.shape
    // The minimum height and width keep short titles at the design size. clip comes before
    // background, so the fill and text stay inside the style's shape; for vip_plus this is the
    // slanted outline.
    var baseModifier = modifier
        .heightIn(min = PlaqueHeight)
        .widthIn(min = PlaqueMinWidth)
        .clip(plaqueShape)
        .background(style.background, plaqueShape)
    // The border is added after the background, so it draws over the fill's edge. Only styles with
    // a non-null border get one.
    style.border?.let { baseModifier = baseModifier.border(it, plaqueShape) }
    Box(
        modifier = baseModifier.padding(horizontal = style.horizontalPadding, vertical = AppSpacing.Core.s1),
        contentAlignment = Alignment.Center,
    ) {
        // Line height is 1.1 × font size; at 45 sp that gives 49.5 sp per line. With up to two
        // lines the plaque can grow past its 60 dp minimum, and PromoCardFrame picks up the new
        // height.
        Text(
            text = title,
            style = MaterialTheme.appTypography.h1.bold.copy(
                fontSize = style.titleFontSize,
                lineHeight = style.titleFontSize * 1.1f,
            ),
            color = style.contentColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

/**
 * Bullets render in list order, one BulletRow each, with the badge label resolved from uiTexts. An
 * empty list still draws the padded surface, so TierCard checks for emptiness before calling this.
 */
@Composable
fun BulletsCard(
    bullets: List<TierBullet>,
    uiTexts: Map<String, String>,
    modifier: Modifier = Modifier,
    tint: Color = DsTheme.colors.accent.positive,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(DsTheme.colors.surface.primary, AppRadius.surfaceShape)
            .padding(AppSpacing.Core.s4),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.Core.s1),
        horizontalAlignment = Alignment.Start,
    ) {
        bullets.forEach { bullet ->
            BulletRow(bullet = bullet, badge = resolveBadgeLabel(bullet, uiTexts), color = tint)
        }
    }
}

@Composable
fun PackageCoverageRow(
    coverage: PackageCoverage,
    uiTexts: Map<String, String>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val rowShape = AppRadius.surfaceShape
    // clip comes before clickable, so the ripple stays inside the rounded shape. Padding comes
    // after clickable, so the whole padded row is the touch target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = InsertRowMinHeight)
            .clip(rowShape)
            .background(DsTheme.colors.surface.primary, rowShape)
            .clickable(onClick = onClick)
            .padding(InsertRowPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.Core.s2),
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The summary shows slots left after the package over the total. With 3 of 10 left and
            // a label "Slots", the text is "Slots: 3/10". If the label key is missing, the text is
            // just "3/10".
            val slotsSummary = "${coverage.slotsLeftAfter}/${coverage.slotsTotal}"
            val slotsLabel = uiTexts["package_sheet_slots_label"]
            val slotsText = if (slotsLabel != null) {
                "$slotsLabel: $slotsSummary"
            } else {
                slotsSummary
            }
            Text(
                text = slotsText,
                style = MaterialTheme.appTypography.body2.medium,
                color = DsTheme.colors.textAndIcon.primary,
            )
            val validUntil = coverage.validUntilOrNull()
            // The validity line appears only when the package has a non-blank validity display.
            // validUntilOrNull turns blank into null for this check.
            if (validUntil != null) {
                val validUntilLabel = uiTexts["package_sheet_valid_until_label"]
                val validUntilText = if (validUntilLabel != null) {
                    "$validUntilLabel: $validUntil"
                } else {
                    validUntil
                }
                Text(
                    text = validUntilText,
                    style = MaterialTheme.appTypography.captionMd,
                    color = DsTheme.colors.textAndIcon.secondary,
                )
            }
        }
        // The chevron is decorative only, so it has no content description. The row itself carries
        // the click.
        Icon(
            imageVector = ArrowsAndActions16.icChevronRight16,
            contentDescription = null,
            modifier = Modifier.size(AppSpacing.Size.xxs),
            tint = DsTheme.colors.textAndIcon.secondary,
        )
    }
}

@Composable
fun SelectedTariffRow(
    tariff: PromoTariff,
    format: PromoPriceFormat,
    uiTexts: Map<String, String>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tint: Color? = null,
) {
    val rowShape = AppRadius.surfaceShape
    // This uses the same shape, height, clip and click order as PackageCoverageRow, so the two
    // rows look the same in the card's action slot.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = InsertRowMinHeight)
            .clip(rowShape)
            .background(DsTheme.colors.surface.primary, rowShape)
            .clickable(onClick = onClick)
            .padding(InsertRowPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.Core.s2),
    ) {
        // With no tint, the wallet avatar uses the tinted info background and a link-coloured
        // icon. With a tint, the tint becomes the background and the icon switches to white.
        AppAvatar(
            type = AppAvatarType.Icon,
            size = AppAvatarSize.L,
            icon = Card24.icWallet,
            backgroundColor = tint ?: DsTheme.colors.background.tinted.info,
            contentColor = if (tint != null) DsTheme.colors.textAndIcon.whiteApplied else DsTheme.colors.textAndIcon.link,
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "${tariff.daysStr} — ${tariff.toPayDisplay(format)}",
                style = MaterialTheme.appTypography.body1,
                color = DsTheme.colors.textAndIcon.primary,
            )
            // Show old base price struck through when there is an actual discount.
            if (tariff.basePrice > tariff.toPay) {
                val strike = buildString {
                    append(tariff.basePriceDisplay(format))
                    // The discount suffix is added only for a positive percent. For example, base
                    // 38.21, to-pay 30.57 and 20 percent with no template give the base price text
                    // followed by " −20%", all struck through. If the base price is not above the
                    // to-pay amount, the whole line is skipped.
                    if (tariff.discountPercent > 0) {
                        append(' ')
                        append(discountLabel(tariff.discountPercent, uiTexts))
                    }
                }
                Text(
                    text = strike,
                    style = MaterialTheme.appTypography.body2,
                    color = DsTheme.colors.textAndIcon.secondary,
                    textDecoration = TextDecoration.LineThrough,
                )
            }
        }
        Icon(
            imageVector = ArrowsAndActions24.icArrowForwardIos,
            contentDescription = null,
            modifier = Modifier.size(AppSpacing.Size.sm),
            tint = DsTheme.colors.textAndIcon.primary,
        )
    }
}

@Composable
internal fun plaqueStyleFor(slug: String): TierPlaqueStyle = when (slug) {
    "posting_card" -> {
        val postingShape = AppRadius.surfaceShape
        // posting_card fills the plaque with the primary background in a light scheme and the
        // inverted primary in a dark one. Its text stays blackApplied in both themes, and it uses
        // the smaller 32 sp title size.
        TierPlaqueStyle(
            background = SolidColor(
                if (MaterialTheme.colorScheme.isLight()) {
                    DsTheme.colors.background.primary
                } else {
                    DsTheme.colors.background.invertedPrimary
                },
            ),
            contentColor = DsTheme.colors.textAndIcon.blackApplied,
            // The plaque gets an outline only in the light theme.
            border = if (MaterialTheme.colorScheme.isLight()) {
                BorderStroke(PlaqueBorderWidth, DsTheme.colors.border.default)
            } else {
                null
            },
            shape = postingShape,
            titleFontSize = PostingPlaqueFontSize,
            horizontalPadding = PostingPlaquePadding,
        )
    }
    "top" -> {
        val okShape = AppRadius.surfaceShape
        // top and premium_top differ only in fill and text colour. Both use the surface shape, no
        // border and the 45 sp tier title size.
        TierPlaqueStyle(
            background = SolidColor(DsTheme.colors.accent.warning),
            contentColor = DsTheme.colors.textAndIcon.blackApplied,
            border = null,
            shape = okShape,
            titleFontSize = TierPlaqueFontSize,
            horizontalPadding = TierPlaquePadding,
        )
    }
    "premium_top" -> {
        val premiumShape = AppRadius.surfaceShape
        TierPlaqueStyle(
            background = SolidColor(MaterialTheme.colorScheme.backgroundPromoPlaqueVip),
            contentColor = greyscale0,
            border = null,
            shape = premiumShape,
            titleFontSize = TierPlaqueFontSize,
            horizontalPadding = TierPlaquePadding,
        )
    }
    "vip_plus" -> TierPlaqueStyle(
        background = VipPlusPlaqueBrush,
        contentColor = DsTheme.colors.textAndIcon.invertedBW,
        border = null,
        shape = VipPlusPlaqueShape,
        titleFontSize = TierPlaqueFontSize,
        horizontalPadding = TierPlaquePadding,
    )
    else -> {
        // Any slug other than the four listed falls back to the secondary background with primary
        // text. It uses posting-sized metrics rather than the larger tier metrics.
        val defaultShape = AppRadius.surfaceShape
        TierPlaqueStyle(
            background = SolidColor(MaterialTheme.colorScheme.backgroundSecondary),
            contentColor = DsTheme.colors.textAndIcon.primary,
            border = null,
            shape = defaultShape,
            titleFontSize = PostingPlaqueFontSize,
            horizontalPadding = PostingPlaquePadding,
        )
    }
}

/** VIP Plus card uses its own background; every other tier uses the promo card background. */
@Composable
private fun cardBackgroundFor(slug: String): Color =
    if (slug == "vip_plus") {
        if (MaterialTheme.colorScheme.isLight()) VipPlusCardBackgroundLight else VipPlusCardBackgroundDark
    } else {
        MaterialTheme.colorScheme.backgroundPromoCard
    }

/** VIP Plus tints the bullets with its accent; other tiers use the positive accent. */
@Composable
private fun bulletTintFor(slug: String): Color =
    when (slug) {
        "vip_plus" -> VipPlusBulletTint
        else -> DsTheme.colors.accent.positive
    }

/** VIP Plus overrides the tariff row tint; other tiers keep the row's default colours. */
@Composable
private fun tariffAccentFor(slug: String): Color? =
    when (slug) {
        "vip_plus" -> VipPlusBulletTint
        else -> null
    }

/** Subtitle colour: the VIP Plus accent, otherwise the primary text colour. */
@Composable
private fun cardAccentFor(slug: String): Color =
    when (slug) {
        "vip_plus" -> VipPlusBulletTint
        else -> DsTheme.colors.textAndIcon.primary
    }

/**
 * TierCard decides the card's content from the tier and the chosen tariff. All colours and the
 * plaque style are selected by tier.slug. Coverage is preferred over the tariff row, and the two
 * click callbacks are routed to whichever row is shown.
 */
@Composable
fun TierCard(
    tier: PromoTier,
    tariff: PromoTariff?,
    format: PromoPriceFormat,
    uiTexts: Map<String, String>,
    onTariffClick: () -> Unit,
    onCoverageClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    PromoCardFrame(
        title = tier.title,
        style = plaqueStyleFor(tier.slug),
        modifier = modifier,
        background = cardBackgroundFor(tier.slug),
    ) {
        // Only premium_top swaps its subtitle for the vip_subtitle_score text. It falls back to
        // the tier's own subtitle when that key is absent.
        val subtitle = if (tier.slug == "premium_top") {
            uiTexts["vip_subtitle_score"] ?: tier.subtitle
        } else {
            tier.subtitle
        }
        // The subtitle's bottom padding adds s6 on top of the Column's s2 spacing, which sets it
        // apart from the bullets below.
        if (!subtitle.isNullOrBlank()) {
            // Subtitle uses the per-tier accent — primary text by default, the VIP Plus accent otherwise.
            Text(
                text = subtitle,
                style = MaterialTheme.appTypography.body2,
                color = cardAccentFor(tier.slug),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppSpacing.Core.s4)
                    .padding(bottom = AppSpacing.Core.s6),
            )
        }
        if (tier.bullets.isNotEmpty()) {
            BulletsCard(tier.bullets, uiTexts, tint = bulletTintFor(tier.slug))
        }
        // Coverage is kept only when applyTariff on the tier's tariffs returns non-null. Otherwise
        // the card falls through to the selected-tariff row.
        val coverage = tier.coveredByPackage?.takeIf {
            it.applyTariff(tier.tariffs) != null
        }
        when {
            // The first matching branch wins: coverage, then tariff. With neither, the card ends
            // after the bullets with no action row.
            coverage != null -> PackageCoverageRow(
                coverage = coverage,
                uiTexts = uiTexts,
                onClick = onCoverageClick,
            )
            tariff != null -> SelectedTariffRow(
                tariff = tariff,
                format = format,
                uiTexts = uiTexts,
                onClick = onTariffClick,
                tint = tariffAccentFor(tier.slug),
            )
            else -> Unit
        }
    }
}

/**
 * Every "{percent}" in the template is replaced; for example, "save {percent}%" with 20 becomes
 * "save 20%". A missing or blank template gives a minus sign followed by the percent, such as
 * "−20%".
 */
private fun discountLabel(percent: Int, uiTexts: Map<String, String>): String {
    val template = uiTexts["discount_label_template"]
    return if (!template.isNullOrBlank()) {
        template.replace("{percent}", percent.toString())
    } else {
        "−$percent%"
    }
}

/**
 * Converting a blank display to null lets callers use a single null check instead of testing for
 * blank strings.
 */
internal fun PackageCoverage.validUntilOrNull(): String? {
    val validUntil = validUntilDisplay()
    return validUntil.ifBlank { null }
}

/**
 * Preformatted toPayText wins when it is non-blank. When it is null or blank, the numeric toPay
 * goes through formatPrice with the given format.
 */
internal fun PromoTariff.toPayDisplay(format: PromoPriceFormat): String =
    toPayText?.takeIf { it.isNotBlank() } ?: format.formatPrice(toPay)

/**
 * This follows the same rule as toPayDisplay: non-blank basePriceText first, otherwise the
 * formatted numeric base price.
 */
internal fun PromoTariff.basePriceDisplay(format: PromoPriceFormat): String =
    basePriceText?.takeIf { it.isNotBlank() } ?: format.formatPrice(basePrice)

/**
 * The wallet balance follows the same rule: non-blank balanceText is used as is, otherwise balance
 * is formatted with formatPrice.
 */
internal fun WalletInfo.balanceDisplay(format: PromoPriceFormat): String =
    balanceText?.takeIf { it.isNotBlank() } ?: format.formatPrice(balance)
