/*
 * One label and value pair, both non-null strings, listed under an IMEI block.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class ImeiFeature(
    val label: String,
    val value: String
)
