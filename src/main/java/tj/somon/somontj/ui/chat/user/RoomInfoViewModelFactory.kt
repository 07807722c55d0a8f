/*
 * Builds the chat view model from the activity's launch intent. The RoomInfo and an optional
 * initial message become a ChatInfo, which the activity's factory turns into the model.
 */
package tj.somon.somontj.ui.chat.user

import android.os.Build
import android.os.Parcelable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import tj.somon.somontj.ui.chat.common.ChatInfo
import tj.somon.somontj.ui.chat.rooms.RoomInfo

internal class RoomInfoViewModelFactory(
    private val activity: ChatMessagesActivity
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val roomInfoExtra = RoomInfo::class.java.name
        // Throws when the intent holds no RoomInfo under its class-name key. API 33 and later use
        // the typed overload, and older versions cast the untyped result.
        val roomInfo: RoomInfo = requireNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                activity.intent.getParcelableExtra(roomInfoExtra, RoomInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                activity.intent.getParcelableExtra<Parcelable>(roomInfoExtra) as? RoomInfo
            }
        )

        val initMessage = activity.intent.getStringExtra("INITIAL_MESSAGE")
        val myId = activity.prefManager.profileId

        // A null seller id or customer id is replaced by the current profile id. For example,
        // sellerId null with profile 7 gives seller 7.
        @Suppress("DEPRECATION")
        return activity.factory.create(
            ChatInfo(
                roomInfo.advertId,
                roomInfo.sellerId ?: myId,
                roomInfo.customerId ?: myId,
                roomInfo.category,
                initMessage
            )
        ) as T
    }
}
