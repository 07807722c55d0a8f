package com.syverix.stories.ui

/**
 * A fun interface, so a lambda can supply the check.
 */
fun interface StoryDeepLinkChecker {
    /**
     * Returns true when the deeplink is supported by the client app.
     */
    fun isSupported(deeplink: String): Boolean
}
