/*
 * Draws a bottom navigation bar of three to five tabs whose selection the caller owns: AppTabBar
 * checks its inputs, then lays out each item through TabBarItem, which picks tint and icon by
 * comparing its index to selectedIndex and reports taps back as that index through onSelect. Each
 * item stacks TabBarIcon over a caption label, and TabBarIcon overlays TabBarBadge when the item
 * has a badge count. Colors, typography, spacing and elevation come from DsTheme; sizes and badge
 * offsets are fixed constants here.
 */
package com.syverix.designsystem.components.tabbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppSpacing.Core
import com.syverix.typography.medium

/** Bar height: 80 dp fixed. */
private val BAR_HEIGHT = 80.dp

/** Icon frame — 32×32 dp container, 24 dp icon inside (4 dp padding). */
private val ICON_CONTAINER_SIZE = 32.dp
/**
 * A 24 dp icon centered in the 32 dp frame leaves 4 dp on each side, so the icon spans 4..28 dp on
 * both axes.
 */
private val ICON_SIZE = 24.dp

/** Numeric badge position: 16 dp X / 2 dp Y from icon top-leading. Height and min-width 16 dp. */
private val DIGIT_OFFSET_X = 16.dp
/**
 * A bubble at x = 16 starts at the icon's horizontal midpoint; at its 16 dp minimum width it ends
 * exactly at the frame's right edge, and any wider bubble extends past it.
 */
private val DIGIT_OFFSET_Y = 2.dp

/** Dot badge position: 22 dp X / 4 dp Y. Diameter 6 dp. */
private val DOT_OFFSET_X = 22.dp
/**
 * The 6 dp dot covers x 22..28 and y 4..10, which puts it inside the icon's top-right corner.
 */
private val DOT_OFFSET_Y = 4.dp
private val BUBBLE_HEIGHT = 16.dp
private val DOT_SIZE = 6.dp

/** Circular negative-accent badge counting [count]. `0` renders as a dot. */
@Composable
public fun TabBarBadge(
  count: Int,
  modifier: Modifier = Modifier,
) {
  // Zero draws a plain dot with no text; any other value, including a negative one, takes the
  // bubble path.
  if (count == 0) {
    Box(
      modifier = modifier.size(DOT_SIZE).clip(CircleShape).background(DsTheme.colors.accent.negative),
    )
  } else {
    // The 16 dp minimum on both axes keeps a single digit round; longer numbers widen the box
    // through the horizontal padding, and CircleShape rounds the ends into a pill.
    Box(
      modifier =
        modifier
          .heightIn(min = BUBBLE_HEIGHT)
          .widthIn(min = BUBBLE_HEIGHT)
          .clip(CircleShape)
          .background(DsTheme.colors.accent.negative)
          .padding(horizontal = Core.s1),
      contentAlignment = Alignment.Center,
    ) {
      Text(
        text = count.toString(),
        color = DsTheme.colors.textAndIcon.whiteApplied,
        style = DsTheme.typography.captionMd.medium,
        textAlign = TextAlign.Center,
        maxLines = 1,
      )
    }
  }
}

/** Icon in a 32×32 dp frame with an optional badge overlay at the top-leading corner. */
@Composable
private fun TabBarIcon(
  icon: ImageVector,
  tint: Color,
  badgeCount: Int?,
  contentDescription: String,
) {
  Box(modifier = Modifier.size(ICON_CONTAINER_SIZE), contentAlignment = Alignment.Center) {
    Icon(
      imageVector = icon,
      contentDescription = contentDescription,
      modifier = Modifier.size(ICON_SIZE),
      tint = tint,
    )
    // A null badgeCount draws no badge; zero and non-zero counts use different offsets, so the dot
    // and the bubble each sit at their own anchor from the frame's top-start.
    badgeCount?.let { count ->
      TabBarBadge(
        count = count,
        modifier =
          Modifier
            .align(Alignment.TopStart)
            .offset(
              x = if (count == 0) DOT_OFFSET_X else DIGIT_OFFSET_X,
              y = if (count == 0) DOT_OFFSET_Y else DIGIT_OFFSET_Y,
            ),
      )
    }
  }
}

/**
 * Bottom navigation tab bar.
 *
 * Fixed 80 dp height, opaque background, icon 32×32 dp with bubble-or-dot badge overlay, caption
 * label below with `Core.s1` gap. 3..5 items only.
 */
@Composable
public fun AppTabBar(
  items: List<AppTabBarItem>,
  selectedIndex: Int,
  onSelect: (Int) -> Unit,
  modifier: Modifier = Modifier,
) {
  // The item count is checked before the index, so a bad count fails with IllegalStateException;
  // the require below fails with IllegalArgumentException instead.
  if (items.size !in 3..5) {
    error("AppTabBar supports 3..5 items per spec; got ${items.size}.")
  }
  require(selectedIndex in items.indices) {
    "selectedIndex=$selectedIndex out of range for ${items.size}-item bar."
  }
  val elevation = DsTheme.elevation.bottom.elevation
  // The shadow is added only for a positive elevation, and it is applied before the background in
  // the chain.
  val base = if (elevation > 0.dp) modifier.shadow(elevation, RectangleShape) else modifier
  Row(
    modifier =
      base
        .fillMaxWidth()
        .height(BAR_HEIGHT)
        .background(DsTheme.colors.background.primary),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // weight(1f) on every item splits the row equally; for example, four items on a 360 dp bar get
    // 90 dp each. The callback passes the index, not the item.
    items.forEachIndexed { index, item ->
      TabBarItem(
        item = item,
        selected = index == selectedIndex,
        onClick = { onSelect(index) },
        modifier = Modifier.weight(1f),
      )
    }
  }
}

/**
 * Renders one tab cell; selectable with Role.Tab makes the whole 80 dp column the tap target and
 * exposes its selected state to accessibility services.
 */
@Composable
private fun TabBarItem(
  item: AppTabBarItem,
  selected: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The same tint colors both the icon and the label.
  val tint = if (selected) DsTheme.colors.accent.primary else DsTheme.colors.textAndIcon.secondary
  // A selected item without a selectedIcon falls back to its normal icon.
  val icon = if (selected) item.selectedIcon ?: item.icon else item.icon
  Column(
    modifier =
      modifier
        .fillMaxWidth()
        .height(BAR_HEIGHT)
        .selectable(
          selected = selected,
          role = Role.Tab,
          onClick = onClick,
        ),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Without a contentDescription, the label text is used as the icon's description.
    TabBarIcon(
      icon = icon,
      tint = tint,
      badgeCount = item.badgeCount,
      contentDescription = item.contentDescription ?: item.label,
    )
    // Adds a Core.s1 gap between the icon frame and the label.
    Box(modifier = Modifier.height(Core.s1))
    Text(
      text = item.label,
      color = tint,
      style = DsTheme.typography.captionMd.medium,
      textAlign = TextAlign.Center,
      maxLines = 1,
    )
  }
}
