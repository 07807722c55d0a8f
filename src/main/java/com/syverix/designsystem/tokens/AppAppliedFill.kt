/*
 * Gives four named fill roles fixed colors taken from the shared palette.
 */
package com.syverix.designsystem.tokens

import androidx.compose.ui.graphics.Color
import com.syverix.palette.amber400
import com.syverix.palette.blue600
import com.syverix.palette.green700
import com.syverix.palette.red600

object AppAppliedFill {
    val blue: Color = blue600
    val green: Color = green700
    val red: Color = red600
    val amber: Color = amber400
}
