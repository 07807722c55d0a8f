/*
 * Renders the notification settings screen from a UiState: a toolbar with back navigation, then
 * either an error view offering a reload or a lazy list of typed items. Each list item is matched
 * by its viewType to a design-system component. User actions are reported as NotificationsEvent
 * values through the single onEvent callback instead of being handled here. The screen holds no
 * state of its own, so switches show item values until a new state arrives.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syverix.bazaraki.R
import com.syverix.bdui.common.ViewType
import com.syverix.bdui.items.domain.items.ItemShimmer
import com.syverix.bdui.items.domain.items.ItemTitle
import com.syverix.bdui.items.domain.notifications.ItemGlobalNotification
import com.syverix.bdui.items.domain.notifications.ItemSystemNotification
import com.syverix.bdui.items.domain.notifications.ItemTopic
import com.syverix.designsystem.components.listitem.AppListItem
import com.syverix.designsystem.components.listitem.AppListItemTrailing
import com.syverix.designsystem.components.sectionheader.AppSectionHeader
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.storybook.components.AppToolbar
import com.syverix.storybook.components.Separator
import com.syverix.storybook.organisms.SettingsWidget
import com.aldenex.Dimens
import com.aldenex.compose.ShimmerEffect
import com.aldenex.compose.TemporaryProblem

/**
 * hasError wins over the list: when it is set, no items are shown even if the state holds some.
 * Both branches apply the Scaffold paddings so content sits below the toolbar.
 */
@Composable
fun NotificationsScreen(
    state: NotificationsState.UiState,
    onEvent: (NotificationsEvent) -> Unit,
    onBack: () -> Unit = {},
) {
    Scaffold(
        topBar = {
            AppToolbar(
                title = stringResource(R.string.settings_notifications_title),
                icon = ArrowsAndActions24.IcArrowBackShort,
                onBackClick = onBack,
            )
        },
    ) { paddings ->
        if (state.hasError) {
            // Retry only emits Reload; this view stays until the caller supplies a state without
            // the error flag.
            TemporaryProblem(
                title = stringResource(R.string.common_error_title),
                text = stringResource(R.string.common_error_description),
                buttonText = stringResource(R.string.common_error_btn),
                onClick = { onEvent(NotificationsEvent.Reload) },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings),
            )
        } else {
            // The bottom content padding of Dimens.size8x leaves space after the last item instead
            // of letting it touch the screen edge.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings),
                contentPadding = PaddingValues(bottom = Dimens.size8x),
            ) {
                // NotificationsList is a plain function that takes the LazyListScope as a
                // parameter, so it receives `this` from the LazyColumn content lambda and can only
                // be called inside it.
                NotificationsList(
                    state = state,
                    onEvent = onEvent,
                    scope = this,
                )
            }
        }
    }
}

private fun NotificationsList(
    state: NotificationsState.UiState,
    onEvent: (NotificationsEvent) -> Unit,
    scope: LazyListScope,
) {
    // Items are laid out by position with no key. Each item is cast to the class that its viewType
    // implies, so a mismatched pair throws ClassCastException. Any other viewType renders nothing.
    scope.items(state.items) { item ->
        when (item.viewType) {
            ViewType.TITLE -> AppSectionHeader(
                text = (item as ItemTitle).title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Dimens.size4x, end = Dimens.size4x, top = Dimens.size6x, bottom = Dimens.size2x),
            )
            // The whole ItemTopic is passed with the event, so the handler decides where a topic
            // click leads.
            ViewType.TOPIC_ITEM -> AppListItem(
                title = (item as ItemTopic).title,
                subtitle = item.subtitle,
                chevron = true,
                onClick = { onEvent(NotificationsEvent.TopicClicked(item)) },
            )
            // The switch and the row click both emit GlobalNotificationChanged. The row click
            // sends the inverse of the current flag, so enable = true sends false. The switch
            // keeps showing item.enable until the state changes.
            ViewType.GLOBAL_NOTIFICATION_ITEM -> AppListItem(
                title = (item as ItemGlobalNotification).title,
                trailing = AppListItemTrailing.Switch(
                    checked = item.enable,
                    onCheckedChange = { onEvent(NotificationsEvent.GlobalNotificationChanged(item, it)) },
                ),
                onClick = { onEvent(NotificationsEvent.GlobalNotificationChanged(item, !item.enable)) },
            )
            ViewType.SYSTEM_NOTIFICATION_ITEM -> {
                // This standalone cast smart-casts item, so the following call can read
                // ItemSystemNotification fields.
                item as ItemSystemNotification
                SettingsWidget(
                    title = item.title,
                    description = item.description,
                    buttonText = item.buttonText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.size4x),
                    onButtonClick = { onEvent(NotificationsEvent.SettingsClicked) },
                )
            }
            ViewType.SEPARATOR -> Separator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.size4x, vertical = Dimens.size3x),
            )
            // The item's height is read as dp, so a height of 48 gives a 48.dp bar. Clip is
            // applied after padding, so only the visible bar gets the rounded corners.
            ViewType.SHIMMER -> {
                ShimmerEffect(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.size4x, vertical = Dimens.size1x)
                        .height((item as ItemShimmer).height.dp)
                        .clip(RoundedCornerShape(Dimens.size3x)),
                )
            }
            else -> Unit
        }
    }
}
