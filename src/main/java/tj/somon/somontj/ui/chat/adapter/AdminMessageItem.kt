/*
 * Shows a text message from the service team as one chat row. It prefers the pre-rendered
 * spannedText over the raw message text, and adds the date and a translate icon that hands the
 * message to translateAction. Rows are the same message when sender id and timestamp match, and
 * are redrawn only when the raw text changes.
 */
package tj.somon.somontj.ui.chat.adapter

import android.view.View
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import tj.somon.somontj.databinding.ChatAdminMessageBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.chat.common.MessageModel

/**
 * Row for a text message from the service team, with the support avatar. The BB-code text is
 * shown already rendered when spannedText is given.
 */
class AdminMessageItem(
    message: MessageModel,
    val spannedText: CharSequence?,
    val isTranslateEnable: Boolean,
    val translateAction: (MessageModel) -> Unit,
) : BaseMessageItem<ChatAdminMessageBinding>(message) {

    override fun initializeViewBinding(view: View): ChatAdminMessageBinding {
        return ChatAdminMessageBinding.bind(view)
    }

    override fun bind(viewBinding: ChatAdminMessageBinding, position: Int) {
        viewBinding.iconTranslate.isVisible = isTranslateEnable
        // Without a rendered form, the raw text is shown as it is.
        viewBinding.textMessage.text = spannedText ?: message.text
        viewBinding.textMessage.applyChatLinkMovement()
        viewBinding.textDateTime.applyDate()
        viewBinding.iconTranslate.setSingleOnClickListener { translateAction(message) }
    }

    override fun getLayout(): Int {
        return R.layout.chat_admin_message
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other !is AdminMessageItem) false
        else other.message.senderId == message.senderId
            && other.message.timestamp == message.timestamp
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Only the raw text is compared, so a new spannedText for unchanged text does not redraw
        // the row.
        return (other as AdminMessageItem).message.text == message.text
    }
}
