package tj.somon.somontj.ui.chat.adapter

import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import tj.somon.somontj.databinding.ChatRoomItemBinding
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.model.interactor.setSingleOnClickListener

/**
 * The support room: its title is the admin chat name (kept as the advert title of the room), its
 * counter adds the unread personal and mass messages, and its subtitle is the last message.
 */
class AdminRoomItem(
    room: ChatRoom,
    unreadMessagesCount: Int,
    val unreadMassMessagesCount: Int,
    message: FirebaseChatMessage?,
    private val onClickAction: (ChatRoom) -> Unit,
) : BaseRoomItem(room, unreadMessagesCount, message) {

    override val isAdminRoom: Boolean = true

    override fun bind(viewBinding: ChatRoomItemBinding, position: Int, payloads: List<Any>) {
        val unreadCount = unreadMessagesCount + unreadMassMessagesCount
        viewBinding.iconImage.setImageResource(R.drawable.ic_avatar)
        viewBinding.textTitle.text = room.advert.title
        viewBinding.textLastMessage.setTextAppearance(getSubtitleStyle(unreadCount))
        viewBinding.textLastMessage.text = message?.text.orEmpty()
        viewBinding.textCounter.applyCounter(unreadCount)
        viewBinding.root.context.applyDate(viewBinding.textDate)
        viewBinding.root.setSingleOnClickListener { onClickAction(room) }
        viewBinding.root.setOnLongClickListener(null)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean =
        super.hasSameContentAs(other) && (other as AdminRoomItem).unreadMassMessagesCount == unreadMassMessagesCount
}
