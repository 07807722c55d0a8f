/*
 * Shows a bottom sheet with three actions for one chat room and reports the chosen action to a
 * listener. newInstance puts the room into the arguments, and onCreate reads it back into room.
 * initWidget then fills the list with RoomLongClickActionItem rows whose click callbacks are the
 * handle methods. Each handler passes room to listener, if one is set, and then closes the sheet,
 * so room must be filled in onCreate before any row can be clicked.
 */
package tj.somon.somontj.ui.chat.rooms

import android.os.Build
import android.os.Bundle

import com.syverix.bazaraki.R
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.xwray.groupie.GroupieAdapter

import tj.somon.somontj.databinding.FragmentRoomLongClickActionBinding
import tj.somon.somontj.model.chat.ChatRoom
import tj.somon.somontj.ui.chat.rooms.adapter.RoomLongClickActionItem

class RoomLongClickActionBottomSheetFragment : BaseBottomSheetDialogFragment<FragmentRoomLongClickActionBinding>(
    FragmentRoomLongClickActionBinding::inflate
) {
    companion object {
        fun newInstance(room: ChatRoom) = RoomLongClickActionBottomSheetFragment().apply {
            arguments = room.toBundle()
        }
    }

    /**
     * Assigned only in onCreate; reading it before then throws because it is lateinit.
     */
    lateinit var room: ChatRoom
    /**
     * The caller sets this after creating the fragment; when it is null, picking an action only
     * closes the sheet.
     */
    var listener: RoomLongClickActionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed getParcelable overload, and older versions fall back to
        // the generic one; both look up the class name as the key.
        val bundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ChatRoom::class.java.name, ChatRoom::class.java)
        } else {
            arguments?.getParcelable<ChatRoom>(ChatRoom::class.java.name)
        }
        // Throws IllegalArgumentException when there are no arguments or no room is stored under
        // that key.
        room = requireNotNull(bundle)
    }

    private val adapter = GroupieAdapter()

    override fun initWidget(binding: FragmentRoomLongClickActionBinding) {
        binding.rvLongAction.adapter = adapter
        // Rows are shown in list order: mark read, block user, hide room.
        adapter.update(
            listOf(
                RoomLongClickActionItem(
                    iconRes = R.drawable.ic_room_unread,
                    title = R.string.chat_room_long_click_read,
                    clickAction = ::handleUnreadMessages
                ),
                RoomLongClickActionItem(
                    iconRes = R.drawable.ic_room_block_user,
                    title = R.string.chat_room_long_click_block,
                    clickAction = ::handleBlockUser
                ),
                RoomLongClickActionItem(
                    iconRes = R.drawable.ic_delete_fill,
                    title = R.string.chat_room_long_click_hide,
                    clickAction = ::handleHideRoom
                )
            )
        )
    }

    /**
     * Dismissing with state loss allowed avoids an exception if the click arrives after the host
     * has saved its state.
     */
    private fun handleHideRoom() {
        listener?.hideRoomActionClicked(room)
        dismissAllowingStateLoss()
    }

    private fun handleBlockUser() {
        listener?.blockUserActionClicked(room)
        dismissAllowingStateLoss()
    }

    private fun handleUnreadMessages() {
        listener?.unreadMessagesActionClicked(room)
        dismissAllowingStateLoss()
    }
}
