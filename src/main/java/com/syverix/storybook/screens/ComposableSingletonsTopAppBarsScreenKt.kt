/*
 * Holds fixed Compose samples of the design system's top app bar, each stored as a ready-built
 * composable lambda in one object. Each bar lambda calls AppTopAppBar with a different mix of
 * title, subtitle, back icon, leading avatar, trailing actions and elevation. Action and avatar
 * content sits in separate lambdas that are passed into those calls. Every click handler is an
 * empty lambda, so the samples render but react to nothing. Properties initialize in declaration
 * order, so a bar may name a later lambda only inside its body, where the reference is read when
 * the bar is composed.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.syverix.designsystem.components.avatar.AppAvatar
import com.syverix.designsystem.components.avatar.AppAvatarSize
import com.syverix.designsystem.components.avatar.AppAvatarType
import com.syverix.designsystem.components.buttons.AppButton
import com.syverix.designsystem.components.buttons.AppIconButton
import com.syverix.designsystem.components.buttons.IconButtonType
import com.syverix.designsystem.components.topappbar.AppTopAppBar
import com.syverix.designsystem.tokens.ButtonForm
import com.syverix.designsystem.tokens.ButtonSize
import com.syverix.designsystem.tokens.ButtonType
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.Card24
import com.syverix.icons._24.arrowsandactions.icArrowBackShort
import com.syverix.icons._24.arrowsandactions.icKebab
import com.syverix.icons._24.arrowsandactions.icShare
import com.syverix.icons._24.card.icFavorite

/**
 * Warnings about these properties being unused are silenced for the whole object.
 */
@Suppress("unused")
internal object ComposableSingletonsTopAppBarsScreenKt {
    /**
     * Smallest variant: only a title is passed, so icon, actions, leading content and elevation
     * all take AppTopAppBar's default values.
     */
    val `lambda$-503138595`: @Composable () -> Unit = { AppTopAppBar(title = "Settings") }

    /**
     * Same title plus a subtitle, otherwise identical to the title-only bar.
     */
    val `lambda$154196628`: @Composable () -> Unit = { AppTopAppBar(title = "Settings", subtitle = "Manage preferences") }

    /**
     * Back-arrow icon with an empty onIconClick; the handler is passed with the icon even though
     * it does nothing.
     */
    val `lambda$-739738283`: @Composable () -> Unit = {
        AppTopAppBar(
            title = "Advert details",
            icon = ArrowsAndActions24.icArrowBackShort,
            onIconClick = {},
        )
    }

    /**
     * It has a RowScope receiver because actions takes one. Buttons emitted here are placed
     * in the app bar's row in the order they are written.
     */
    val `lambda$270799576`: @Composable RowScope.() -> Unit = {
        AppIconButton(
            icon = Card24.icFavorite,
            onClick = {},
            type = IconButtonType.Ghost,
            size = ButtonSize.MD,
            form = ButtonForm.Square,
        )
    }

    /**
     * One trailing action: reuses the favorite-button lambda above as actions, so editing that
     * lambda changes this bar.
     */
    val `lambda$-1633673194`: @Composable () -> Unit = {
        AppTopAppBar(
            title = "Advert",
            icon = ArrowsAndActions24.icArrowBackShort,
            onIconClick = {},
            actions = `lambda$270799576`,
        )
    }

    /**
     * Two ghost icon buttons, share then favorite, with the same type, size and square form as the
     * single action, so only the count differs.
     */
    val `lambda$-623135335`: @Composable RowScope.() -> Unit = {
        AppIconButton(
            icon = ArrowsAndActions24.icShare,
            onClick = {},
            type = IconButtonType.Ghost,
            size = ButtonSize.MD,
            form = ButtonForm.Square,
        )
        AppIconButton(
            icon = Card24.icFavorite,
            onClick = {},
            type = IconButtonType.Ghost,
            size = ButtonSize.MD,
            form = ButtonForm.Square,
        )
    }

    /**
     * Same title and back icon as the one-action bar; only the actions lambda differs.
     */
    val `lambda$1767359191`: @Composable () -> Unit = {
        AppTopAppBar(
            title = "Advert",
            icon = ArrowsAndActions24.icArrowBackShort,
            onIconClick = {},
            actions = `lambda$-623135335`,
        )
    }

    /**
     * Three actions: share, favorite, then kebab, written last so it sits last in the row.
     */
    val `lambda$-1517070246`: @Composable RowScope.() -> Unit = {
        AppIconButton(
            icon = ArrowsAndActions24.icShare,
            onClick = {},
            type = IconButtonType.Ghost,
            size = ButtonSize.MD,
            form = ButtonForm.Square,
        )
        AppIconButton(
            icon = Card24.icFavorite,
            onClick = {},
            type = IconButtonType.Ghost,
            size = ButtonSize.MD,
            form = ButtonForm.Square,
        )
        AppIconButton(
            icon = ArrowsAndActions24.icKebab,
            onClick = {},
            type = IconButtonType.Ghost,
            size = ButtonSize.MD,
            form = ButtonForm.Square,
        )
    }

    /**
     * Three-action bar, the most crowded action row among these samples.
     */
    val `lambda$873424280`: @Composable () -> Unit = {
        AppTopAppBar(
            title = "Advert",
            icon = ArrowsAndActions24.icArrowBackShort,
            onIconClick = {},
            actions = `lambda$-1517070246`,
        )
    }

    /**
     * A text button in place of an icon button; it takes ButtonType rather than IconButtonType but
     * keeps MD size and square form.
     */
    val `lambda$1883962139`: @Composable RowScope.() -> Unit = {
        AppButton(
            text = "Save",
            onClick = {},
            type = ButtonType.Ghost,
            size = ButtonSize.MD,
            form = ButtonForm.Square,
        )
    }

    /**
     * Edit bar whose only action is the Save text button.
     */
    val `lambda$-20510631`: @Composable () -> Unit = {
        AppTopAppBar(
            title = "Edit",
            icon = ArrowsAndActions24.icArrowBackShort,
            onIconClick = {},
            actions = `lambda$1883962139`,
        )
    }

    /**
     * elevated = true with no actions, showing the raised state on the plain back-icon bar.
     */
    val `lambda$-914445542`: @Composable () -> Unit = {
        AppTopAppBar(
            title = "Scroll under me",
            icon = ArrowsAndActions24.icArrowBackShort,
            onIconClick = {},
            elevated = true,
        )
    }

    /**
     * Same content as the earlier favorite-button lambda but a separate property, so changing one
     * leaves the other bar untouched.
     */
    val `lambda$96092317`: @Composable RowScope.() -> Unit = {
        AppIconButton(
            icon = Card24.icFavorite,
            onClick = {},
            type = IconButtonType.Ghost,
            size = ButtonSize.MD,
            form = ButtonForm.Square,
        )
    }

    /**
     * Combines a single favorite action with elevation.
     */
    val `lambda$-1808380453`: @Composable () -> Unit = {
        AppTopAppBar(
            title = "Advert",
            icon = ArrowsAndActions24.icArrowBackShort,
            onIconClick = {},
            actions = `lambda$96092317`,
            elevated = true,
        )
    }

    /**
     * Letter avatar at size L with two-letter text, used as leading content.
     */
    val `lambda$90796469`: @Composable () -> Unit = {
        AppAvatar(
            type = AppAvatarType.Letter,
            text = "DI",
            size = AppAvatarSize.L,
        )
    }

    /**
     * Leading avatar only, with no back icon, subtitle or actions.
     */
    val `lambda$1592651932`: @Composable () -> Unit = {
        AppTopAppBar(title = "Dilshod", leading = `lambda$90796469`)
    }

    /**
     * Uses every slot at once. Its leading and actions lambdas are declared below it. That works
     * because they are read only when this lambda runs, after the object is initialized. Reading
     * them directly in this property's initializer would happen before they are set.
     */
    val `lambda$1336526176`: @Composable () -> Unit = {
        AppTopAppBar(
            title = "Dilshod",
            subtitle = "Installation and repairs",
            icon = ArrowsAndActions24.icArrowBackShort,
            onIconClick = {},
            leading = `lambda$2023647079`,
            actions = `lambda$245639902`,
        )
    }

    /**
     * Duplicate of the earlier avatar lambda, kept as its own property for the full bar.
     */
    val `lambda$2023647079`: @Composable () -> Unit = {
        AppAvatar(
            type = AppAvatarType.Letter,
            text = "DI",
            size = AppAvatarSize.L,
        )
    }

    /**
     * Single kebab action for the full bar.
     */
    val `lambda$245639902`: @Composable RowScope.() -> Unit = {
        AppIconButton(
            icon = ArrowsAndActions24.icKebab,
            onClick = {},
            type = IconButtonType.Ghost,
            size = ButtonSize.MD,
            form = ButtonForm.Square,
        )
    }

    /**
     * Avatar-led bar with elevation; as with the full bar, its leading lambda is declared after
     * it.
     */
    val `lambda$442591265`: @Composable () -> Unit = {
        AppTopAppBar(
            title = "Dilshod",
            leading = `lambda$1129712168`,
            elevated = true,
        )
    }

    /**
     * Third identical avatar lambda; all three must be edited together to keep the samples
     * matching.
     */
    val `lambda$1129712168`: @Composable () -> Unit = {
        AppAvatar(
            type = AppAvatarType.Letter,
            text = "DI",
            size = AppAvatarSize.L,
        )
    }
}
