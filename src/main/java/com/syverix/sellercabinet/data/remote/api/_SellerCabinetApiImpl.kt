package com.syverix.sellercabinet.data.remote.api

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper

/**
 * Creates the Ktorfit-generated implementation of [SellerCabinetApi].
 */
fun Ktorfit.createSellerCabinetApi(): SellerCabinetApi = _SellerCabinetApiImpl(baseUrl, httpClient, KtorfitConverterHelper(this))
