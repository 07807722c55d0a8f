/*
 * Commands a screen can follow: navigate by generated directions, go to a destination id with
 * optional arguments and options, or go back.
 */
package com.aldenex.base

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

sealed class NavigationCommand {
    data class Next(val directions: NavDirections) : NavigationCommand()
    data class To(
        @IdRes val id: Int = 0,
        val bundle: Bundle? = null,
        val options: NavOptions? = null
    ) : NavigationCommand()

    object Back : NavigationCommand()
}
