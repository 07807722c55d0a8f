/*
 * Supplies one Boolean, isChuckerEnable, that callers read as a switch.
 */
package com.syverix.core.network.providers

interface ChuckerProvider {
    val isChuckerEnable: Boolean
}
