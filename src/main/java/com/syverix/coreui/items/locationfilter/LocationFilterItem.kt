/*
 * Groupie row items for a location filter screen, each turning a LocationFilter into a bound view
 * and reporting user actions through the callbacks it was built with. In MULTIPLE mode a row
 * carries a checkbox whose state comes from isSelect, and a tap either drills into a non-final
 * filter or toggles the checkbox of a final one. In SINGLE mode the checkbox is hidden and every
 * tap drills in. Identity is the filter id, while name, finality and selection decide whether a
 * row is redrawn.
 */
package com.syverix.coreui.items.locationfilter

import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import com.syverix.bazaraki.R
import com.syverix.domain.LocationFilter
import com.syverix.presentation.locationfilter.SelectionMode
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemLocationFilterBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class LocationFilterItem(
    val filter: LocationFilter,
    val isSelect: Boolean,
    val mode: SelectionMode,
    val onFilterSelectionAction: (Boolean, LocationFilter) -> Unit,
    val onDetailAction: (LocationFilter) -> Unit
) : BindableItem<ItemLocationFilterBinding>() {

    /**
     * Kept as a single instance so that bind can detach it and then reattach the same listener
     * around a programmatic state change.
     */
    private val checkListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        onFilterSelectionAction.invoke(isChecked, filter)
    }

    override fun getLayout() = R.layout.item_location_filter

    override fun bind(viewBinding: ItemLocationFilterBinding, position: Int) {
        viewBinding.textTitle.text = filter.displayName

        if (mode == SelectionMode.MULTIPLE) {
            viewBinding.checkBox.apply {
                // Detaching first means setting isChecked from isSelect does not call
                // onFilterSelectionAction. Without it, rebinding a recycled row with isSelect true
                // would report a selection the user never made.
                setOnCheckedChangeListener(null)
                isChecked = isSelect
                setOnCheckedChangeListener(checkListener)
            }
        }
        // The arrow shows only for filters that are not final, and the click handler below reads
        // this visibility to choose between drilling in and toggling.
        viewBinding.iconArrow.isVisible = !filter.isFinal
        viewBinding.root.setSingleOnClickListener {
            if (mode == SelectionMode.MULTIPLE) {
                //handle selection and navigate deep with multiple selection mode
                if (viewBinding.iconArrow.isVisible) {
                    onDetailAction.invoke(filter)
                } else {
                    // performClick flips the checkbox, so checkListener reports the new checked
                    // state together with this filter.
                    viewBinding.checkBox.performClick()
                }
            } else if (mode == SelectionMode.SINGLE) {
                // In SINGLE mode a tap always goes to onDetailAction, even for final filters,
                // because this item has no other selection path.
                onDetailAction.invoke(filter)
            }
        }

    }

    override fun initializeViewBinding(view: View): ItemLocationFilterBinding {
        val binding = ItemLocationFilterBinding.bind(view)
        // The checkbox is hidden once when the binding is created, and bind never changes it in
        // SINGLE mode.
        if (mode == SelectionMode.SINGLE) {
            binding.checkBox.isVisible = false
        }
        return binding
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is LocationFilterItem) {
            other.filter.id == filter.id
        } else false
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        (other as LocationFilterItem).let {
            // These are the fields bind reads. The cast relies on Groupie comparing contents only
            // for items that isSameAs already matched.
            return it.filter.displayName == filter.displayName && it.filter.isFinal == filter.isFinal && it.isSelect == this.isSelect
        }
    }

}
