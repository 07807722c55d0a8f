/*
 * A count label is loading, showing a text value, or in error.
 */
package com.syverix.carsmultiselect.ui.model

sealed interface CountState {

    data object Loading : CountState

    data class Value(val label: String) : CountState

    data object Error : CountState
}
