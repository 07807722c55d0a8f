package com.syverix.core.providers

/**
 * A letter followed by 4 to 31 letters, digits or underscores, so names are 5 to 32 characters
 * long.
 */
private val TELEGRAM_USERNAME = Regex("^[A-Za-z][A-Za-z0-9_]{4,31}$")

fun telegramResolveUri(tMeUrl: String): String? {
    val path = tMeUrl
        .removePrefix("https://t.me")
        .substringBefore('?')
        .substringBefore('#')
        .removePrefix("/")
        .split("/")
        .filter { it.isNotBlank() }

    val username = path.getOrNull(0) ?: return null

    if (!TELEGRAM_USERNAME.matches(username)) {
        return null
    }

    return when (path.size) {
        1 -> "tg://resolve?domain=$username"

        2 -> {
            // A non-numeric post segment gives null rather than a link to the channel alone.
            val postId = path[1].toLongOrNull()
                ?: return null

            "tg://resolve?domain=$username&post=$postId"
        }

        else -> null
    }
}
