package com.aldenex.base

import androidx.lifecycle.ViewModel

/**
 * A simple way to create a ViewModel
 */
interface SimpleViewModelFactory<T : ViewModel> {
    /**
     * Counterpart to BaseViewModelFactory for ViewModels needing no creation data.
     */
    fun create(): T
}
