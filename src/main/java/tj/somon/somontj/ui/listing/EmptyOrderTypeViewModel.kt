/*
 * FastAdapter list item that only inflates the empty_order_type_item layout, so the row shows just
 * that layout's static content. Its view holder binds and unbinds nothing, so a recycled holder
 * needs no reset.
 */
package tj.somon.somontj.ui.listing

import android.view.View

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

import kotlinx.android.extensions.LayoutContainer

import tj.somon.somontj.R

class EmptyOrderTypeViewModel :
    AbstractItem<EmptyOrderTypeViewModel, EmptyOrderTypeViewModel.ViewHolder>() {

    override fun getViewHolder(v: View): EmptyOrderTypeViewModel.ViewHolder {
        return EmptyOrderTypeViewModel.ViewHolder(v)
    }

    override fun getLayoutRes(): Int = R.layout.empty_order_type_item

    /**
     * This view type id tells FastAdapter which rows can share and reuse these holders.
     */
    override fun getType(): Int = R.id.empty_order_type_item_id

    class ViewHolder(override val containerView: View) :
        FastAdapter.ViewHolder<EmptyOrderTypeViewModel>(containerView),
        LayoutContainer {

        override fun bindView(item: EmptyOrderTypeViewModel, payloads: MutableList<Any>) {
        }

        override fun unbindView(item: EmptyOrderTypeViewModel) {
        }
    }
}
