package tj.somon.somontj.ui.chat.common

import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.retrofit.response.ChatImage

fun FirebaseChatMessage.toDomain(id: String) = MessageModel(id, text, timestamp, senderId, read, image)

/**
 * The message text itself is used as the image URL.
 */
fun FirebaseChatMessage.toImageDomain(id: String) = MessageModel(id, text, timestamp, senderId, read, ChatImage(text))
