/*
 * Adds an extension on Ktorfit that builds _StoriesApiImpl from the instance's base URL and HTTP
 * client, wrapping the instance in a converter helper.
 */
@file:JvmName("_StoriesApiImplKt")

package com.syverix.stories.data.remote.api

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper

public fun Ktorfit.createStoriesApi(): StoriesApi {

	return _StoriesApiImpl(
		_baseUrl = baseUrl,
		_httpClient = httpClient,
		_helper = KtorfitConverterHelper(this)
		)
}
