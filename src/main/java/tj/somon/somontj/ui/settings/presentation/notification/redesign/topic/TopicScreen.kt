/*
 * Renders a modal sheet for one notification topic: a header with the topic title, its
 * description, an optional link row, then one switch row for each notification channel.
 * TopicScreen keeps no state of its own. It reads everything from the ItemTopic it is given and
 * reports taps through its callbacks, so a switch only changes on screen once the caller passes in
 * an updated topic. TransactionBlock draws the link row between separators and hands the topic's
 * link string back to the caller.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign.topic

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syverix.bazaraki.R
import com.syverix.bdui.items.domain.notifications.ItemTopic
import com.syverix.bdui.items.domain.notifications.NotificationChannel
import com.syverix.bdui.items.domain.notifications.Transition
import com.syverix.designsystem.components.listitem.AppListItem
import com.syverix.designsystem.components.listitem.AppListItemTrailing
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.components.Separator
import com.syverix.storybook.modal.ModalScreenHeader
import com.syverix.storybook.modal.ModalTopArrow
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import com.syverix.storybook.Dimens as StorybookDimens

@Composable
internal fun TopicScreen(
    topic: ItemTopic,
    onChannelStateChanged: (NotificationChannel, Boolean) -> Unit,
    onLinkClick: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        ModalTopArrow()
        ModalScreenHeader(
            Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
            topic.title,
            2,
            Dimens.size7x,
        )
        Text(
            text = topic.description,
            color = MaterialTheme.colorScheme.textSecondary,
            style = MaterialTheme.appTypography.body2,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.size4x)
                .wrapContentHeight(),
        )

        // The link row is shown only when the link string has at least one character, so a topic
        // with an empty link shows the description followed directly by the channel list.
        if (topic.transition.link.isNotEmpty()) {
            // The lambda forwards the link string unchanged, which is transition.link as passed by
            // TransactionBlock.
            TransactionBlock(transition = topic.transition, onClick = { onLinkClick(it) })
        }

        LazyColumn(modifier = Modifier.padding(top = Dimens.size2x, bottom = Dimens.size8x)) {
            // One row is produced per channel, in list order. No key is given, so rows are matched
            // to channels by their position in the list.
            items(topic.channels) { channel ->
                AppListItem(
                    title = channel.name,
                    trailing = AppListItemTrailing.Switch(
                        checked = channel.enable,
                        onCheckedChange = { onChannelStateChanged(channel, it) },
                    ),
                    onClick = {
                        onChannelStateChanged(channel, !channel.enable)
                    },
                )
                // This spacer follows every row, including the last, so it adds to the list's
                // bottom padding.
                Spacer(modifier = Modifier.height(Dimens.size2x))
            }
        }
    }
}

/**
 * The children are emitted straight into the caller's layout. In TopicScreen that layout is a
 * Column, so the spacers, separators and row stack vertically.
 */
@Composable
fun TransactionBlock(transition: Transition, onClick: (String) -> Unit) {
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(8.dp))
    Separator(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
    )
    // clickable comes after padding, so the padding is not part of the tap area. fillMaxWidth
    // comes after clickable, so the tap area still spans the full width.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 24.dp, bottom = 8.dp)
            .heightIn(min = 40.dp)
            .clickable { onClick(transition.link) }
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the title whatever width the 24.dp chevron leaves, and a long title is
        // cut to one line with an ellipsis.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = StorybookDimens.size4x),
            text = transition.title,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.body1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The chevron has no content description because the title text next to it already labels
        // the row.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.iconPrimary,
        )
    }
    // The closing separator and spacer repeat the opening pair, so the link row is framed the same
    // way above and below.
    Separator(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
    )
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(8.dp))
}
