/*
 * Renders a scrollable catalogue of the design system's semantic color tokens, showing each token
 * twice: once under the light theme and once under the dark one. ColorsScreen lists the groups.
 * Each ColorGroupSection runs the group's lambda once inside each of two ThemedSection panels. The
 * lambda receives DsTheme.colors as read inside each panel's DsTheme(dark) block, so the same row
 * code yields that panel's values. Each ColorRow shows a Swatch, the token name and the hex string
 * built by toHex.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syverix.designsystem.theme.DsTheme
import java.util.Locale

@Composable
fun ColorsScreen() {
    // The background comes before verticalScroll so it fills the visible area. The padding comes
    // after it, so the padding scrolls with the content. The 24.dp spacing separates whole groups.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(DsTheme.colors.surface.primary)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        Text(text = "MDSL Colors", style = DsTheme.typography.h2)
        Text(
            text = "DsTheme.colors.* — semantic tokens. Light | Dark",
            style = DsTheme.typography.body2
        )
        HorizontalDivider()

        // Each block gets the AppColors passed by ColorGroupSection as `it`. The row labels are
        // plain strings, and nothing checks them against the property beside them.
        ColorGroupSection("background") {
            ColorRow("backgroundPrimary", it.background.primary)
            ColorRow("backgroundSecondary", it.background.secondary)
            ColorRow("backgroundTertiary", it.background.tertiary)
            ColorRow("backgroundInvertedPrimary", it.background.invertedPrimary)
            ColorRow("backgroundOverlay", it.background.overlay)
            ColorRow("backgroundOnPhoto", it.background.onPhoto)
            ColorRow("backgroundDisabled", it.background.disabled)
        }
        ColorGroupSection("surface") {
            ColorRow("surfacePrimary", it.surface.primary)
            ColorRow("surfaceSecondary", it.surface.secondary)
        }
        ColorGroupSection("border") {
            ColorRow("borderDefault", it.border.default)
            ColorRow("borderDisabled", it.border.disabled)
            ColorRow("borderActive", it.border.active)
            ColorRow("borderNegative", it.border.negative)
            ColorRow("borderPositive", it.border.positive)
            ColorRow("borderWarning", it.border.warning)
            ColorRow("borderFocus", it.border.focus)
        }
        ColorGroupSection("accent") {
            ColorRow("accentPrimary", it.accent.primary)
            ColorRow("accentSecondary", it.accent.secondary)
            ColorRow("accentLink", it.accent.link)
            ColorRow("accentNegative", it.accent.negative)
            ColorRow("accentPositive", it.accent.positive)
            ColorRow("accentWarning", it.accent.warning)
        }
        ColorGroupSection("button") {
            ColorRow("buttonPrimary", it.button.primary)
            ColorRow("buttonSecondary", it.button.secondary)
            ColorRow("buttonNegative", it.button.negative)
            ColorRow("buttonSoftNegative", it.button.softNegative)
        }
        ColorGroupSection("textAndIcon") {
            ColorRow("textPrimary", it.textAndIcon.primary)
            ColorRow("textSecondary", it.textAndIcon.secondary)
            ColorRow("textTertiary", it.textAndIcon.tertiary)
            ColorRow("textDisabled", it.textAndIcon.disabled)
            ColorRow("textInvertedWB", it.textAndIcon.invertedWB)
            ColorRow("textInvertedBW", it.textAndIcon.invertedBW)
            ColorRow("textWhiteApplied", it.textAndIcon.whiteApplied)
            ColorRow("textBlackApplied", it.textAndIcon.blackApplied)
            ColorRow("textPositive", it.textAndIcon.positive)
            ColorRow("textNegative", it.textAndIcon.negative)
            ColorRow("textWarning", it.textAndIcon.warning)
            ColorRow("textLink", it.textAndIcon.link)
        }
        // Nested token groups get their own sections and are reached through the same `it`
        // receiver, one property level deeper.
        ColorGroupSection("background.tinted") {
            ColorRow("backgroundTintedGood", it.background.tinted.good)
            ColorRow("backgroundTintedInfo", it.background.tinted.info)
            ColorRow("backgroundTintedWarning", it.background.tinted.warning)
            ColorRow("backgroundTintedNegative", it.background.tinted.negative)
            ColorRow("backgroundTintedNeutral", it.background.tinted.neutral)
        }
        ColorGroupSection("textAndIcon.onTinted") {
            ColorRow("textOnTintedGood", it.textAndIcon.onTinted.good)
            ColorRow("textOnTintedInfo", it.textAndIcon.onTinted.info)
            ColorRow("textOnTintedWarning", it.textAndIcon.onTinted.warning)
            ColorRow("textOnTintedNegative", it.textAndIcon.onTinted.negative)
            ColorRow("textOnTintedNeutral", it.textAndIcon.onTinted.neutral)
        }
        ColorGroupSection("outline") {
            ColorRow("outlineGood", it.outline.good)
            ColorRow("outlineInfo", it.outline.info)
            ColorRow("outlineWarning", it.outline.warning)
            ColorRow("outlineNegative", it.outline.negative)
            ColorRow("outlineNeutral", it.outline.neutral)
        }
    }
}

/**
 * The content lambda runs once per panel, so every ColorRow inside it is composed twice for each
 * group.
 */
@Composable
private fun ColorGroupSection(title: String, content: @Composable (com.syverix.designsystem.tokens.AppColors) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = title, style = DsTheme.typography.h4)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            // DsTheme.colors is read inside the ThemedSection lambda, after DsTheme(dark) has been
            // entered, not at this level. The equal weights give the Light and Dark panels half of
            // the row width each.
            ThemedSection("Light", false, Modifier.weight(1f)) { content(DsTheme.colors) }
            ThemedSection("Dark", true, Modifier.weight(1f)) { content(DsTheme.colors) }
        }
    }
}

@Composable
internal fun ColorRow(name: String, color: Color) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Swatch(color)
        // The weight gives the text column whatever width is left after the 32.dp swatch and the
        // 8.dp gap.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = name, style = DsTheme.typography.body2, color = DsTheme.colors.textAndIcon.primary)
            Text(text = color.toHex(), style = MonoCaption, color = DsTheme.colors.textAndIcon.secondary)
        }
    }
}

@Composable
private fun Swatch(color: Color) {
    // An empty Row serves as a fixed 32 by 24 dp box. Clip comes before background so the fill is
    // rounded, and the border uses the same 4.dp shape so it traces the clipped edge.
    Row(
        modifier = Modifier
            .size(width = 32.dp, height = 24.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(color)
            .border(1.dp, DsTheme.colors.border.default, RoundedCornerShape(4.dp))
    ) {}
}

@Composable
private fun ThemedSection(
    title: String,
    dark: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Everything composed in this block reads DsTheme values from the theme that dark selects,
    // including the caller's content.
    DsTheme(dark) {
        // The caller's modifier, which carries the Row weight, is applied first. The panel's own
        // clip, background and padding follow it.
        Column(
            modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(DsTheme.colors.surface.primary)
            .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(text = title, style = DsTheme.typography.caption, color = DsTheme.colors.textAndIcon.secondary)
            content()
        }
    }
}

// Upper 32 bits of the packed color value hold the ARGB form
private fun Color.toHex(): String {
    // `value` is a ULong, and the right shift by 32 keeps its upper half. The %08X pattern prints
    // that half as eight zero-padded hex digits, alpha first. For example, Color(0xFF112233) gives
    // "#FF112233".
    val argb = String.format("#%08X", (value shr 32).toLong())
    return argb.uppercase(Locale.ROOT)
}

/**
 * A fixed 10.sp monospace style makes the hex strings in every row line up digit by digit. It is a
 * public top-level value, separate from the DsTheme typography scale.
 */
val MonoCaption = TextStyle(fontSize = 10.sp, fontFamily = FontFamily.Monospace)
