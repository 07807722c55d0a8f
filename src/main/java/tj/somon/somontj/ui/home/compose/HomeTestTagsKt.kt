/*
 * Defines custom semantics properties that tests can read: whether the stories carousel is
 * collapsed, and an ad's city name. The two extension properties delegate to these keys, so code
 * can set them inside a semantics block.
 */
@file:JvmName("HomeTestTagsKt")

package tj.somon.somontj.ui.home.compose

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val StoriesCarouselCollapsedKey = androidx.compose.ui.semantics.SemanticsPropertyKey<Boolean>("StoriesCarouselCollapsed")

val AdCityNameKey = androidx.compose.ui.semantics.SemanticsPropertyKey<String>(
    "AdCityName",
    mergePolicy = { parentValue, _ -> parentValue } // keeps the parent's value when merging
)

var SemanticsPropertyReceiver.storiesCarouselCollapsed by StoriesCarouselCollapsedKey

var SemanticsPropertyReceiver.adCityName by AdCityNameKey
