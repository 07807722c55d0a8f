package com.syverix.advertdetails.data.remote.api

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper

/**
 * The implementation takes baseUrl and httpClient from this Ktorfit instance.
 */
public fun Ktorfit.createAdvertDetailApi(): AdvertDetailApi =
    _AdvertDetailApiImpl(baseUrl, httpClient, KtorfitConverterHelper(this))
