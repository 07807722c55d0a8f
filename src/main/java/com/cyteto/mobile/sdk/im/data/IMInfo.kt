/*
 * Describes one messaging app option: its brand key, package names, message and install state.
 * getBrandName maps the short key "wa" to "whatsapp" and returns any other brand unchanged.
 */
package com.cyteto.mobile.sdk.im.data

class IMInfo(brand: String, packageName: String, packageName2: String?, message: String, isInstalled: Boolean) {
    var packageName: String
    val packageName2: String?
    val message: String
    val brand: String
    var isInstalled: Boolean


    init {
        this.brand = brand
        this.packageName = packageName
        this.packageName2 = packageName2
        this.message = message
        this.isInstalled = isInstalled
    }

     fun getBrandName(): String {
        return if (brand == "wa") "whatsapp" else brand
    }




}
