/*
 * Draws a stateless row: the caller computes the tri-state value and handles the tap, and the row
 * only renders them. The clickable modifier covers the whole row, so the checkbox, label and count
 * share one tap target. The label takes the width left over, which keeps the count at its natural
 * size on the right.
 */
package com.syverix.carsmultiselect.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.style.TextOverflow
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * The "select all in brand" row on top of the model list: a tri-state checkbox (partial while only
 * some models are picked), the label and the brand's ads count. The whole row is one tap target.
 */
@Composable
fun SelectAllRow(
    label: String,
    state: ToggleableState,
    adsCountStr: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // heightIn sets only a minimum height, so the row grows if its content is taller than
    // Dimens.listItemHeight.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = Dimens.listItemHeight)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.size3x)
    ) {
        CarsCheckbox(state = state, modifier = Modifier.padding(Dimens.size2x))
        // weight(1f) gives the label all width not used by the checkbox and the count. A long
        // brand name is cut to one line with an ellipsis instead of pushing the count off the row.
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            color = MaterialTheme.colorScheme.textPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.appTypography.body1.medium
        )
        // The count is measured at its full single-line width before the weighted label gets the
        // remaining width.
        Text(
            modifier = Modifier.padding(end = Dimens.size4x),
            text = adsCountStr,
            color = MaterialTheme.colorScheme.textPrimary,
            maxLines = 1,
            style = MaterialTheme.appTypography.body2.medium
        )
    }
}
