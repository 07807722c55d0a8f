/*
 * Holds a set of ready-made chip showcases, each a composable lambda kept in a val on one
 * singleton object, so any screen can invoke a row of AppChip variants inside its own composition.
 * Every row lambda lays its chips out horizontally with 8dp gaps and vertical centering, while
 * fullWidthChip uses no Row. Only toggleChipsRow keeps state; every other chip gets an empty
 * onClick, so its look depends only on the arguments written here. The lambdas do not depend on
 * each other, so they can be called in any order or combination.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.designsystem.components.chip.AppChip
import com.syverix.designsystem.components.chip.AppChipFill
import com.syverix.designsystem.components.chip.AppChipSize
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.icons._16.ArrowsAndActions16
import com.syverix.icons._16.arrowsandactions.IcAdd16
import com.syverix.icons._16.arrowsandactions.IcClose16
import com.syverix.icons._16.arrowsandactions.IcExpandMore16
import com.syverix.icons._16.arrowsandactions.IcSearch16

/**
 * The lambdas are built once when the object initializes and are shared by every caller, but
 * remember is tied to the position in the composition where a lambda is invoked, so two screens
 * calling toggleChipsRow each get their own toggle.
 */
internal object ComposableSingletonsChipsScreenKt {

    /**
     * The only interactive row. With selected starting at false, one tap on either chip sets it to
     * true and recomposes both as selected, and a second tap on either sets both back to false.
     */
    val toggleChipsRow: @Composable () -> Unit = {
        // Both chips read and flip the same toggle state.
        var selected by remember { mutableStateOf(false) }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Because both onClick handlers invert the one shared value, the two chips can never
            // show different selection states.
            AppChip(
                onClick = { selected = !selected },
                text = "All",
                selected = selected,
            )
            AppChip(
                onClick = { selected = !selected },
                text = "Cars",
                selected = selected,
                leadingIcon = ArrowsAndActions16.IcSearch16,
            )
        }
    }

    /**
     * Shows one chip each for unselected, selected and disabled, all at default size, fill and
     * shape.
     */
    val activeChipsRow: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppChip(onClick = {}, text = "Active = No")
            AppChip(onClick = {}, text = "Active = Yes", selected = true)
            AppChip(onClick = {}, text = "Disabled", enabled = false)
        }
    }

    /**
     * Holds size at Sm so that selection is the only difference between the two chips.
     */
    val selectionChipsRow: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppChip(onClick = {}, text = "Unselected", size = AppChipSize.Sm)
            AppChip(onClick = {}, text = "Selected", selected = true, size = AppChipSize.Sm)
        }
    }

    /**
     * Uses the same leading icon on both chips so that the enabled flag is the only difference.
     */
    val directionsChipsRow: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppChip(
                onClick = {},
                text = "Get directions",
                leadingIcon = ArrowsAndActions16.IcSearch16,
            )
            AppChip(
                onClick = {},
                text = "Disabled",
                leadingIcon = ArrowsAndActions16.IcSearch16,
                enabled = false,
            )
        }
    }

    /**
     * Pairs an unselected chip that has an expand-more trailing icon with a selected chip that has
     * a close trailing icon. Tapping does nothing here, so neither chip changes icon or state.
     */
    val filterChipsRow: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppChip(
                onClick = {},
                text = "Type",
                trailingIcon = ArrowsAndActions16.IcExpandMore16,
            )
            AppChip(
                onClick = {},
                text = "Apartment",
                selected = true,
                trailingIcon = ArrowsAndActions16.IcClose16,
            )
        }
    }

    /**
     * No text is passed to these chips, which covers the icon-only case at default size, at Sm and
     * when selected.
     */
    val iconChipsRow: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppChip(onClick = {}, leadingIcon = ArrowsAndActions16.IcAdd16)
            AppChip(onClick = {}, size = AppChipSize.Sm, leadingIcon = ArrowsAndActions16.IcSearch16)
            AppChip(onClick = {}, selected = true, leadingIcon = ArrowsAndActions16.IcSearch16)
        }
    }

    /**
     * Applies AppRadius.pillShape to both an unselected and a selected chip, so the shape can be
     * checked in each state.
     */
    val pillChipsRow: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppChip(onClick = {}, text = "Tag", shape = AppRadius.pillShape)
            AppChip(onClick = {}, text = "Selected", selected = true, shape = AppRadius.pillShape)
        }
    }

    /**
     * Forms a two-by-two grid of Outline and Filled against unselected and selected, with the
     * state written into each label.
     */
    val fillChipsRow: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppChip(onClick = {}, text = "Outline / No", fill = AppChipFill.Outline)
            AppChip(onClick = {}, text = "Outline / Yes", selected = true, fill = AppChipFill.Outline)
            AppChip(onClick = {}, text = "Filled / No", fill = AppChipFill.Filled)
            AppChip(onClick = {}, text = "Filled / Yes", selected = true, fill = AppChipFill.Filled)
        }
    }

    /**
     * Holds every chip at Lg and varies only the content: text alone, text with a leading icon,
     * and an icon alone.
     */
    val sizeChipsRow: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppChip(onClick = {}, text = "Large", size = AppChipSize.Lg)
            AppChip(
                onClick = {},
                text = "Large",
                size = AppChipSize.Lg,
                leadingIcon = ArrowsAndActions16.IcSearch16,
            )
            AppChip(onClick = {}, size = AppChipSize.Lg, leadingIcon = ArrowsAndActions16.IcAdd16)
        }
    }

    /**
     * Unlike sizeChipsRow, this row keeps the content fixed as an icon-only search chip and steps
     * the size through Sm, Md and Lg.
     */
    val sizesChipsRow: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppChip(
                onClick = {},
                size = AppChipSize.Sm,
                leadingIcon = ArrowsAndActions16.IcSearch16,
            )
            AppChip(
                onClick = {},
                size = AppChipSize.Md,
                leadingIcon = ArrowsAndActions16.IcSearch16,
            )
            AppChip(
                onClick = {},
                size = AppChipSize.Lg,
                leadingIcon = ArrowsAndActions16.IcSearch16,
            )
            // Adds a selected Filled chip at Md, which can be compared with the unselected Md chip
            // just before it.
            AppChip(
                onClick = {},
                selected = true,
                fill = AppChipFill.Filled,
                size = AppChipSize.Md,
                leadingIcon = ArrowsAndActions16.IcSearch16,
            )
        }
    }

    /**
     * This chip sits outside any Row, so fillMaxWidth stretches it across whatever container calls
     * this lambda.
     */
    val fullWidthChip: @Composable () -> Unit = {
        AppChip(
            onClick = {},
            modifier = Modifier.fillMaxWidth(),
            text = "All categories",
            trailingIcon = ArrowsAndActions16.IcExpandMore16,
        )
    }
}
