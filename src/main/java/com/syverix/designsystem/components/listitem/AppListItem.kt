/*
 * Draws one list row as a horizontal line of an optional leading slot, a text column that takes
 * the remaining width, and an optional trailing group. AppListItem decides vertical alignment,
 * whether the row is clickable and which slots exist, then hands each slot variant to LeadingSlot,
 * TrailingSlot or ChevronSlot. Those pick colors through textColor and iconColor. The enabled flag
 * reaches every slot: it swaps colors to the disabled token, removes the row click, and clears
 * callbacks on trailing controls. Leading images load through Coil's SubcomposeAsyncImage inside
 * fixed-size rounded containers whose sizes come from the AppSpacing-based constants at the end.
 */
package com.syverix.designsystem.components.listitem

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.style.TextOverflow

import coil3.compose.SubcomposeAsyncImage

import com.syverix.designsystem.components.avatar.AppAvatar
import com.syverix.designsystem.components.avatar.AppAvatarSize
import com.syverix.designsystem.components.avatar.AppAvatarType
import com.syverix.designsystem.components.buttons.AppIconButton
import com.syverix.designsystem.components.buttons.IconButtonType
import com.syverix.designsystem.components.checkbox.AppCheckbox
import com.syverix.designsystem.components.radio.AppRadioButton
import com.syverix.designsystem.components.skeleton.SkeletonBlock
import com.syverix.designsystem.components.switch_.AppSwitch
import com.syverix.designsystem.components.switch_.AppSwitchSize
import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius
import com.syverix.designsystem.tokens.AppSpacing
import com.syverix.designsystem.tokens.ButtonSize
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcChevronRight
import com.syverix.icons._24.arrowsandactions.IcExpandMore
import com.syverix.typography.appTypography

/**
 * Строка списка в строении `leading | content | trailing`: overline, title и subtitle
 * между необязательными [AppListItemLeading] и [AppListItemTrailing].
 */
@Composable
fun AppListItem(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    overline: String? = null,
    leading: AppListItemLeading? = null,
    trailing: AppListItemTrailing? = null,
    chevron: Boolean = false,
    enabled: Boolean = true,
    negative: Boolean = false,
    alignment: AppListItemAlignment = AppListItemAlignment.Center,
    onClick: (() -> Unit)? = null,
) {
    // Center lines the slots up with the middle of the text column. Top pins them to the top edge,
    // so with a two-line subtitle the leading slot stays beside the overline or title.
    val rowVertical = when (alignment) {
        AppListItemAlignment.Center -> Alignment.CenterVertically
        AppListItemAlignment.Top -> Alignment.Top
    }
    // The row gets click handling only when a callback is given and enabled is true, so a disabled
    // row with onClick reacts to nothing.
    val interactiveModifier = if (onClick != null && enabled) {
        Modifier.clickable(onClick = onClick)
    } else {
        Modifier
    }
    // В Top-выравнивании leading и trailing-группа получают одинаковый верхний отступ s1.
    val leadingAlignedModifier = if (alignment == AppListItemAlignment.Top) {
        Modifier.padding(top = AppSpacing.Core.s1)
    } else {
        Modifier
    }

    // The caller's modifier comes first, and clickable is applied before padding, so the touch
    // area includes the s4/s2 padding. heightIn sets only a minimum, so the row still grows with a
    // three-line text column.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = ROW_MIN_HEIGHT)
            .then(interactiveModifier)
            .padding(horizontal = AppSpacing.Core.s4, vertical = AppSpacing.Core.s2),
        verticalAlignment = rowVertical,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.Core.s4),
    ) {
        if (leading != null) {
            // negative reaches LeadingSlot but changes only the Icon variant's tint; every other
            // leading variant ignores it.
            LeadingSlot(
                leading = leading,
                enabled = enabled,
                negative = negative,
                modifier = leadingAlignedModifier,
            )
        }

        // weight(1f) gives the text column all width left after the leading slot and the trailing
        // group, so long text ellipsizes instead of pushing the trailing group out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.Core.s0),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null, empty or whitespace-only overline is skipped entirely, so no blank line or
            // extra s0 gap appears. The isNullOrBlank check also smart-casts overline to String
            // for Text.
            if (!overline.isNullOrBlank()) {
                Text(
                    text = overline,
                    style = MaterialTheme.appTypography.captionMd,
                    color = textColor(TextRole.Tertiary, enabled),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The title is always drawn on one line. negative switches its role to Negative, but
            // when enabled is false textColor returns the disabled token regardless of role.
            Text(
                text = title,
                style = MaterialTheme.appTypography.body1,
                color = textColor(if (negative) TextRole.Negative else TextRole.Primary, enabled),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The subtitle follows the same blank rule as the overline but may take two lines
            // before the ellipsis.
            if (!subtitle.isNullOrBlank()) {
                Text(
                    text = subtitle,
                    style = MaterialTheme.appTypography.body2,
                    color = textColor(TextRole.Secondary, enabled),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }

        // Группа trailing = trailing-контент + chevron. Без chevron (`chevron=false`) и без
        // trailing — группы просто нет, строка не разъезжается пустотой справа.
        if (trailing != null || chevron) {
            // This reuses the leading top padding, so in Top alignment both sides start at the
            // same offset below the row padding.
            Row(
                modifier = leadingAlignedModifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.Core.s2),
            ) {
                // The trailing content comes first and the chevron is always the rightmost
                // element; with both present they sit s2 apart.
                if (trailing != null) {
                    TrailingSlot(trailing = trailing, enabled = enabled)
                }
                if (chevron) {
                    ChevronSlot(enabled = enabled)
                }
            }
        }
    }
}

/**
 * The Box wrapper lets the caller's modifier, such as the Top-alignment padding, apply the same
 * way to every leading variant.
 */
@Composable
fun LeadingSlot(
    leading: AppListItemLeading,
    enabled: Boolean,
    negative: Boolean = false,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // Radio, Checkbox and Switch receive null callbacks here, so they only show state; in
        // AppListItem the row's onClick is the only way to react to a tap. Avatar uses the Photo
        // type when photoUrl is non-null, otherwise Letter with text. It does not receive enabled.
        when (leading) {
            is AppListItemLeading.Icon -> Icon(
                imageVector = leading.image,
                contentDescription = null,
                modifier = Modifier.size(LEADING_ICON_SIZE),
                tint = iconColor(if (negative) IconRole.Negative else IconRole.Primary, enabled),
            )

            is AppListItemLeading.Image -> ListItemImage(
                url = leading.url,
                contentDescription = leading.contentDescription,
                enabled = enabled,
            )

            is AppListItemLeading.IconUrl -> ListItemIconUrl(leading = leading, enabled = enabled)

            is AppListItemLeading.Avatar -> AppAvatar(
                size = AppAvatarSize.L,
                type = if (leading.photoUrl != null) AppAvatarType.Photo else AppAvatarType.Letter,
                text = leading.text,
                imageUrl = leading.photoUrl,
                contentDescription = leading.contentDescription,
            )

            is AppListItemLeading.IconButton -> AppIconButton(
                icon = leading.image,
                onClick = leading.onClick,
                type = IconButtonType.Ghost,
                size = ButtonSize.MD,
                contentDescription = leading.contentDescription,
                enabled = enabled,
            )

            is AppListItemLeading.Radio -> AppRadioButton(
                selected = leading.selected,
                onClick = null,
                enabled = enabled,
            )
            is AppListItemLeading.Checkbox -> AppCheckbox(
                checked = leading.checked,
                onCheckedChange = null,
                enabled = enabled,
            )
            is AppListItemLeading.Switch -> AppSwitch(
                checked = leading.checked,
                onCheckedChange = null,
                size = AppSwitchSize.Md,
                enabled = enabled,
            )
        }
    }
}

/**
 * Unlike the leading slot, trailing controls keep their own callbacks, and no variant here uses a
 * negative color.
 */
@Composable
fun TrailingSlot(
    trailing: AppListItemTrailing,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // takeIf { enabled } below turns each control callback into null when the row is disabled,
        // so a disabled Radio, Checkbox or Switch cannot be toggled even though its callback is
        // set. Badge runs the caller's composable as is, without enabled or color handling.
        when (trailing) {
            is AppListItemTrailing.Icon -> Icon(
                imageVector = trailing.image,
                contentDescription = null,
                modifier = Modifier.size(TRAILING_ICON_SIZE),
                tint = iconColor(IconRole.Secondary, enabled),
            )

            // Длинный trailing-текст не переносится на 2-ю строку — обрезается многоточием.
            is AppListItemTrailing.Text -> Text(
                text = trailing.value,
                style = MaterialTheme.appTypography.body1,
                color = textColor(TextRole.Secondary, enabled),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            is AppListItemTrailing.IconButton -> AppIconButton(
                icon = trailing.image,
                onClick = trailing.onClick,
                type = IconButtonType.Ghost,
                size = ButtonSize.MD,
                contentDescription = trailing.contentDescription,
                enabled = enabled,
            )

            is AppListItemTrailing.Radio -> AppRadioButton(
                selected = trailing.selected,
                onClick = trailing.onClick.takeIf { enabled },
                enabled = enabled,
            )
            is AppListItemTrailing.Checkbox -> AppCheckbox(
                checked = trailing.checked,
                onCheckedChange = trailing.onCheckedChange.takeIf { enabled },
                enabled = enabled,
            )
            is AppListItemTrailing.Switch -> AppSwitch(
                checked = trailing.checked,
                onCheckedChange = trailing.onCheckedChange.takeIf { enabled },
                size = AppSwitchSize.Md,
                enabled = enabled,
            )

            // Аккордеон: chevron вращается 0->180 при раскрытии.
            is AppListItemTrailing.Accordion -> AccordionChevron(expanded = trailing.expanded, enabled = enabled)

            is AppListItemTrailing.Badge -> trailing.content()
        }
    }
}

/**
 * Иконка по URL в скруглённом контейнере: пока грузится — [AppListItemLeading.IconUrl.placeholderIcon],
 * при ошибке — [AppListItemLeading.IconUrl.errorIcon].
 */
@Composable
fun ListItemIconUrl(leading: AppListItemLeading.IconUrl, enabled: Boolean) {
    // Only the container and the placeholder and error icons follow enabled; a successfully loaded
    // image is drawn without tint.
    val containerColor = if (enabled) {
        DsTheme.colors.surface.secondary
    } else {
        DsTheme.colors.background.disabled
    }
    // The md inner image is centered inside the lg outer container, so the difference in size
    // becomes an even inset on every side.
    Box(
        modifier = Modifier
            .size(LEADING_ICON_URL_OUTER_SIZE)
            .clip(AppRadius.controlMdShape)
            .background(containerColor),
        contentAlignment = Alignment.Center,
    ) {
        // Loading and error both show an icon with a null contentDescription. Only the success
        // Image carries leading.contentDescription, and it draws the painter supplied by the
        // success scope.
        SubcomposeAsyncImage(
            model = leading.url,
            contentDescription = leading.contentDescription,
            modifier = Modifier.size(LEADING_ICON_URL_INNER_SIZE),
            loading = {
                Icon(
                    imageVector = leading.placeholderIcon,
                    contentDescription = null,
                    modifier = Modifier.size(LEADING_ICON_URL_INNER_SIZE),
                    tint = iconColor(IconRole.Tertiary, enabled),
                )
            },
            success = {
                Image(
                    painter = painter,
                    contentDescription = leading.contentDescription,
                    modifier = Modifier.size(LEADING_ICON_URL_INNER_SIZE),
                )
            },
            error = {
                Icon(
                    imageVector = leading.errorIcon,
                    contentDescription = null,
                    modifier = Modifier.size(LEADING_ICON_URL_INNER_SIZE),
                    tint = iconColor(IconRole.Tertiary, enabled),
                )
            },
        )
    }
}

/**
 * Квадратный контейнер [LEADING_IMAGE_SIZE] под leading-изображение; без URL внутри
 * показывается [SkeletonBlock].
 */
@Composable
fun ListItemImage(url: String?, contentDescription: String?, enabled: Boolean) {
    // enabled changes only the container color, which also shows behind the image while it loads.
    val containerColor = if (enabled) {
        DsTheme.colors.surface.secondary
    } else {
        DsTheme.colors.background.disabled
    }
    Box(
        modifier = Modifier
            .size(LEADING_IMAGE_SIZE)
            .clip(AppRadius.controlMdShape)
            .background(containerColor),
        contentAlignment = Alignment.Center,
    ) {
        // Only a null URL shows the skeleton at full container size; any non-null string is handed
        // to the loader.
        if (url == null) {
            SkeletonBlock(
                width = LEADING_IMAGE_SIZE,
                height = LEADING_IMAGE_SIZE,
            )
        } else {
            SubcomposeAsyncImage(
                model = url,
                contentDescription = contentDescription,
                modifier = Modifier.size(LEADING_IMAGE_SIZE),
            )
        }
    }
}

/** Chevron аккордеона — поворачивается на `180°` при expanded. */
@Composable
fun AccordionChevron(expanded: Boolean, enabled: Boolean) {
    // The angle animates toward 180 when expanded is true and back to 0 when it is false. On first
    // composition animateFloatAsState starts at the target, so an item that is already expanded
    // appears rotated without animating.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        label = "accordion-rotation",
    )
    // rotate is applied after size, so the icon turns about the center of its TRAILING_ICON_SIZE
    // box. The tint comes from textColor, which resolves to the same token iconColor would give
    // for Secondary.
    Icon(
        imageVector = ArrowsAndActions24.IcExpandMore,
        contentDescription = null,
        modifier = Modifier.size(TRAILING_ICON_SIZE).rotate(rotation),
        tint = textColor(TextRole.Secondary, enabled),
    )
}

/**
 * Chevron drill-in-строки, показывается при [AppListItem] `chevron=true`.
 */
@Composable
fun ChevronSlot(enabled: Boolean, modifier: Modifier = Modifier) {
    // AppListItem calls this without a modifier, so in the row only the trailing group's padding
    // affects the chevron.
    Box(modifier = modifier) {
        Icon(
            imageVector = ArrowsAndActions24.IcChevronRight,
            contentDescription = null,
            modifier = Modifier.size(TRAILING_ICON_SIZE),
            tint = textColor(TextRole.Tertiary, enabled),
        )
    }
}

/** Disabled -> `textAndIcon.disabled`; иначе цвет по [TextRole] из `DsTheme.colors.textAndIcon`. */
@Composable
fun textColor(role: TextRole, enabled: Boolean) = if (!enabled) {
    // Disabled wins over every role, so a negative title in a disabled row becomes the disabled
    // color.
    DsTheme.colors.textAndIcon.disabled
} else {
    when (role) {
        TextRole.Primary -> DsTheme.colors.textAndIcon.primary
        TextRole.Secondary -> DsTheme.colors.textAndIcon.secondary
        TextRole.Tertiary -> DsTheme.colors.textAndIcon.tertiary
        TextRole.Negative -> DsTheme.colors.textAndIcon.negative
    }
}

/**
 * Maps to the same textAndIcon tokens as textColor, so matching roles such as IconRole.Secondary
 * and TextRole.Secondary resolve to the same color.
 */
@Composable
fun iconColor(role: IconRole, enabled: Boolean) = if (!enabled) {
    DsTheme.colors.textAndIcon.disabled
} else {
    when (role) {
        IconRole.Primary -> DsTheme.colors.textAndIcon.primary
        IconRole.Secondary -> DsTheme.colors.textAndIcon.secondary
        IconRole.Tertiary -> DsTheme.colors.textAndIcon.tertiary
        IconRole.Negative -> DsTheme.colors.textAndIcon.negative
    }
}

// Размеры строки и слотов — из токенов AppSpacing.
val ROW_MIN_HEIGHT = AppSpacing.ControlHeight.lg
/**
 * Leading and trailing icons share Size.sm, so icons on both sides of a row are the same size.
 */
val TRAILING_ICON_SIZE = AppSpacing.Size.sm
val LEADING_ICON_SIZE = AppSpacing.Size.sm
val LEADING_IMAGE_SIZE = AppSpacing.Size.xxl
/**
 * Used only by ListItemIconUrl as the rounded container size around the md inner image.
 */
val LEADING_ICON_URL_OUTER_SIZE = AppSpacing.Size.lg
val LEADING_ICON_URL_INNER_SIZE = AppSpacing.Size.md
