package com.syverix.offerdetails.data.remote.api

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper

/**
 * Implementation of [OfferDetailApi]
 */
@Suppress("UNCHECKED_CAST", "KotlinRedundantDiagnosticSuppress")
internal fun Ktorfit.createOfferDetailApi(): OfferDetailApi =
    _OfferDetailApiImpl(
        baseUrl,
        httpClient,
        _helper = KtorfitConverterHelper(this)
    )
