/*
 * A chip showing the currently selected location filter, or an "all country" placeholder when the
 * filter is null. Only a chip with a real filter is enabled and shows a close icon, which passes
 * that filter to onClearFilterAction.
 */
package com.syverix.coreui.items.locationfilter

import android.view.View
import com.syverix.bazaraki.R
import com.syverix.domain.LocationFilter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemSelectedLocationFilterBinding

class SelectedLocationFilterItem(
    val filter: LocationFilter?,
    val onClearFilterAction: (LocationFilter) -> Unit
) : BindableItem<ItemSelectedLocationFilterBinding>() {

    override fun getLayout() = R.layout.item_selected_location_filter

    override fun bind(viewBinding: ItemSelectedLocationFilterBinding, position: Int) {
        val context = viewBinding.root.context
        viewBinding.chipSelectedFilter.apply {
            // A null filter produces a disabled, placeholder chip, and the two lines below hide
            // its close icon and skip the listener.
            isEnabled = filter != null
            // The placeholder text is the all_country string formatted with the country string as
            // its argument.
            text = filter?.displayName ?: context.getString(
                R.string.all_country,
                context.getString(R.string.country)
            )
            isCloseIconVisible = filter != null
            filter?.let { locationFilter ->
                setOnCloseIconClickListener {
                    onClearFilterAction.invoke(locationFilter)
                }
            }
        }

    }

    override fun initializeViewBinding(view: View): ItemSelectedLocationFilterBinding = ItemSelectedLocationFilterBinding.bind(view)

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is SelectedLocationFilterItem) {
            // Two items that both have a null filter match, because null equals null here. A
            // placeholder chip therefore stays the same item across updates.
            other.filter?.id == filter?.id
        } else false
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Only the display name counts as content, so two chips whose names are both null compare
        // equal.
        return (other as SelectedLocationFilterItem).filter?.displayName == filter?.displayName
    }


}
