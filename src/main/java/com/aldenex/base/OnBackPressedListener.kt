/*
 * Callback for a component that handles a back press.
 */
package com.aldenex.base

interface OnBackPressedListener {
    fun onBackPressed()
}
