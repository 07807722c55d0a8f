/*
 * Renders a dismissible info banner as a rounded, tinted Surface containing a title row with a
 * close icon, a body text and a row of one or two action buttons. The banner holds no state of its
 * own and only forwards clicks to onClose, onPrimaryClick and onSecondaryClick. The second button
 * appears only when secondaryText is non-null, so onSecondaryClick is never wired up otherwise.
 */
package com.syverix.advert.review.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.icClose16
import com.syverix.palette.backgroundOnPhoto
import com.syverix.palette.decorBubbleInfo
import com.syverix.palette.iconInverted
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens

/**
 * The caller's modifier reaches only the outer Surface, with fillMaxWidth appended after it; inner
 * layouts start from a fresh Modifier, so caller padding or sizing never applies to the content
 * directly.
 */
@Composable
internal fun ChatDealDialogBanner(
  title: String,
  body: String,
  primaryText: String,
  secondaryText: String? = null,
  onPrimaryClick: () -> Unit,
  onSecondaryClick: () -> Unit = {},
  onClose: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Surface(
    modifier = modifier.fillMaxWidth(),
    shape = RoundedCornerShape(Dimens.size4x),
    color = MaterialTheme.colorScheme.decorBubbleInfo,
  ) {
    Box(
      modifier = Modifier.fillMaxWidth(),
      contentAlignment = Alignment.TopStart,
    ) {
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .padding(Dimens.size4x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Row(
          modifier = Modifier.fillMaxWidth(),
          verticalAlignment = Alignment.Top,
          horizontalArrangement = Arrangement.Start,
        ) {
          // weight(1f) gives the title all width left after the spacer and close icon, so a long
          // title wraps instead of pushing the icon out of the row.
          Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.bold,
          )
          Spacer(modifier = Modifier.width(Dimens.size2x))
          // Modifier order matters here: size fixes the whole circle, background and clickable
          // cover that full area, and the trailing padding only insets the glyph, so the tap
          // target keeps the full icon size while the cross is drawn Dimens.size1x smaller on each
          // side.
          Icon(
            painter = rememberVectorPainter(ArrowsAndActions16.icClose16),
            contentDescription = null,
            modifier = Modifier
              .size(Dimens.iconSize)
              .background(MaterialTheme.colorScheme.backgroundOnPhoto, CircleShape)
              .clickable { onClose() }
              .padding(Dimens.size1x),
            tint = MaterialTheme.colorScheme.iconInverted,
          )
        }

        Spacer(modifier = Modifier.height(Dimens.size1x))

        Text(
          text = body,
          color = MaterialTheme.colorScheme.textSecondary,
          style = MaterialTheme.appTypography.body2,
        )

        Spacer(modifier = Modifier.height(Dimens.size3x))

        Row(
          modifier = Modifier.fillMaxWidth(),
          verticalAlignment = Alignment.Top,
          horizontalArrangement = Arrangement.Start,
        ) {
          // When secondaryText is null this is the only weighted child, so it spans the whole row;
          // with both buttons each has weight 1f and they split the width left after the spacer
          // equally.
          ActionButton(
            text = primaryText,
            onClick = onPrimaryClick,
            modifier = Modifier.weight(1f),
          )

          // The spacer sits inside the condition so that no gap is left at the end of the row when
          // only the primary button is shown.
          if (secondaryText != null) {
            Spacer(modifier = Modifier.width(Dimens.size2x))
            ActionButton(
              text = secondaryText,
              onClick = onSecondaryClick,
              modifier = Modifier.weight(1f),
            )
          }
        }
      }
    }
  }
}
