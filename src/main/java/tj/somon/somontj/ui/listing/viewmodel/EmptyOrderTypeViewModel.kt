/*
 * Provides a FastAdapter row with no data or behaviour that shows the fixed empty_order_type_item
 * layout. Its own type id keeps it apart from other row kinds in a shared adapter. The holder
 * binds and unbinds nothing, so all content comes from the layout.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import kotlinx.android.extensions.LayoutContainer
import tj.somon.somontj.R

class EmptyOrderTypeViewModel : AbstractItem<EmptyOrderTypeViewModel, EmptyOrderTypeViewModel.ViewHolder>() {

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override fun getLayoutRes(): Int {
        return R.layout.empty_order_type_item
    }

    override fun getType(): Int {
        return R.id.empty_order_type_item_id
    }

    // Holder
    class ViewHolder(override val containerView: View) :
        FastAdapter.ViewHolder<EmptyOrderTypeViewModel>(containerView), LayoutContainer {

        /**
         * There is no state to bind or clear, since the row is static.
         */
        override fun bindView(item: EmptyOrderTypeViewModel, payloads: MutableList<Any>) {}
        override fun unbindView(item: EmptyOrderTypeViewModel) {
        }
    }
}
