/*
 * Builds a scrollable showcase of the AppAvatar component: AvatarsScreen stacks a heading, a
 * description and one AvatarGroupSection per variant (letter, icon, icon override, photo, photo
 * with null URL), some with the pin flag set. Each section hands its row lambda to
 * ThemedSampleSection twice, with isDark false and then true, so each sample is composed once per
 * theme. Rows that cover every size go through AvatarSizesRow, which calls its content once per
 * AppAvatarSize entry. No state is shared beyond the scroll states each scrolling container
 * remembers for itself.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.designsystem.components.avatar.AppAvatar
import com.syverix.designsystem.components.avatar.AppAvatarType
import com.syverix.designsystem.components.avatar.AppAvatarSize
import com.syverix.designsystem.theme.DsTheme
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcAdd
import com.syverix.typography.bold

/**
 * AppAvatar — MDSL atom для пользователя / селлера. Типы Letter / Icon / Photo,
 * набор MDSL размеров S(24)…4XL(80), pin-индикатор.
 *
 * Фото авто-fallback на Icon при null URL / loading / failure.
 *
 * Layout: каждая группа идёт как **Light row → Dark row** стэком друг под
 * другом (а не бок-о-бок).
 */
@Composable
fun AvatarsScreen() {
    // Background comes before verticalScroll, so it fills the viewport instead of scrolling with
    // the content. Padding comes after verticalScroll, so the 16dp inset belongs to the scrolled
    // content.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(DsTheme.colors.surface.primary)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text("AppAvatar", style = DsTheme.typography.h2)
        Text(
            text =
                "MDSL atom — user/seller avatar. Types Letter / Icon / Photo. " +
                    "Sizes S(24) → 4XL(80). Pin indicator (online status). " +
                    "Photo auto-fallback to Icon when URL is null/loading/failed. " +
                    "Light row above Dark row so all 7 sizes fit on screen.",
            color = DsTheme.colors.textAndIcon.secondary,
            style = DsTheme.typography.body2,
        )

        HorizontalDivider()

        AvatarGroupSection(title = "Letter — all sizes (S → 4XL)") {
            // Here it is the AppAvatarSize entry supplied by AvatarSizesRow, so one letter avatar
            // is drawn per size.
            AvatarSizesRow {
                AppAvatar(
                    text = "A",
                    size = it,
                )
            }
        }

        AvatarGroupSection(title = "Letter + Pin") {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // No size is passed, so AppAvatar's default applies. The second avatar sets XL to
                // show the pin at a larger size.
                AppAvatar(
                    text = "A",
                    showPin = true,
                )
                AppAvatar(
                    text = "M",
                    size = AppAvatarSize.XL,
                    showPin = true,
                )
            }
        }

        AvatarGroupSection(title = "Icon (default IcPerson) — all sizes") {
            AvatarSizesRow {
                AppAvatar(
                    type = AppAvatarType.Icon,
                    size = it,
                )
            }
        }

        AvatarGroupSection(title = "Icon + Pin") {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                AppAvatar(type = AppAvatarType.Icon, showPin = true)
                AppAvatar(
                    type = AppAvatarType.Icon,
                    size = AppAvatarSize.L,
                    showPin = true,
                )
            }
        }

        AvatarGroupSection(title = "Icon (override = IcAdd)") {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Passing icon replaces the Icon type's default glyph. Compare this with the
                // section above, which omits it.
                AppAvatar(type = AppAvatarType.Icon, icon = ArrowsAndActions24.IcAdd)
                AppAvatar(
                    type = AppAvatarType.Icon, icon = ArrowsAndActions24.IcAdd,
                    size = AppAvatarSize.XL,
                )
            }
        }

        AvatarGroupSection(title = "Photo (URL loaded) — all sizes") {
            AvatarSizesRow {
                // Every size loads the same URL. contentDescription is built from the size entry's
                // string form, so each image gets its own description.
                AppAvatar(
                    type = AppAvatarType.Photo,
                    imageUrl = "https://i.pravatar.cc/300",
                    contentDescription = "Avatar $it",
                    size = it,
                )
            }
        }

        AvatarGroupSection(title = "Photo + Pin") {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                AppAvatar(
                    type = AppAvatarType.Photo, imageUrl = "https://i.pravatar.cc/300",
                    showPin = true,
                )
                AppAvatar(
                    type = AppAvatarType.Photo, imageUrl = "https://i.pravatar.cc/301",
                    size = AppAvatarSize.M,
                    showPin = true,
                )
            }
        }

        AvatarGroupSection(title = "Photo without URL → Icon fallback (Figma 6062:188)") {
            AvatarSizesRow {
                // A null imageUrl with no icon argument exercises the no-URL path with whatever
                // default icon AppAvatar has.
                AppAvatar(
                    type = AppAvatarType.Photo, imageUrl = null,
                    size = it,
                )
            }
        }

        AvatarGroupSection(title = "Photo without URL + custom fallback icon (IcAdd)") {
            AvatarSizesRow {
                // This combines a null URL with an explicit icon, so IcAdd is what the no-URL path
                // receives.
                AppAvatar(
                    type = AppAvatarType.Photo,
                    imageUrl = null,
                    icon = ArrowsAndActions24.IcAdd,
                    size = it,
                )
            }
        }
    }
}

/**
 * Каждый демо-блок = заголовок наверху + Light-section ниже + Dark-section
 * ниже, стэком по вертикали.
 */
@Composable
fun AvatarGroupSection(
    title: String,
    row: @Composable () -> Unit,
) {
    // The row lambda is never invoked here, only forwarded. Whatever it composes therefore appears
    // once under each ThemedSampleSection call, spaced 8dp below the title.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(title, style = DsTheme.typography.h4.bold)
        // The Light copy is placed above the Dark copy, and both are full width. Swapping these
        // two calls reverses their stacking on screen.
        ThemedSampleSection(label = "Light", isDark = false, modifier = Modifier.fillMaxWidth(), row)
        ThemedSampleSection(label = "Dark", isDark = true, modifier = Modifier.fillMaxWidth(), row)
    }
}

/**
 * Горизонтально-скроллимая строка со ВСЕМИ AppAvatarSize enum'а.
 * Bottom-align чтобы все размеры стояли по нижнему краю.
 */
@Composable
fun AvatarSizesRow(content: @Composable (AppAvatarSize) -> Unit) {
    // horizontalScroll lets the row grow wider than the screen when the sizes don't fit.
    // Alignment.Bottom lines the avatars up along their lower edge, because each size has a
    // different height.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // entries follows enum declaration order. A size added to the enum therefore shows up in
        // every size row without further changes here.
        AppAvatarSize.entries.forEach { content(it) }
    }
}
