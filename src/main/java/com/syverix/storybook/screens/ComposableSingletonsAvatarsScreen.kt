package com.syverix.storybook.screens

import androidx.compose.runtime.Composable
import com.syverix.designsystem.components.avatar.AppAvatar
import com.syverix.designsystem.components.avatar.AppAvatarSize
import com.syverix.designsystem.components.avatar.AppAvatarType
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcAdd

/**
 * Each avatar lambda is a top-level val, created once, so the rows below pass the same instance on
 * every recomposition. The letter and alt variants both use "AB", so only the alt variant's
 * secondary background differs between them.
 */
internal val letterAvatar: @Composable (AppAvatarSize) -> Unit = { size: AppAvatarSize ->
    AppAvatar(
        type = AppAvatarType.Letter,
        size = size,
        text = "AB",
    )
}

internal val letterAvatarRow: @Composable () -> Unit = {
    AvatarSizesRow(content = letterAvatar)
}

internal val letterAvatarAlt: @Composable (AppAvatarSize) -> Unit = { size: AppAvatarSize ->
    AppAvatar(
        type = AppAvatarType.Letter,
        size = size,
        text = "AB",
        backgroundColor = DsTheme.colors.background.secondary,
    )
}

internal val letterAvatarAltRow: @Composable () -> Unit = {
    AvatarSizesRow(content = letterAvatarAlt)
}

/**
 * No customIcon is passed, so this shows whatever icon AppAvatar uses by default for the Icon
 * type. iconAddAvatar differs only by supplying IcAdd.
 */
internal val iconAvatar: @Composable (AppAvatarSize) -> Unit = { size: AppAvatarSize ->
    AppAvatar(
        type = AppAvatarType.Icon,
        size = size,
    )
}

internal val iconAvatarRow: @Composable () -> Unit = {
    AvatarSizesRow(content = iconAvatar)
}

internal val iconAvatarAlt: @Composable (AppAvatarSize) -> Unit = { size: AppAvatarSize ->
    AppAvatar(
        type = AppAvatarType.Icon,
        size = size,
        backgroundColor = DsTheme.colors.background.secondary,
    )
}

internal val iconAvatarAltRow: @Composable () -> Unit = {
    AvatarSizesRow(content = iconAvatarAlt)
}

internal val iconAddAvatar: @Composable (AppAvatarSize) -> Unit = { size: AppAvatarSize ->
    AppAvatar(
        type = AppAvatarType.Icon,
        size = size,
        icon = ArrowsAndActions24.IcAdd,
    )
}

internal val iconAddAvatarRow: @Composable () -> Unit = {
    AvatarSizesRow(content = iconAddAvatar)
}

/**
 * The image comes from a remote URL, so what appears depends on network access. The alt variant
 * loads the same URL, so the two differ only by the alternative background.
 */
internal val photoAvatar: @Composable (AppAvatarSize) -> Unit = { size: AppAvatarSize ->
    AppAvatar(
        type = AppAvatarType.Photo,
        size = size,
        imageUrl = "https://images.unsplash.com/photo-1494790108377-be9c29b29330?w=200&h=200&fit=crop&crop=face",
    )
}

internal val photoAvatarRow: @Composable () -> Unit = {
    AvatarSizesRow(content = photoAvatar)
}

internal val photoAvatarAlt: @Composable (AppAvatarSize) -> Unit = { size: AppAvatarSize ->
    AppAvatar(
        type = AppAvatarType.Photo,
        size = size,
        imageUrl = "https://images.unsplash.com/photo-1494790108377-be9c29b29330?w=200&h=200&fit=crop&crop=face",
        backgroundColor = DsTheme.colors.background.secondary,
    )
}

internal val photoAvatarAltRow: @Composable () -> Unit = {
    AvatarSizesRow(content = photoAvatarAlt)
}

/**
 * Null photoUrl with no customIcon, unlike photoAddAvatar, which keeps the null URL but adds
 * IcAdd.
 */
internal val photoPlaceholderAvatar: @Composable (AppAvatarSize) -> Unit = { size: AppAvatarSize ->
    AppAvatar(
        type = AppAvatarType.Photo,
        size = size,
        imageUrl = null,
    )
}

internal val photoPlaceholderAvatarRow: @Composable () -> Unit = {
    AvatarSizesRow(content = photoPlaceholderAvatar)
}

/**
 * Photo avatar without a photo URL, showing the add icon.
 */
internal val photoAddAvatar: @Composable (AppAvatarSize) -> Unit = { size: AppAvatarSize ->
    AppAvatar(
        type = AppAvatarType.Photo,
        size = size,
        icon = ArrowsAndActions24.IcAdd,
        imageUrl = null,
    )
}

internal val photoAddAvatarRow: @Composable () -> Unit = {
    AvatarSizesRow(content = photoAddAvatar)
}
