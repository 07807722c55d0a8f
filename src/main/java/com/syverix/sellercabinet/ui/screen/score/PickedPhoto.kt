/*
 * Holds one picked image's file name and its raw bytes.
 */
package com.syverix.sellercabinet.ui.screen.score

data class PickedPhoto(
    val fileName: String,
    val bytes: ByteArray,
)
