/*
 * Top-level IO dispatcher, read by DefaultDispatcherProvider for its io property.
 */
package com.aldenex.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
