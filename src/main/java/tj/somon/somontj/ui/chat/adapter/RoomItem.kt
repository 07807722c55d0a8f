/*
 * Binds one chat room row: the advert image, a title from the seller's name or else the
 * customer's, the advert title as subtitle, an unread counter and a date. A full bind also wires
 * tap and long press to the optional RoomListener. When Groupie finds the same room with changed
 * content, getChangePayload packs the new unread count and message into a RoomPayload. Bind then
 * takes the partial path, which refreshes only the subtitle style, counter and date and keeps the
 * image, texts and listeners from the last full bind.
 */
package tj.somon.somontj.ui.chat.adapter

import com.bumptech.glide.request.RequestOptions
import com.syverix.bazaraki.R
import com.syverix.core.network.VigoCategory
import com.xwray.groupie.Item
import tj.somon.somontj.databinding.ChatRoomItemBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.model.chat.FirebaseChatMessage
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class RoomItem(
    room: ChatRoom,
    unreadMessagesCount: Int,
    message: FirebaseChatMessage?,
    private val listener: RoomListener?,
) : BaseRoomItem(room, unreadMessagesCount, message) {

    override fun bind(viewBinding: ChatRoomItemBinding, position: Int, payloads: List<Any>) {
        // Only the first payload is read, and it must be a RoomPayload or the cast throws.
        if (payloads.isNotEmpty()) {
            payloads.firstOrNull()?.let {
                val roomPayload: RoomPayload = it as RoomPayload
                val unreadCount = roomPayload.unreadCount
                viewBinding.textLastMessage.setTextAppearance(getSubtitleStyle(unreadCount))
                viewBinding.textCounter.applyCounter(unreadCount)
                viewBinding.root.context.applyDate(viewBinding.textDate)
            }
        } else {
            bindRoomIcon(viewBinding)
            viewBinding.textTitle.text = room.seller?.name ?: room.customer?.name
            viewBinding.textLastMessage.setTextAppearance(getSubtitleStyle(unreadMessagesCount))
            viewBinding.textLastMessage.text = room.advert.title
            viewBinding.textCounter.applyCounter(unreadMessagesCount)
            viewBinding.root.context.applyDate(viewBinding.textDate)

            viewBinding.root.setSingleOnClickListener { listener?.onItemClick(room) }
            // Returning true consumes the long press, so it is not also handled as a click.
            viewBinding.root.setOnLongClickListener {
                listener?.onLongClick(room)
                true
            }
        }
    }

    override fun getChangePayload(newItem: Item<*>): Any {
        val item = newItem as BaseRoomItem
        return RoomPayload(
            unreadCount = item.unreadMessagesCount,
            message = item.message
        )
    }

    @Suppress("kotlin:S6619")
    fun bindRoomIcon(viewBinding: ChatRoomItemBinding) {
        GlideSyverix
            .with(viewBinding.root)
            .load(room.advert.image, VigoCategory.IMAGE)
            .thumbnail(0.25f)
            .error(R.drawable.chat_photo_placeholder)
            .apply(RequestOptions.centerCropTransform())
            .into(viewBinding.iconImage)
    }
}
