/*
 * Gives the shape of a chat message read from Firebase. Every field has a default, so missing keys
 * give empty text, a zero timestamp or a senderId of -1.
 */
package tj.somon.somontj.model.chat

import com.google.firebase.database.IgnoreExtraProperties

import tj.somon.somontj.retrofit.response.ChatImage

@IgnoreExtraProperties
data class FirebaseChatMessage(
        val text: String = "",
        val timestamp: Long = 0,
        val read: Boolean = false,
        val type: String = "",
        val senderId: Int = -1,
        val notify: Boolean = false,
        val image: ChatImage? = null
)
