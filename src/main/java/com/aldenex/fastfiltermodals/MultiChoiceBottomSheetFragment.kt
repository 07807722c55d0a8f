/*
 * Shows a filter's choices as a checkbox list in a bottom sheet and returns the checked keys. The
 * filter comes from the fragment arguments in onViewCreated, which seeds selectedItems from the
 * filter's current values. Every checkbox toggle edits selectedItems and rebuilds the whole list
 * from it. Reset clears the selection. Apply copies the filter with the selected keys and their
 * labels, hands it to the callback or posts it as a fragment result, then closes the sheet.
 */
package com.aldenex.fastfiltermodals

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.syverix.models.android.toBundle
import com.syverix.models.domain.FastFilter
import com.aldenex.R
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.aldenex.databinding.FragmentAttributeMultiChooseBinding
import com.aldenex.databinding.ItemAttributesMultiChoiceBinding
import com.aldenex.extensions.requireFastFilterArgs
import com.aldenex.extensions.setSingleOnClickListener
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class MultiChoiceBottomSheetFragment : BaseBottomSheetDialogFragment<FragmentAttributeMultiChooseBinding>(
    FragmentAttributeMultiChooseBinding::inflate
) {
    private val adapter = GroupieAdapter()
    /**
     * Keys that are currently checked; the list is always rebuilt from this, and Apply sends these
     * values.
     */
    private val selectedItems = mutableListOf<String>()
    private lateinit var fastFilter: FastFilter
    /**
     * Kept only as a field and not in the arguments, so a sheet the system recreates has no
     * callback, and Apply then falls back to setFragmentResult.
     */
    private var onItemSelected: ((bundle: Bundle) -> Unit)? = null

    override fun initWidget(binding: FragmentAttributeMultiChooseBinding) {
        binding.rvItems.adapter = adapter
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_reset) {
                selectedItems.clear()
                adapter.update(getAvailableValues(fastFilter, selectedItems))
                return@setOnMenuItemClickListener true
            }

            false
        }
        binding.btnApply.setSingleOnClickListener {
            // Labels are looked up in choices by key, and a selected key that is missing from
            // choices gets an empty label.
            val result = fastFilter.copy(
                values = selectedItems,
                verboseValues = selectedItems.map { x -> fastFilter.choices[x].orEmpty() },
            )
            if (onItemSelected != null) {
                onItemSelected?.invoke(result.toBundle())
            } else {
                setFragmentResult(FILTER_REQUEST_KEY, result.toBundle())
            }
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fastFilter = requireFastFilterArgs() ?: return
        this.fastFilter = fastFilter

        // Null values in the incoming filter are dropped, so only real keys start out checked.
        selectedItems.addAll(fastFilter.values.filterNotNull())

        bindAttributes(
            fastFilter = fastFilter,
            selectedItems = selectedItems,
        )
    }

    private fun bindAttributes(
        fastFilter: FastFilter,
        selectedItems: List<String?>,
    ) {
        binding?.toolbar?.title = fastFilter.name
        adapter.update(getAvailableValues(fastFilter, selectedItems))
    }

    /**
     * Builds one item per choice in the map's order, checked when its key is in the selection.
     */
    private fun getAvailableValues(
        fastFilter: FastFilter,
        selectedItems: List<String?>,
    ): List<MultiChoiceItem> = fastFilter.choices.map { entry ->
        MultiChoiceItem(
            isChecked = selectedItems.find { entry.key == it } != null,
            key = entry.key,
            value = entry.value,
            onCheckedStateChangedAction = ::handleItemClickAction,
        )
    }

    private fun handleItemClickAction(
        isChecked: Boolean,
        key: String,
    ) {
        when (isChecked) {
            true -> selectedItems.add(key)
            false -> selectedItems.remove(key)
        }
        // Sorting keeps the sent values in key order whatever the click order: checking "b" and
        // then "a" gives ["a", "b"].
        selectedItems.sort()
        // The adapter diffs the new list by key and checked state, so only rows that changed are
        // rebound.
        adapter.update(getAvailableValues(fastFilter, selectedItems))
    }

    companion object {
        internal const val FILTER_REQUEST_KEY = ".multi_choice_result_key"

        fun newInstance(fastFilter: FastFilter, onItemSelected: ((bundle: Bundle) -> Unit)? = null) =
            MultiChoiceBottomSheetFragment().also {
                it.arguments = fastFilter.toBundle()
                it.onItemSelected = onItemSelected
            }
    }

    private inner class MultiChoiceItem(
        private val isChecked: Boolean,
        private val key: String,
        private val value: String,
        private val onCheckedStateChangedAction: (isChecked: Boolean, key: String) -> Unit
    ) : BindableItem<ItemAttributesMultiChoiceBinding>() {

        override fun getLayout() = R.layout.item_attributes_multi_choice

        override fun bind(binding: ItemAttributesMultiChoiceBinding, position: Int) {
            // The old listener is removed first so that restoring isChecked on a recycled row does
            // not report a change and alter selectedItems.
            binding.cbTitle.setOnCheckedChangeListener(null)
            binding.cbTitle.text = value
            binding.cbTitle.isChecked = isChecked
            binding.cbTitle.setOnCheckedChangeListener { _, isChecked ->
                onCheckedStateChangedAction(isChecked, key)
            }
        }

        override fun isSameAs(other: Item<*>): Boolean {
            if (other !is MultiChoiceItem) return false
            return key == other.key
        }

        /**
         * Only the checked state counts as content, so a row whose label changes while its key and
         * state stay the same is not rebound.
         */
        override fun hasSameContentAs(other: Item<*>): Boolean {
            return isChecked == (other as MultiChoiceItem).isChecked
        }

        override fun initializeViewBinding(view: View): ItemAttributesMultiChoiceBinding {
            return ItemAttributesMultiChoiceBinding.bind(view)
        }
    }
}
