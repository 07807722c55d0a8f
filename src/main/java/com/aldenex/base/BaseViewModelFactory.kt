package com.aldenex.base

import androidx.lifecycle.ViewModel

/**
 * Create ViewModel with parameter
 *
 * @param DATA Parameter used to create the viewmodel
 * @param VM Type of viewmodel you want to create
 */
interface BaseViewModelFactory<DATA, VM : ViewModel> {
    /**
     * Each call builds one ViewModel from the given data value.
     */
    fun create(data: DATA): VM
}
