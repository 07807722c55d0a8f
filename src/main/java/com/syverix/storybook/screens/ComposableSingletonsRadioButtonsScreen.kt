/*
 * Holds three composable lambdas that each lay out AppRadioButton instances in a row, spaced 12 dp
 * apart and centred vertically. The first lambda is an interactive group that keeps its own
 * selection, the second shows fixed enabled and disabled states, and the third passes null click
 * handlers.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import com.syverix.designsystem.components.radio.AppRadioButton

internal object ComposableSingletonsRadioButtonsScreen {

    /**
     * The selection is an index kept in remembered state and starts at 0, so the first button
     * begins selected. Clicking button 2 stores 2, and on recomposition only that button reports
     * selected.
     */
    val lambda1: @Composable () -> Unit = {
        var selected by remember { mutableStateOf(0) }

        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            repeat(3) { index ->
                AppRadioButton(
                    selected = selected == index,
                    onClick = { selected = index },
                )
            }
        }
    }

    val lambda2: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppRadioButton(selected = true, onClick = {})
            AppRadioButton(selected = false, onClick = {})
            // The disabled pair repeats both selection states with enabled set to false.
            AppRadioButton(
                selected = true,
                onClick = {},
                enabled = false,
            )
            AppRadioButton(
                selected = false,
                onClick = {},
                enabled = false,
            )
        }
    }

    val lambda3: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both buttons pass null for onClick rather than an empty lambda.
            AppRadioButton(
                selected = true,
                onClick = null,
            )
            AppRadioButton(
                selected = false,
                onClick = null,
            )
        }
    }
}
