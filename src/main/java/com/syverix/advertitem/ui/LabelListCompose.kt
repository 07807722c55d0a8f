/*
 * Renders advert labels as small colored chips in a column, with white caption text on each chip's
 * background. An empty list draws an empty column.
 */
package com.syverix.advertitem.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syverix.advertitem.domain.model.AdvertItemLabel
import com.syverix.palette.backgroundDecorGreen600
import com.syverix.palette.textWhiteApplied
import com.syverix.palette.toColorComposeOrDefault
import com.syverix.typography.appTypography
import com.aldenex.Dimens

/**
 * The advert's labels stacked top to bottom, each on its own color; a missing or unparsable color
 * falls back to green.
 */
@Composable
internal fun LabelListCompose(
    labels: List<AdvertItemLabel>,
    modifier: Modifier = Modifier,
) {
    // Labels are spaced one unit apart and aligned to the start.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.size1x),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null color becomes an empty string before parsing, so it gets the same green default
        // as an unparsable one.
        labels.forEach { label ->
            Text(
                text = label.text,
                modifier = Modifier
                    .background(
                        color = label.color.orEmpty().toColorComposeOrDefault(backgroundDecorGreen600),
                        shape = RoundedCornerShape(Dimens.size1x),
                    )
                    .padding(horizontal = Dimens.size1x),
                color = textWhiteApplied,
                style = MaterialTheme.appTypography.captionMd,
            )
        }
    }
}
