/*
 * Events the admin chat screen sends to its view model: a text, an image, or progress hidden.
 */
package tj.somon.somontj.ui.chat

import tj.somon.somontj.retrofit.response.ChatImage

sealed class AdminChatEvent {
    class SendMessage(
        val text: String
    ) : AdminChatEvent()

    class SendImageMessage(
        val image: ChatImage
    ) : AdminChatEvent()

    object ProgressHided: AdminChatEvent()
}
