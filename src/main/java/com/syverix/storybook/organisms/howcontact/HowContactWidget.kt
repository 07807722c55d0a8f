/*
 * Shows a title above a vertical list of contact options, drawing each option through
 * HowContactOptionItem and leaving selection state and click handling to the caller. Every item
 * receives the same selectedValue and the same two callbacks, so the widget keeps no state of its
 * own. Fixed gaps separate the options.
 */
package com.syverix.storybook.organisms.howcontact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * The caller's onValueChange is optional and passed on unchanged as onContactTypeClick.
 * onOptionClick is required.
 */
@Composable
fun HowContactWidget(
    modifier: Modifier = Modifier,
    title: String,
    list: List<ContactOption>,
    color: Color? = null,
    selectedValue: String? = null,
    onValueChange: ((String) -> Unit)? = null,
    onOptionClick: ((ContactOption, Boolean) -> Unit),
) {
    // A null color gives a transparent background, so whatever sits behind the widget shows
    // through.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = color ?: Color.Transparent),
        contentAlignment = Alignment.TopStart
    ) {
        // The Column adds no spacing itself; all gaps come from the title's bottom padding and the
        // explicit spacers.
        Column(
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(bottom = Dimens.size4x),
                style = MaterialTheme.appTypography.h3.medium,
                color = MaterialTheme.colorScheme.textPrimary
            )
            // An empty list draws only the title. Each item gets selectedValue as its placeholder.
            list.forEachIndexed { index, it ->
                HowContactOptionItem(
                    option = it,
                    placeholder = selectedValue,
                    onContactTypeClick = onValueChange,
                    onOptionSelected = onOptionClick
                )
                // No spacer after the last option
                if (index != list.lastIndex) {
                    // For three options, indexes 0 and 1 add a spacer and index 2 does not, so
                    // there are two gaps.
                    Spacer(Modifier.height(Dimens.size5x))
                }
            }
        }
    }
}
