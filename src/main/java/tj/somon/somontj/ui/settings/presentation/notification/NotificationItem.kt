/*
 * Binds one notification setting row: a title and a switch that is checked when the setting is not
 * disabled. Clicking the switch calls the fragment-supplied callback with this row's id.
 */
package tj.somon.somontj.ui.settings.presentation.notification

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.R
import tj.somon.somontj.databinding.ItemNotificationBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

data class NotificationItem(
    private val id: Int,
    private val title: String,
    private val isDisabled: Boolean,
    private val onCheckedStateChanged: (id: Int, isDisabled: Boolean) -> Unit,
) : BindableItem<ItemNotificationBinding>() {
    override fun getLayout(): Int = R.layout.item_notification

    override fun bind(viewBinding: ItemNotificationBinding, position: Int) {
        viewBinding.run {
            textName.text = title
            switchIsEnable.isChecked = !isDisabled
            switchIsEnable.setSingleOnClickListener {
                // This reads the switch's checked state at click time rather than the bound
                // isDisabled value.
                onCheckedStateChanged(id, switchIsEnable.isChecked)
            }
        }
    }

    override fun initializeViewBinding(view: View) = ItemNotificationBinding.bind(view)
}
