/*
 * One shared object serves every placeholder row in the room list. bind is empty because the
 * layout already holds all of its content, so there is nothing to fill in per row.
 */
package tj.somon.somontj.ui.chat.adapter

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.LoadingChatRoomItemBinding

/**
 * Shimmer placeholder of a room row, shown while the rooms load.
 */
object LoadingRoomItem : BindableItem<LoadingChatRoomItemBinding>() {

    override fun initializeViewBinding(view: View): LoadingChatRoomItemBinding = LoadingChatRoomItemBinding.bind(view)

    override fun bind(viewBinding: LoadingChatRoomItemBinding, position: Int) = Unit

    override fun getLayout(): Int = R.layout.loading_chat_room_item
}
