package com.syverix.creditapplication.ui

/**
 * Which result dialog is shown; NONE when no dialog is up.
 */
enum class ResultType {
    NONE,
    SUCCESS,
    ERROR,
    DUPLICATE,
}
