/*
 * Closed set of chat screen events. MessageAdded carries a message with its id and a progress
 * flag, one event carries a user id, and the rest are plain signals.
 */
package tj.somon.somontj.ui.chat.user

import tj.somon.somontj.model.chat.FirebaseChatMessage

sealed class ChatEvent {
    class MessageAdded(
        val messageId: String,
        val message: FirebaseChatMessage,
        val isProgressVisible: Boolean
    ) : ChatEvent()

    class SendChatCreatedAnalyticsEvent(val userId: Int) : ChatEvent()

    object LoadSuggested : ChatEvent()

    object ProgressHided : ChatEvent()

    object ComplainClicked : ChatEvent()
}
