/*
 * Sorts a CTA deeplink into one of three results. A blog link whose stripped URL passes the strict
 * HTTPS check gives external_url with that URL. A blog link that fails gives external_url_invalid,
 * and any other link gives deeplink. Both of the non-URL results carry an empty url.
 */
@file:JvmName("StoriesCtaDestinationKt")

package com.syverix.stories.domain.analytics

import com.syverix.models.deeplink.AppLinkPrefix
import com.syverix.models.url.StrictHttpsUrl

fun resolveStoriesCtaDestination(ctaDeeplink: String): StoriesCtaDestination =
    if (AppLinkPrefix.isBlogLink(ctaDeeplink)) {
        val url = AppLinkPrefix.stripBlogPrefix(ctaDeeplink)
        if (url != null && StrictHttpsUrl.isValid(url)) {
            StoriesCtaDestination(url, "external_url")
        } else {
            StoriesCtaDestination("", "external_url_invalid")
        }
    } else {
        StoriesCtaDestination("", "deeplink")
    }
