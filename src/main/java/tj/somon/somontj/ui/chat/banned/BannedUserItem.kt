/*
 * A FastAdapter list item that shows one banned chat user's name. Callers chain withUserName and
 * withUserId to build it. The adapter then inflates item_banned_user, wraps the view in ViewHolder
 * and calls bindView to display the stored name.
 */
package tj.somon.somontj.ui.chat.banned

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import tj.somon.somontj.R
import tj.somon.somontj.databinding.ItemBannedUserBinding
import tj.somon.somontj.model.advert.StringValue

class BannedUserItem : AbstractItem<BannedUserItem, BannedUserItem.ViewHolder>() {

    /**
     * Stays null until withUserName runs; if it is still null, bindView wraps null in StringValue.
     */
    private var mName: String? = null

    var userId: String? = null
        private set

    override fun bindView(aHolder: ViewHolder, aPayloads: List<Any?>) {
        super.bindView(aHolder, aPayloads)
        aHolder.binding.pnlBlockedChatUsers.setValue(StringValue(mName))
    }

    override fun unbindView(aHolder: ViewHolder) {
        super.unbindView(aHolder)
    }

    override fun getViewHolder(aView: View): ViewHolder {
        return ViewHolder(aView)
    }

    fun withUserName(aName: String): BannedUserItem {
        mName = aName
        return this
    }

    fun withUserId(aUserId: String): BannedUserItem {
        userId = aUserId
        // The identifier comes from the id's hashCode, so items built from equal ids get equal
        // identifiers.
        withIdentifier(aUserId.hashCode().toLong())
        return this
    }

    override fun getLayoutRes() = R.layout.item_banned_user

    override fun getType() = R.id.banned_user_item_id

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemBannedUserBinding.bind(itemView).also {
            // The line limit is set once when the holder is created, not on every bind.
            it.pnlBlockedChatUsers.setMaxLines(10)
        }
    }
}
