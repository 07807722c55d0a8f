/*
 * Draws a bottom bar for multi-select mode that slides up from the screen edge when visible is
 * true and back down when it is false. It shows a counter line and two equally wide buttons. The
 * bar holds no state: the caller owns visibility, count and texts, and each click goes straight to
 * its callback. Test tags on the container, the counter and both buttons let UI tests find them.
 */
package com.syverix.sellercabinet.ui.screen.myads

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import com.syverix.palette.decorBubbleNegative
import com.syverix.palette.getBackgroundPrimary
import com.syverix.palette.getTextNegative
import com.syverix.palette.getTextPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.storybook.components.buttons.SecondaryButton
import com.syverix.typography.getAppTypography

/**
 * Нижняя панель действий множественного выбора.
 * Показывает счётчик выбранных (`{n}` в [counterText]) и 2 действия:
 * primary (скрыть/восстановить) + secondary (удалить).
 */
@Composable
fun SelectionActionBar(
    visible: Boolean,
    count: Int,
    counterText: String, // содержит плейсхолдер {n}, заменяется на count
    hideOrRestoreText: String,
    deleteText: String,
    onHideOrRestore: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The offset lambdas receive the content's full height, so the bar enters from one full height
    // below its resting place and exits the same way, sliding from the bottom edge.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it }),
    ) {
        // Shadow and background share the same shape with only the top corners rounded, so the
        // shadow follows the curve. navigationBarsPadding comes after the fixed padding, so the
        // inset is added inside it. The background still fills the inset area, which keeps the
        // buttons above the system navigation bar.
        Column(
            modifier = Modifier
                .testTag("my_ads_action_bar")
                .fillMaxWidth()
                .shadow(
                    elevation = Dimens.size4x,
                    shape = RoundedCornerShape(
                        topStart = Dimens.size7x,
                        topEnd = Dimens.size7x,
                    ),
                )
                .background(
                    color = MaterialTheme.colorScheme.getBackgroundPrimary(),
                    shape = RoundedCornerShape(
                        topStart = Dimens.size7x,
                        topEnd = Dimens.size7x,
                    ),
                )
                .padding(
                    start = Dimens.size4x,
                    end = Dimens.size4x,
                    bottom = Dimens.size6x,
                )
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Every "{n}" is replaced, so "Selected: {n}" with count 3 shows "Selected: 3". Text
            // with no placeholder is shown unchanged, and count is not clamped.
            Text(
                text = counterText.replace("{n}", count.toString()),
                color = MaterialTheme.colorScheme.getTextPrimary(),
                style = MaterialTheme.getAppTypography().body2,
                modifier = Modifier
                    .testTag("my_ads_action_bar_counter")
                    .padding(top = Dimens.size4x, bottom = Dimens.size2x),
            )

            // Both buttons use weight(1f), so they split the width left after the spacing equally.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
                verticalAlignment = Alignment.Top,
            ) {
                PrimaryButton(
                    text = hideOrRestoreText,
                    onClick = onHideOrRestore,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("my_ads_action_hide"),
                )
                // The negative container and text colors mark delete as the destructive action
                // next to hide/restore.
                SecondaryButton(
                    text = deleteText,
                    onClick = onDelete,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("my_ads_action_delete"),
                    containerColor = decorBubbleNegative,
                    contentColor = MaterialTheme.colorScheme.getTextNegative(),
                )
            }
        }
    }
}
