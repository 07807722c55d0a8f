package com.syverix.designsystem.components.switch_

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.syverix.designsystem.theme.DsTheme
import com.syverix.designsystem.tokens.AppRadius

/**
 * Toggle-переключатель.
 *
 * Два режима работы:
 * - **Controlled**: передайте [onCheckedChange] — клик меняет [checked], вызывая колбек.
 * - **Uncontrolled**: передайте `onCheckedChange = null` — переключатель рисует [checked],
 *   но пользователь не может его изменить. Полезно для readonly-отображения настройки.
 *
 * Принудительно задизейблить (disabled-стиль, без взаимодействия) — параметр [enabled].
 *
 * **Состояние:**
 * - OFF: knob прижат к левому краю (смещение = knobPadding) на фоне `background.tertiary`.
 * - ON: knob смещён к правому краю (смещение = knobOffsetEnd) на фоне `accent.primary`.
 * - Disabled: `background.secondary` для track, `textAndIcon.tertiary` для knob.
 *
 * @param checked Текущее состояние переключателя.
 * @param onCheckedChange Колбек при изменении значения. Если `null` — uncontrolled-режим: компонент
 *   рендерит [checked], но пользователь не может изменить его.
 * @param size Размер переключателя. По умолчанию [AppSwitchSize.Md].
 * @param enabled Когда `false`, track и knob принудительно используют disabled-цвета,
 *   и взаимодействие через [onCheckedChange] игнорируется, независимо от значения [onCheckedChange].
 *   По умолчанию `true`.
 * @param modifier Внешний [Modifier], применяемый к корневому элементу.
 */
@Composable
fun AppSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    size: AppSwitchSize = AppSwitchSize.Md,
    enabled: Boolean = true,
) {
    // The track, knob color and knob offset all use the same 200 ms tween, so the color change and
    // the slide finish together.
    val trackBgColor by animateColorAsState(
        targetValue = trackColor(checked, enabled),
        animationSpec = tween(durationMillis = 200),
        label = "AppSwitch.trackColor",
    )

    // The knob color depends only on enabled, not on checked.
    val knobBgColor by animateColorAsState(
        targetValue = knobColor(enabled),
        animationSpec = tween(durationMillis = 200),
        label = "AppSwitch.knobColor",
    )

    // The offset is measured from the track's start edge because of CenterStart. OFF sits
    // knobPadding in, ON sits at knobOffsetEnd.
    val knobOffset by animateDpAsState(
        targetValue = if (checked) size.knobOffsetEnd else size.knobPadding,
        animationSpec = tween(durationMillis = 200),
        label = "AppSwitch.knobOffset",
    )

    // В uncontrolled-режиме (onCheckedChange == null) toggleable не навешивается, и клик ничего не меняет;
    // `checked` при этом по-прежнему определяет, как рисуются track и knob.
    val interactionModifier = if (onCheckedChange != null) {
        // Indication is null, so a press shows no ripple. With enabled false, clicks are ignored
        // and onValueChange, which receives !checked, is never called.
        Modifier.toggleable(
            value = checked,
            enabled = enabled,
            role = Role.Switch,
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onValueChange = onCheckedChange,
        )
    } else {
        Modifier
    }

    // toggleable comes before size and clip, so the whole track rectangle takes taps, corners
    // included. background comes after clip, so only the pill shape is filled.
    Box(
        modifier = modifier
            .then(interactionModifier)
            .size(width = size.trackWidth, height = size.trackHeight)
            .clip(AppRadius.pillShape)
            .background(trackBgColor),
        contentAlignment = Alignment.CenterStart,
    ) {
        // knob — позиционируется через смещение, для которого нужен явный Box.
        Box(
            modifier = Modifier
                .offset(x = knobOffset, y = 0.dp)
                .size(size.knob)
                .clip(AppRadius.pillShape)
                .background(knobBgColor),
        )
    }
}

/** Цвет track: disabled — `background.secondary`, включён — `accent.primary`, иначе `background.tertiary`. */
@Composable
fun trackColor(checked: Boolean, enabled: Boolean): Color = when {
    // Disabled is checked first, so a disabled switch shows background.secondary even when checked
    // is true.
    !enabled -> DsTheme.colors.background.secondary
    checked -> DsTheme.colors.accent.primary
    else -> DsTheme.colors.background.tertiary
}

/** Цвет knob: `background.primary` при enabled, иначе `textAndIcon.tertiary`. */
@Composable
fun knobColor(enabled: Boolean): Color = if (enabled) {
    DsTheme.colors.background.primary
} else {
    DsTheme.colors.textAndIcon.tertiary
}
