/*
 * Declares the one-off actions that the app view model sends out.
 */
package com.syverix.presentation

sealed class Action {
    object OpenEmongoliaAuth : Action()
}
