/*
 * Shows a rounded, full-width info message with a close icon beside it. The icon is the only tap
 * target, and it reports through onClick. The text is weighted so it wraps within the remaining
 * width, which keeps the icon fixed at the end.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.icons._24.NavigationActions24
import com.syverix.icons._24.navigationactions.IcClose
import com.syverix.palette.decorBubbleInfo
import com.syverix.palette.iconPrimary
import com.syverix.palette.textBlackApplied
import com.syverix.typography.appTypography
import com.aldenex.Dimens

@Composable
fun InfoBanner(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, ahead of fillMaxWidth and the background. The
    // banner's corner radius is size4x plus size1x.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(decorBubbleInfo, RoundedCornerShape(Dimens.size4x + Dimens.size1x))
            .padding(Dimens.size3x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With weight(1f) the text fills the space not taken by the icon and the spacing, and long
        // text wraps instead of pushing the icon out.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = textBlackApplied,
            style = MaterialTheme.appTypography.body2
        )
        // Only this button triggers onClick, and taps elsewhere on the banner do nothing. Its size
        // is fixed at size6x.
        IconButton(onClick = onClick, modifier = Modifier.size(Dimens.size6x)) {
            Icon(
                imageVector = NavigationActions24.IcClose,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.iconPrimary
            )
        }
    }
}
