/*
 * Renders an incoming chat message as a Groupie item: its text (the prebuilt spanned form when
 * present), a date line, and a translate icon whose tap hands the message back to the caller. Rows
 * are matched by sender id and timestamp. Their content is compared on raw text, spanned text and
 * the translate flag, so DiffUtil rebinds the row when any of those changes.
 */
package tj.somon.somontj.ui.chat.adapter

import android.view.View
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import tj.somon.somontj.databinding.ChatMessageItemBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.chat.common.MessageModel

class MessageItem(
    message: MessageModel,
    val spannedText: CharSequence?,
    val isTranslateEnable: Boolean,
    val translateAction: (MessageModel) -> Unit,
) : BaseMessageItem<ChatMessageItemBinding>(message) {
    override fun bind(viewBinding: ChatMessageItemBinding, position: Int) {
        viewBinding.iconTranslate.isVisible = isTranslateEnable
        // A null spannedText falls back to the plain message text.
        viewBinding.textMessage.text = spannedText ?: message.text
        viewBinding.textMessage.applyChatLinkMovement()
        viewBinding.textDateTime.applyDate()

        viewBinding.iconTranslate.setSingleOnClickListener { translateAction(message) }
    }

    override fun initializeViewBinding(view: View): ChatMessageItemBinding {
        return ChatMessageItemBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.chat_message_item
    }

    /**
     * Two messages from the same sender with equal timestamps count as the same row.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return if (other !is MessageItem) false
        else other.message.senderId == message.senderId
            && other.message.timestamp == message.timestamp
    }

    /**
     * DiffUtil calls this only after isSameAs returned true, so the cast holds. The text,
     * spannedText and isTranslateEnable are compared, so a change to any of them rebinds.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        val otherItem = other as MessageItem
        return otherItem.message.text == message.text
            && otherItem.spannedText == spannedText
            && otherItem.isTranslateEnable == isTranslateEnable
    }
}
