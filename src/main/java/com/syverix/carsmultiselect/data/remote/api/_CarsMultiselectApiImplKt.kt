/*
 * Creates the API implementation from this Ktorfit's base URL and HTTP client, with a converter
 * helper bound to this Ktorfit.
 */
@file:JvmName("_CarsMultiselectApiImplKt")

package com.syverix.carsmultiselect.data.remote.api

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper

fun Ktorfit.createCarsMultiselectApi(): CarsMultiselectApi {
 return _CarsMultiselectApiImpl(this.baseUrl, this.httpClient, KtorfitConverterHelper(this))
}
