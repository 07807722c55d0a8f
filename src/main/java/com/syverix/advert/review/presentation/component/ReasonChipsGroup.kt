package com.syverix.advert.review.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.advert.review.domain.model.ReasonOption
import com.syverix.designsystem.components.chip.AppChip
import com.aldenex.Dimens

/**
 * The reason options as chips; a chip is selected when its id is in selectedIds. A tap only
 * reports the option id, the caller toggles it.
 */
@Composable
fun ReasonChipsGroup(
    options: List<ReasonOption>,
    selectedIds: Set<String>,
    onToggle: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
    ) {
        options.forEach { option ->
            AppChip(
                onClick = { onToggle(option.id) },
                text = option.label,
                selected = option.id in selectedIds,
            )
        }
    }
}
