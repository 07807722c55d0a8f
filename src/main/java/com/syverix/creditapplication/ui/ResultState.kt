/*
 * Result display, hidden with ResultType.NONE by default; serverErrors maps each key to its
 * messages.
 */
package com.syverix.creditapplication.ui

internal data class ResultState(
    val visible: Boolean = false,
    val type: ResultType = ResultType.NONE,
    val errorMessage: String? = null,
    val serverErrors: Map<String, List<String>> = emptyMap(),
)
