/*
 * Shows an image the other party sent. bind hides the text line and loads message.image.origin
 * into the image view with placeholder and error drawables. A tap goes to handleImageClick in
 * BaseMessageItem, which opens the full-size URL. Rows match by sender id and timestamp and are
 * redrawn when the image changes.
 */
package tj.somon.somontj.ui.chat.adapter

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import tj.somon.somontj.databinding.ChatImageMessageItemBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.ui.chat.common.MessageModel

/**
 * Row for an image the other party sent.
 */
class MessageImageItem(
    message: MessageModel,
) : BaseMessageItem<ChatImageMessageItemBinding>(message) {

    override fun initializeViewBinding(view: View): ChatImageMessageItemBinding {
        return ChatImageMessageItemBinding.bind(view)
    }

    override fun bind(viewBinding: ChatImageMessageItemBinding, position: Int) {
        viewBinding.textDateTime.applyDate()
        // Image messages sent from the chat screen carry the image URL as their text, so the text
        // line stays hidden.
        viewBinding.textMessage.visibility = View.GONE

        GlideSyverix.with(viewBinding.root)
            .load(message.image?.origin)
            .optionalCenterCrop()
            .error(R.drawable.photo_error_placeholder)
            .placeholder(R.drawable.photo_placeholder)
            .into(viewBinding.iconImage)

        // Nothing opens when the image or its origin URL is missing or empty, because
        // handleImageClick returns early.
        viewBinding.iconImage.setOnClickListener {
            viewBinding.root.context.handleImageClick()
        }
    }

    override fun getLayout(): Int {
        return R.layout.chat_image_message_item
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other !is MessageImageItem) false
        else other.message.senderId == message.senderId
            && other.message.timestamp == message.timestamp
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as MessageImageItem).message.image == message.image
    }
}
