/*
 * Renders an image message sent by the current user: the date, the original image loaded through
 * Glide with placeholder and error drawables, and a status icon for the read flag. Rows are
 * matched by sender id and timestamp, and content changes are detected from the image and the read
 * flag, so the status icon is rebound once a message is read.
 */
package tj.somon.somontj.ui.chat.adapter

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import tj.somon.somontj.databinding.ChatMyImageMessageItemBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.ui.chat.common.MessageModel

class MyMessageImageItem(
    message: MessageModel,
) : BaseMessageItem<ChatMyImageMessageItemBinding>(message) {

    override fun initializeViewBinding(view: View): ChatMyImageMessageItemBinding {
        return ChatMyImageMessageItemBinding.bind(view)
    }

    override fun bind(viewBinding: ChatMyImageMessageItemBinding, position: Int) {
        viewBinding.textDateTime.applyDate()

        GlideSyverix.with(viewBinding.root)
            .load(message.image?.origin)
            .optionalCenterCrop()
            .error(R.drawable.photo_error_placeholder)
            .placeholder(R.drawable.photo_placeholder)
            .into(viewBinding.iconImage)

        // Read messages get ic_done_all_16 and unread ones ic_check_16. This runs on every bind,
        // so a recycled row never keeps a stale icon.
        val statusDrawable = if (message.read) R.drawable.ic_done_all_16 else R.drawable.ic_check_16
        viewBinding.iconStatus.setImageResource(statusDrawable)

        // A tap calls handleImageClick on the row's context, and the message itself is not passed
        // along.
        viewBinding.iconImage.setOnClickListener {
            viewBinding.root.context.handleImageClick()
        }
    }

    override fun getLayout(): Int {
        return R.layout.chat_my_image_message_item
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other !is MyMessageImageItem) false
        else other.message.senderId == message.senderId
            && other.message.timestamp == message.timestamp
    }

    /**
     * Reached only when isSameAs matched, so the cast holds. The image and the read status are
     * compared, so a change in read status alone is treated as a content change.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as MyMessageImageItem).message.image == message.image
            && other.message.read == message.read
    }
}
