/*
 * Turns FirebaseChatMessage records into chat adapter items. createMessageItem picks a path from
 * the message type: images, system messages and everything else. createMessage then splits the
 * rest into the current user's messages, messages from sender 0 that go to the admin path, and
 * other users' messages. The admin path runs the text through the inherited BB-code processor and
 * uses Jsoup to find embedded images, and that result decides between a text item and an image
 * item. Translation options are passed only to admin items and to other users' text items.
 */
package tj.somon.somontj.ui.chat.common

import android.content.res.Resources
import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import org.jsoup.Jsoup
import org.jsoup.select.Elements
import org.kefirsf.bb.TextProcessor
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.ui.chat.adapter.AdminImageMessageItem
import tj.somon.somontj.ui.chat.adapter.AdminMessageItem
import tj.somon.somontj.ui.chat.adapter.BaseMessageItem
import tj.somon.somontj.ui.chat.adapter.MessageImageItem
import tj.somon.somontj.ui.chat.adapter.MessageItem
import tj.somon.somontj.ui.chat.adapter.MyMessageImageItem
import tj.somon.somontj.ui.chat.adapter.MyMessageItem

@Singleton
class ChatMessageFactory @Inject constructor(resources: Resources) : BaseChatItemFactory(resources) {

    fun createMessageItem(userId: Int, messageId: String, message: FirebaseChatMessage, isTranslateEnable: Boolean, translateAction: (MessageModel) -> Unit): BaseMessageItem<*> {
        return when(MessageType.getMessageType(message.type)) {
            MessageType.IMAGE -> createImageMessage(userId, messageId, message)
            // processor is the one inherited from BaseChatItemFactory, and it may be null.
            MessageType.SYSTEM_MESSAGE -> createAdminMessage(messageId, message, processor, isTranslateEnable, translateAction)
            else -> {
                createMessage(userId, messageId, message, isTranslateEnable, translateAction)
            }
        }
    }

    fun createAdminMessage(messageId: String, message: FirebaseChatMessage, processor: TextProcessor?, isTranslateEnable: Boolean, translateAction: (MessageModel) -> Unit): BaseMessageItem<*> {
        return if (processor != null) {
            // Drop a single trailing line break before BB-code processing
            val rawText = if (message.text.endsWith("\n")) {
                message.text.subSequence(0, message.text.length - 1).toString()
            } else {
                message.text
            }

            val text = getSpannableMessage(rawText)
            // The HTML is used only to find image sources; the text that is shown comes from the
            // spannable built above.
            val parsedHtml = processor.process(rawText)
            Log.d("ChatDebug", "Original: $rawText")
            Log.d("ChatDebug", "ParsedHtml: $parsedHtml")

            val imagesUrls = getImageUrls(parsedHtml)
            if (imagesUrls.isEmpty()) {
                AdminMessageItem(MessageModel(messageId, rawText, message.timestamp, message.senderId,  message.read),
                    text,
                    isTranslateEnable = isTranslateEnable,
                    translateAction = translateAction
                )
            } else {
                // The image item keeps only the first line of the text as its caption, so
                // "Offer\n[img]...[/img]" yields the caption "Offer", and the images are shown
                // separately.
                val splitted = text.split("\n").firstOrNull() ?: ""
                AdminImageMessageItem(message.copy(text = splitted).toDomain(messageId), imagesUrls,
                    isTranslateEnable = isTranslateEnable,
                    translateAction = translateAction)
            }

        } else {
            AdminMessageItem(message.toDomain(messageId), null, isTranslateEnable = isTranslateEnable, translateAction = translateAction)
        }
    }

    fun createMessage(userId: Int, messageId: String, message: FirebaseChatMessage, isTranslateEnable: Boolean, translateAction: (MessageModel) -> Unit): BaseMessageItem<*> {
        return when {
            // This is checked before the sender 0 case, so when userId is 0 the message is treated
            // as the user's own.
            userId == message.senderId -> {
                // A text message whose body is a bare image link is shown as an image built from
                // that link by toImageDomain.
                if (isImageUrl(message.text)) {
                    MyMessageImageItem(message.toImageDomain(messageId))
                } else {
                    MyMessageItem(message.toDomain(messageId), spannedText = linkifyUserMessage(message.text))
                }
            }
            message.senderId == 0 -> {
                createAdminMessage(messageId, message, processor, isTranslateEnable, translateAction)
            }
            else -> {
                if (isImageUrl(message.text)) {
                    MessageImageItem(message.toImageDomain(messageId))
                } else {
                    MessageItem(message.toDomain(messageId), linkifyUserMessage(message.text), isTranslateEnable = isTranslateEnable, translateAction = translateAction)
                }
            }
        }
    }

    fun createImageMessage(userId: Int, messageId: String, message: FirebaseChatMessage): BaseMessageItem<*> {
        return when (userId) {
            message.senderId -> MyMessageImageItem(message.toDomain(messageId))
            else -> MessageImageItem(message.toDomain(messageId))
        }
    }

    fun getImageUrls(html: String): List<String> {
        val urls = mutableListOf<String>()

        // The wrapper and base URL only feed Jsoup's parser; attr below returns each src as
        // written, so relative paths are not made absolute.
        val document = Jsoup.parse("<html>$html</html>", AppCustomization.getBaseUrl(null))

        val images: Elements = document.select("img[src]")

        for (image in images) {
            val src = image.attr("src")
            urls.add(src)
        }

        return urls
    }

    fun isImageUrl(url: String): Boolean {
        val isImageExt = url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jpeg") || url.endsWith(".webp")
        return url.startsWith("http") && isImageExt
    }
}
