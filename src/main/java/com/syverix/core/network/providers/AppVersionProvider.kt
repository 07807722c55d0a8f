/*
 * Supplies the app's version name string and its numeric version code.
 */
package com.syverix.core.network.providers

interface AppVersionProvider {
    val appVersionName: String
    val appVersionCode: Int
}
