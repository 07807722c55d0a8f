/*
 * Lays out itemCount cells in a fixed number of columns as a Column of Rows, filled row by row,
 * and passes each cell its flat index to content
 */
package com.aldenex.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun Grid(
    columns: Int,
    itemCount: Int,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: @Composable (index: Int) -> Unit
) {
    // columns must be nonzero, because mod and division by zero throw ArithmeticException; an
    // itemCount of zero gives no rows
    val remainder = itemCount.mod(columns)
    // Rounds up: 7 items in 3 columns gives remainder 1 and 2 + 1 = 3 rows, and the last row holds
    // item 6 with cells 7 and 8 empty
    val rows = itemCount / columns + if (remainder > 0) 1 else 0

    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.Start,
    ) {
        for (rowIndex in 0 until rows) {
            val startIndex = rowIndex * columns
            Row(
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.Top,
            ) {
                for (colIndex in 0 until columns) {
                    val itemIndex = startIndex + colIndex
                    // Weight 1f gives every cell in a row an equal share of its width, empty
                    // trailing cells included
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Cells past the last item stay empty to keep the row layout even
                        if (itemIndex < itemCount) {
                            content(itemIndex)
                        }
                    }
                }
            }
        }
    }
}
