package com.syverix.designsystem.components.avatar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.icons._24.Basic24
import com.syverix.icons._24.basic.IcPerson
import com.syverix.typography.appTypography
import com.syverix.typography.medium

/**
 * Аватар DS Core. Круглый фон ([DsTheme.colors.background.tertiary]); три режима контента —
 * [AppAvatarType.Letter], [AppAvatarType.Icon], [AppAvatarType.Photo].
 *
 * Диаметр задаётся [size] (см. [AppAvatarSize]). [showPin] рисует индикатор онлайн-статуса
 * в правом нижнем углу.
 *
 * Фото-режим рендерится через Coil 3 (`rememberAsyncImagePainter`). Пока изображение
 * не загружено успешно или при отсутствующем `imageUrl` показывается fallback-иконка.
 *
 * @param type      режим контента (по умолчанию [AppAvatarType.Letter]).
 * @param size      размер в категории [AppAvatarSize] (по умолчанию [AppAvatarSize.M]).
 * @param text      инициалы для [AppAvatarType.Letter] (берутся первые 2 буквы, uppercase).
 * @param icon      кастомная иконка для [AppAvatarType.Icon] / fallback [AppAvatarType.Photo];
 *                  по умолчанию `Basic24.IcPerson`.
 * @param imageUrl  URL изображения для [AppAvatarType.Photo].
 * @param showPin   рисовать индикатор статуса.
 * @param contentDescription описание для accessibility; используется для иконки в [AppAvatarType.Icon],
 *                            фото и fallback-иконки в [AppAvatarType.Photo].
 * @param backgroundColor переопределение фона; по умолчанию `DsTheme.colors.background.tertiary`.
 * @param contentColor переопределение цвета иконки/текста; по умолчанию
 *                     `DsTheme.colors.textAndIcon.secondary`.
 */
@Composable
fun AppAvatar(
    modifier: Modifier = Modifier,
    type: AppAvatarType = AppAvatarType.Letter,
    size: AppAvatarSize = AppAvatarSize.M,
    text: String? = null,
    icon: ImageVector? = null,
    imageUrl: String? = null,
    showPin: Boolean = false,
    contentDescription: String? = null,
    backgroundColor: Color? = null,
    contentColor: Color? = null,
) {
    // A null override means the theme colour, which is resolved on every recomposition.
    val bgColor = backgroundColor ?: DsTheme.colors.background.tertiary
    val fgColor = contentColor ?: DsTheme.colors.textAndIcon.secondary

    // The outer box carries the caller's modifier and the diameter. The pin is aligned inside it.
    Box(
        modifier = modifier.size(size.diameter),
        contentAlignment = Alignment.TopStart,
    ) {
        // The inner box fills the outer one and clips to the pill shape, so content cannot spill
        // outside the circle.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(AppRadius.pillShape)
                .background(bgColor),
            contentAlignment = Alignment.Center,
        ) {
            when (type) {
                AppAvatarType.Letter -> {
                    // This takes the first two characters exactly as given, then uppercases them,
                    // so "anna" becomes "AN". A null or empty text renders an empty label over the
                    // background.
                    val initials = (text ?: "").take(2).uppercase()
                    Text(
                        text = initials,
                        style = letterStyle(size),
                        color = fgColor,
                    )
                }

                AppAvatarType.Icon -> {
                    IconAvatarContent(
                        icon = icon,
                        size = size,
                        tint = fgColor,
                        contentDescription = contentDescription,
                    )
                }

                AppAvatarType.Photo -> {
                    PhotoAvatarContent(
                        imageUrl = imageUrl,
                        icon = icon,
                        size = size,
                        color = fgColor,
                        contentDescription = contentDescription,
                    )
                }
            }
        }

        // The pin is drawn after the content box so it sits on top. The emphasis border-width
        // offset pushes it past the bottom-end corner. It is not clipped, because only the inner
        // box clips.
        if (showPin) {
            PinIndicator(
                size = size,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .offset(
                        x = AppSpacing.BorderWidth.emphasis,
                        y = AppSpacing.BorderWidth.emphasis,
                    ),
            )
        }
    }
}

/**
 * Индикатор онлайн-статуса: две концентрические круглые точки (accent-цвет
 * поверх основного фона).
 */
@Composable
private fun PinIndicator(
    size: AppAvatarSize,
    modifier: Modifier,
) {
    // The outer dot uses the primary background colour, forming a ring that separates the accent
    // dot from the avatar behind it.
    Box(
        modifier = modifier
            .size(size.pinOuter)
            .clip(AppRadius.pillShape)
            .background(DsTheme.colors.background.primary),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .size(size.pinInner)
                .clip(AppRadius.pillShape)
                .background(DsTheme.colors.accent.primary),
        )
    }
}

/**
 * This uses the same icon default and sizing as the photo fallback, so Icon and failed Photo modes
 * look the same.
 */
@Composable
private fun IconAvatarContent(
    icon: ImageVector?,
    size: AppAvatarSize,
    tint: Color,
    contentDescription: String?,
) {
    Icon(
        imageVector = icon ?: Basic24.IcPerson,
        contentDescription = contentDescription,
        modifier = Modifier.size(size.iconSize),
        tint = tint,
    )
}

@Composable
private fun PhotoAvatarContent(
    imageUrl: String?,
    icon: ImageVector?,
    size: AppAvatarSize,
    color: Color,
    contentDescription: String?,
) {
    // A null URL skips Coil entirely and shows the fallback at once. An empty string still goes to
    // the painter.
    if (imageUrl == null) {
        AvatarFallbackIcon(icon, size, color, contentDescription)
        return
    }

    val painter = rememberAsyncImagePainter(model = imageUrl)
    // Collecting the painter state recomposes this content on every load transition. Only Success
    // swaps the icon for the image.
    val state by painter.state.collectAsState()

    when (state) {
        is AsyncImagePainter.State.Success -> {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(AppRadius.pillShape),
                contentScale = ContentScale.Crop,
            )
        }

        // Empty / Loading / Error → fallback. The painter is still laid out underneath so it
        // receives a draw size and the request can start.
        else -> {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(AppRadius.pillShape),
                contentScale = ContentScale.Crop,
            )
            AvatarFallbackIcon(icon, size, color, contentDescription)
        }
    }
}

/**
 * The fallback shows during Empty, Loading and Error, and when there is no URL.
 */
@Composable
private fun AvatarFallbackIcon(
    icon: ImageVector?,
    size: AppAvatarSize,
    tint: Color,
    contentDescription: String?,
) {
    Icon(
        imageVector = icon ?: Basic24.IcPerson,
        contentDescription = contentDescription,
        modifier = Modifier.size(size.iconSize),
        tint = tint,
    )
}

/**
 * This is exhaustive over AppAvatarSize, so any new size must get a letter style here.
 */
@Composable
private fun letterStyle(size: AppAvatarSize): TextStyle = when (size) {
    AppAvatarSize.S -> MaterialTheme.appTypography.captionSm
    AppAvatarSize.M -> MaterialTheme.appTypography.body2.medium
    AppAvatarSize.L -> MaterialTheme.appTypography.bodyDense.medium
    AppAvatarSize.XL -> MaterialTheme.appTypography.h4.medium
    AppAvatarSize.XXL -> MaterialTheme.appTypography.h3.medium
    AppAvatarSize.XXXL -> MaterialTheme.appTypography.h2.medium
    AppAvatarSize.XXXXL -> MaterialTheme.appTypography.h1.medium
}
