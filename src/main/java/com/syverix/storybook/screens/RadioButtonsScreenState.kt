package com.syverix.storybook.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.radio.AppRadioButton

/**
 * The radio-button samples RadioButtonsScreen shows, each under the Light and the Dark theme.
 */
object RadioButtonsScreenState {

    /** A group of three: tapping one selects it and clears the others. */
    @Composable
    fun interactiveDemo() {
        var selected by remember { mutableIntStateOf(0) }
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            repeat(3) { index -> AppRadioButton(selected = selected == index, onClick = { selected = index }) }
        }
    }

    /** Selected and unselected, each enabled and disabled. */
    @Composable
    fun allStatesDemo() {
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            AppRadioButton(selected = false, onClick = {})
            AppRadioButton(selected = true, onClick = {})
            AppRadioButton(selected = false, onClick = {}, enabled = false)
            AppRadioButton(selected = true, onClick = {}, enabled = false)
        }
    }

    /** With no click handler the buttons only show their state. */
    @Composable
    fun readOnlyDemo() {
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            AppRadioButton(selected = false, onClick = null)
            AppRadioButton(selected = true, onClick = null)
        }
    }
}
