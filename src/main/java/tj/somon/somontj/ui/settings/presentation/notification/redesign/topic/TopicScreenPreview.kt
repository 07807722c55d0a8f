/*
 * Renders the topic screen in the IDE preview with a sample topic of three channels on the primary
 * background. Its callbacks do nothing, so toggles and link taps have no effect.
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign.topic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.syverix.bdui.items.domain.notifications.ItemTopic
import com.syverix.bdui.items.domain.notifications.NotificationChannel
import com.syverix.bdui.items.domain.notifications.Transition
import com.syverix.palette.backgroundPrimary

@Composable
@Preview(showBackground = true)
fun TopicScreenPreview() {
    // The Box paints the palette's primary background behind the screen and anchors it top-start.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.backgroundPrimary),
        contentAlignment = Alignment.TopStart,
    ) {
        // Transition is built from two positional strings, and the screen receives it inside the
        // topic.
        val transition = Transition("test button name", "link")
        // Each channel has a distinct notificationType, because the view model matches toggles on
        // that field alone.
        val channel = listOf(
            NotificationChannel(
                notificationType = "push",
                name = "Push",
                enable = true,
            ),
            NotificationChannel(
                notificationType = "email",
                name = "Email",
                enable = true,
            ),
            NotificationChannel(
                notificationType = "chat",
                name = "Chat",
                enable = false,
            ),
        )
        // Chat is unchecked so both switch states render. the subtitle lists every channel title, not
        // only the checked ones.
        val topic = ItemTopic(
            topicId = "c0af1cda-ce1a-4015-bb68-279b9cd288f7",
            title = "System notifications",
            subtitle = "Push, Email, Chat",
            topicKey = "topicKey",
            description = "As soon as a moderator approves your new ad you will be notified immediately",
            transition = transition,
            channels = channel
        )
        // No state holds the topic here, so toggling a switch in the preview never changes what is
        // drawn.
        TopicScreen(
            topic = topic,
            onChannelStateChanged = { _, _ -> },
            onLinkClick = {},
        )
    }
}
