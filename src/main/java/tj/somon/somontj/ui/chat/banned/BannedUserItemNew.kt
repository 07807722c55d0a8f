/*
 * Groupie list row for one banned chat user: it shows the name in the row's blocked-users panel
 * and lets the adapter tell rows apart by user ID for identity and by name plus ID for content.
 */
package tj.somon.somontj.ui.chat.banned

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemBannedUserBinding
import tj.somon.somontj.model.advert.StringValue

class BannedUserItemNew(
    private val name: String? = null,
    val userId: String? = null
): BindableItem<ItemBannedUserBinding>() {
    override fun initializeViewBinding(view: View): ItemBannedUserBinding {
        return ItemBannedUserBinding.bind(view)
    }
    override fun bind(viewBinding: ItemBannedUserBinding, position: Int) {
        // A null name is shown as an empty string.
        viewBinding.pnlBlockedChatUsers.setValue(StringValue(name ?: ""))
    }
    /**
     * Two null user IDs also count as the same item.
     */
    override fun isSameAs(other: Item<*>) = other is BannedUserItemNew && other.userId == userId
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is BannedUserItemNew && other.name == name && other.userId == userId
    }
    override fun getLayout() = R.layout.item_banned_user
}
