/*
 * A tappable suggestion row that shows a filter's display name and passes that same filter to
 * onClickAction. For diffing, identity is the filter id and only the display name counts as
 * content.
 */
package com.syverix.coreui.items.locationfilter

import android.view.View
import com.syverix.bazaraki.R
import com.syverix.domain.LocationFilter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemLocationSuggestBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class LocationSuggestItem(
    val filter: LocationFilter,
    private val onClickAction: (LocationFilter) -> Unit,
) : BindableItem<ItemLocationSuggestBinding>() {

    override fun getLayout() = R.layout.item_location_suggest

    override fun bind(viewBinding: ItemLocationSuggestBinding, position: Int) {
        // The listener is set on every bind so that a recycled view reports this item's filter and
        // not a previous one.
        viewBinding.root.setSingleOnClickListener {
            onClickAction.invoke(filter)
        }
        viewBinding.textTitle.text = filter.displayName
    }

    override fun initializeViewBinding(view: View) = ItemLocationSuggestBinding.bind(view)

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is LocationSuggestItem) {
            // Rows with the same filter id are treated as one item, so a renamed suggestion is
            // updated in place instead of being removed and re-added.
            other.filter.id == filter.id
        } else false
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as LocationSuggestItem).filter.displayName == filter.displayName
    }

}
