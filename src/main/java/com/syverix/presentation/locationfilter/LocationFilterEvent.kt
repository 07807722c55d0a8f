/*
 * User actions on the location filter screen: reset, apply, query edits and back navigation.
 */
package com.syverix.presentation.locationfilter

sealed class LocationFilterEvent {

    data object OnResetClick : LocationFilterEvent()

    data object ApplyClick : LocationFilterEvent()

    data class QueryChanged(val query: String?) : LocationFilterEvent()

    data object Back : LocationFilterEvent()
}
