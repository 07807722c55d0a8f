package tj.somon.somontj.ui.chat.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ChatRoomItemBinding
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.ui.chat.common.chatRoomDate

/**
 * A row of the room list: the room, its unread counter and its last message. Rows are matched by
 * room id and redrawn when the counter or the last message changes.
 */
abstract class BaseRoomItem(
    val room: ChatRoom,
    val unreadMessagesCount: Int,
    val message: FirebaseChatMessage?,
) : BindableItem<ChatRoomItemBinding>() {

    /** The support room, which always stays on top of the list. */
    open val isAdminRoom: Boolean = false

    override fun bind(viewBinding: ChatRoomItemBinding, position: Int) = bind(viewBinding, position, emptyList())

    override fun initializeViewBinding(view: View): ChatRoomItemBinding = ChatRoomItemBinding.bind(view)

    override fun getLayout(): Int = R.layout.chat_room_item

    override fun isSameAs(other: Item<*>): Boolean = other is BaseRoomItem && other.room.id == room.id

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is BaseRoomItem && other.room == room &&
            other.unreadMessagesCount == unreadMessagesCount && other.message == message

    /** Rooms with unread messages get a bold subtitle. */
    protected fun getSubtitleStyle(unreadCount: Int): Int =
        if (unreadCount > 0) R.style.Typography_Body1_Bold else R.style.Typography_Body2

    /** The counter shows only while there are unread messages. */
    protected fun TextView.applyCounter(count: Int) {
        isVisible = count > 0
        text = count.toString()
    }

    /** The date of the last message; empty without one. */
    protected fun Context.applyDate(textView: TextView) {
        textView.text = message?.chatRoomDate(this).orEmpty()
    }
}
