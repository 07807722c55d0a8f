/*
 * Draws a full-size, vertically centred empty state: an illustration above a title and an optional
 * subtitle, with an optional action button below. The outer column spaces its children by
 * Dimens.size6x and centres them as a group, while the inner text column uses a tighter
 * Dimens.size2x gap. A blank subtitle or incomplete button arguments are not drawn, so callers can
 * pass empty strings or nulls.
 */
@file:JvmName("EmptyStateKt")

package com.syverix.profilereviews.ui.screen.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.profilereviews.ui.resources.Res
import com.syverix.profilereviews.ui.resources.reviews_empty_illustration
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import org.jetbrains.compose.resources.painterResource

/**
 * Пустое состояние: иллюстрация, заголовок и подпись центрированной колонкой.
 * Кнопка [PrimaryButton] рисуется, только если заданы непустой [buttonText] и [onClick].
 */
@Composable
internal fun EmptyState(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    buttonText: String? = null,
    onClick: (() -> Unit)? = null
) {
    // spacedBy with CenterVertically adds the gaps and centres the whole group, so an omitted
    // button leaves no empty slot.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(
            Dimens.size6x,
            Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services treat the image as decorative and
        // the title carries the meaning.
        Image(
            painter = painterResource(Res.drawable.reviews_empty_illustration),
            contentDescription = null,
            modifier = Modifier.size(IllustrationSize)
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.h3.medium
            )
            // A blank subtitle such as "  " is dropped entirely instead of being rendered as an
            // empty line, so no gap is reserved for it.
            if (subtitle.isNotBlank()) {
                Text(
                    text = subtitle,
                    modifier = Modifier.widthIn(max = SubtitleMaxWidth),
                    color = MaterialTheme.colorScheme.textSecondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.appTypography.body2
                )
            }
        }
        // onClick is nullable, and a label that is non-null but blank, such as "", also hides the
        // button.
        if (buttonText != null && !buttonText.isBlank() && onClick != null) {
            PrimaryButton(
                text = buttonText,
                height = Dimens.size12x,
                onClick = onClick
            )
        }
    }
}

internal val IllustrationSize = 140.dp
/**
 * Caps the subtitle's width so long text wraps into centred lines instead of spanning the full
 * screen.
 */
internal val SubtitleMaxWidth = 296.dp
