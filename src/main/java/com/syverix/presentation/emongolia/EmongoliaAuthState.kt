/*
 * Holds the auth sheet's UI state, with an injectable empty default.
 */
package com.syverix.presentation.emongolia

import javax.inject.Inject

data class EmongoliaAuthState(
    val empty: String
) {
    @Inject constructor() : this("")
}
