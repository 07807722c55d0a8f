/*
 * FastAdapter item for the empty-listing row, with a flag that decides whether its clear-filters
 * button is shown. The view holder looks the button up on each bind and sets its visibility from
 * the flag. The nested abstract click hook attaches to that same button, so a caller subclasses it
 * and overrides onClick to react to taps.
 */
package tj.somon.somontj.ui.listing

import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

import kotlinx.android.extensions.LayoutContainer

import tj.somon.somontj.R
import tj.somon.somontj.model.interactor.visible

/**
 * Mutable, but only read in bindView, so a change shows only once the item is bound again.
 */
class EmptyViewModel(var showClearFilter: Boolean) :
    AbstractItem<EmptyViewModel, EmptyViewModel.ViewHolder>() {

    override fun getViewHolder(v: View): ViewHolder {
        return EmptyViewModel.ViewHolder(v)
    }

    override fun getLayoutRes(): Int = R.layout.empty_listing_item

    override fun getType(): Int = R.id.empty_list_item_id

    class ViewHolder(override val containerView: View) :
        FastAdapter.ViewHolder<EmptyViewModel>(containerView),
        LayoutContainer {

        override fun bindView(item: EmptyViewModel, payloads: MutableList<Any>) {
            val btnClearFilters = containerView.findViewById<Button>(R.id.btnClearFilters)
            // Applied on every bind, because a recycled holder may still carry the previous item's
            // setting.
            btnClearFilters.visible(item.showClearFilter)
        }

        override fun unbindView(item: EmptyViewModel) {
        }
    }

    abstract class ClearFilterClickEvent : ClickEventHook<EmptyViewModel>() {

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            // Only this item's holder has the button; other holders fall back to the base hook's
            // binding.
            return if (viewHolder is EmptyViewModel.ViewHolder) {
                viewHolder.containerView.findViewById<Button>(R.id.btnClearFilters)
            } else super.onBind(viewHolder)
        }

        /**
         * Empty here; a subclass supplies the reaction to a clear-filters tap.
         */
        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<EmptyViewModel>,
            item: EmptyViewModel
        ) {
        }
    }
}
