/*
 * FastAdapter item for the listing's error row: it inflates error_listing_item under its own view
 * type id, and its view holder binds and unbinds nothing, so all content comes from the layout.
 */
package tj.somon.somontj.ui.listing

import android.view.View

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

import kotlinx.android.extensions.LayoutContainer

import tj.somon.somontj.R

class ErrorViewModel : AbstractItem<ErrorViewModel, ErrorViewModel.ViewHolder>() {

    override fun getViewHolder(v: View): ViewHolder {
        return ErrorViewModel.ViewHolder(v)
    }

    override fun getLayoutRes(): Int = R.layout.error_listing_item

    /**
     * Gives error rows their own holder pool in the adapter.
     */
    override fun getType(): Int = R.id.error_list_item_id

    class ViewHolder(override val containerView: View) :
        FastAdapter.ViewHolder<ErrorViewModel>(containerView),
        LayoutContainer {

        override fun bindView(item: ErrorViewModel, payloads: MutableList<Any>) {
        }

        override fun unbindView(item: ErrorViewModel) {
        }
    }
}
