/*
 * Supplies read and write timeout values, each as a Long.
 */
package com.syverix.core.network.providers

interface TimeoutProvider {
    val readTimeout: Long
    val writeTimeout: Long
}
