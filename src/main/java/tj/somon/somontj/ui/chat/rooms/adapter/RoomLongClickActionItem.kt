/*
 * Draws one action row of the long-click sheet as a title with an icon at its start, and runs the
 * given callback when the row is clicked. Groupie inflates the layout named by getLayout, wraps it
 * through initializeViewBinding and calls bind each time the row is shown.
 */
package tj.somon.somontj.ui.chat.rooms.adapter

import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem

import tj.somon.somontj.databinding.RoomLongClickActionItemBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class RoomLongClickActionItem(
    @DrawableRes private val iconRes: Int,
    @StringRes private val title: Int,
    private val clickAction: () -> Unit
) : BindableItem<RoomLongClickActionItemBinding>() {

    override fun getLayout(): Int = R.layout.room_long_click_action_item

    override fun initializeViewBinding(view: View): RoomLongClickActionItemBinding =
        RoomLongClickActionItemBinding.bind(view)

    override fun bind(viewBinding: RoomLongClickActionItemBinding, position: Int) {
        // The listener is set again on every bind so that a recycled row never runs the callback
        // of the item it showed before.
        viewBinding.root.setSingleOnClickListener { clickAction.invoke() }
        viewBinding.textTitle.apply {
            setText(title)
            // The icon goes on the start side, which follows layout direction; the zeros leave the
            // other three sides without drawables.
            setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
        }
    }
}
