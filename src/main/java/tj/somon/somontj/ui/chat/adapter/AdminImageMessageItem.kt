/*
 * Shows a service-team message that carries pictures as one chat row. bind fills the caption, date
 * and translate icon from the message, loads only the first of imageUrls into the image view, and
 * opens that same URL in an outside viewer on tap. Rows count as the same message when sender id
 * and timestamp match, and are redrawn when the image list or the text changes.
 */
package tj.somon.somontj.ui.chat.adapter

import android.view.View
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import tj.somon.somontj.databinding.ChatAdminImageMessageItemBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.chat.common.MessageModel

/**
 * Row for a service-team message with pictures: the first picture and the caption (the first line
 * of the message). A tap on the picture opens it in full size.
 */
class AdminImageMessageItem(
    message: MessageModel,
    val imageUrls: List<String>,
    val isTranslateEnable: Boolean,
    val translateAction: (MessageModel) -> Unit,
) : BaseMessageItem<ChatAdminImageMessageItemBinding>(message) {

    override fun initializeViewBinding(view: View): ChatAdminImageMessageItemBinding {
        return ChatAdminImageMessageItemBinding.bind(view)
    }

    override fun bind(viewBinding: ChatAdminImageMessageItemBinding, position: Int) {
        viewBinding.iconTranslate.isVisible = isTranslateEnable
        // An empty text hides the caption, so a picture-only message shows no blank line under the
        // image.
        viewBinding.textMessage.isVisible = message.text.isNotEmpty()
        viewBinding.textMessage.text = message.text
        viewBinding.textMessage.applyChatLinkMovement()
        viewBinding.textDateTime.applyDate()
        viewBinding.iconTranslate.setSingleOnClickListener { translateAction(message) }

        // This is null when imageUrls is empty, and the click handler below then does nothing.
        val url = imageUrls.firstOrNull()
        GlideSyverix.with(viewBinding.root)
            .load(url)
            .optionalCenterCrop()
            .error(R.drawable.photo_error_placeholder)
            .placeholder(R.drawable.photo_placeholder)
            .into(viewBinding.iconImage)
        viewBinding.iconImage.setOnClickListener {
            url?.let { viewBinding.root.context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(it))) }
        }
    }

    override fun getLayout(): Int {
        return R.layout.chat_admin_image_message_item
    }

    /**
     * Matching on sender and timestamp lets the list keep a row in place while its pictures or
     * caption change, instead of removing and re-adding it.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return if (other !is AdminImageMessageItem) false
        else other.message.senderId == message.senderId
            && other.message.timestamp == message.timestamp
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as AdminImageMessageItem).imageUrls == imageUrls && other.message.text == message.text
    }
}
