/*
 * Fills the available space with a vertically centred column of a tinted icon above a centred
 * secondary-coloured message. The caller's modifier comes first, so its constraints apply before
 * the placeholder fills the size and adds horizontal padding.
 */
package com.aldenex.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.syverix.palette.iconSecondary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.aldenex.Dimens

/**
 * Centred icon and message shown in place of an empty list.
 */
@Composable
fun EmptyListPlaceholder(
    @DrawableRes icon: Int,
    text: String,
    modifier: Modifier = Modifier,
) {
    // spacedBy with CenterVertically puts size4x between icon and text and centres the pair as one
    // block.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.size4x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size4x, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null because the message below already says what the icon shows.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(Dimens.size12x),
            tint = MaterialTheme.colorScheme.iconSecondary,
        )
        // Centred alignment keeps wrapped lines of a long message under the icon.
        Text(
            text = text,
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body1,
            textAlign = TextAlign.Center,
        )
    }
}
