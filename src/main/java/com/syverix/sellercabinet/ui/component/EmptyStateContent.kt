/*
 * Shows a centered placeholder for an empty result: a fixed no-results icon, a headline and an
 * optional smaller description, stacked over a themed background. The outer Box fills the
 * available width, paints the background in the given shape and centers a padded Column. The
 * Column centers each item horizontally. The description and its spacer appear only when
 * description is non-null.
 */
package com.syverix.sellercabinet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syverix.icons.common.Common
import com.syverix.icons.common.icNoResults
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.aldenex.Dimens

/**
 * The default shape has zero corner radius, so the background is a plain rectangle unless a caller
 * passes a rounded shape. The caller's modifier comes before the width fill and background, so any
 * padding in it sits outside the painted area.
 */
@Composable
fun EmptyStateContent(
    modifier: Modifier = Modifier,
    text: String,
    description: String? = null,
    shape: Shape = RoundedCornerShape(CornerSize(0.dp))
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary, shape),
        contentAlignment = Alignment.Center
    ) {
        // The Column gets a fresh Modifier rather than the caller's, so it only wraps its content
        // and the Box centers it.
        Column(
            modifier = Modifier.padding(horizontal = Dimens.size4x),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With contentDescription null, accessibility services treat the icon as decorative
            // and rely on the text below.
            Icon(
                imageVector = Common.icNoResults,
                contentDescription = null,
                modifier = Modifier.size(80.dp),
                tint = MaterialTheme.colorScheme.iconPrimary
            )
            // Filling the width lets TextAlign.Center apply across the whole row, so wrapped
            // multi-line text stays centered.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.h4
            )
            // When description is null, neither the spacer nor the body text is emitted, so no
            // trailing gap is left under the headline.
            if (description != null) {
                Spacer(modifier = Modifier.height(Dimens.size2x))
                Text(
                    text = description,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.textPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.appTypography.body2
                )
            }
        }
    }
}
