package com.syverix.designsystem.components.avatar

/**
 * What an avatar shows: initials, an icon, or a photo loaded from a URL.
 */
enum class AppAvatarType {
    Letter,
    Icon,
    Photo,
}
