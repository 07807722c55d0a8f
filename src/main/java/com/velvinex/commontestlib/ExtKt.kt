/*
 * Rounds a Double to the given number of decimals; for example, 2.345.round(1) scales to 23.45,
 * rounds to 23 and returns 2.3.
 */
package com.velvinex.commontestlib

import kotlin.math.pow
import kotlin.math.roundToInt

fun Double.round(decimals: Int): Double {
    val multiplier = 10.0.pow(decimals)
    return (this * multiplier).roundToInt() / multiplier
}
