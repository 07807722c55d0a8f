/*
 * Renders a text message sent by the current user, with its date line and a status icon chosen
 * from message.read. Rows are matched by sender id and timestamp. The content comparison covers
 * text and read state but not spannedText, so a change only to the spans is not reported as a
 * content change.
 */
package tj.somon.somontj.ui.chat.adapter

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import tj.somon.somontj.databinding.ChatMyMessageItemBinding
import tj.somon.somontj.ui.chat.common.MessageModel

class MyMessageItem(
    message: MessageModel,
    val spannedText: CharSequence?,
) : BaseMessageItem<ChatMyMessageItemBinding>(message) {
    override fun initializeViewBinding(view: View): ChatMyMessageItemBinding {
        return ChatMyMessageItemBinding.bind(view)
    }

    override fun bind(viewBinding: ChatMyMessageItemBinding, position: Int) {
        // When spannedText is null the raw message text is shown instead.
        viewBinding.textMessage.text = spannedText ?: message.text
        viewBinding.textMessage.applyChatLinkMovement()
        viewBinding.textDateTime.applyDate()

        // Set on every bind so a recycled view always shows the icon for this message.
        val statusDrawable = if (message.read) R.drawable.ic_done_all_16 else R.drawable.ic_check_16
        viewBinding.iconStatus.setImageResource(statusDrawable)
    }

    override fun getLayout(): Int {
        return R.layout.chat_my_message_item
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other !is MyMessageItem) false
        else other.message.senderId == message.senderId
            && other.message.timestamp == message.timestamp
    }

    /**
     * The text and the read state are compared, so a message that flips to read gets its status
     * icon rebound.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as MyMessageItem).message.text == message.text
            && other.message.read == message.read
    }
}
