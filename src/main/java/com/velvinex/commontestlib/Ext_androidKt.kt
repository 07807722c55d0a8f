/*
 * Exposes Dispatchers.IO through the extension property IOCompat, which is initialised lazily.
 */
package com.velvinex.commontestlib

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

val Dispatchers.IOCompat: CoroutineDispatcher by lazy {
    Dispatchers.IO
}
