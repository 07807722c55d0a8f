package tj.somon.somontj.ui.chat.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.ui.chat.common.ChatLinkMovementMethod
import tj.somon.somontj.ui.chat.common.MessageModel
import tj.somon.somontj.ui.chat.common.formatDate

/**
 * A row of a conversation, holding the message it shows. Lists of these are sorted and matched
 * by the message.
 */
abstract class BaseMessageItem<VB : ViewBinding>(val message: MessageModel) : BindableItem<VB>() {

    /** Shows the message time as "today", "yesterday" or a date, followed by HH:mm. */
    protected fun TextView.applyDate() {
        text = message.formatDate(context)
    }

    /** Makes the links in the message text clickable, internal advert links included. */
    protected fun TextView.applyChatLinkMovement() {
        movementMethod = ChatLinkMovementMethod.getInstance()
    }

    /** Opens the message's full-size image. */
    protected fun Context.handleImageClick() {
        val url = message.image?.origin?.takeIf { it.isNotEmpty() } ?: return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
