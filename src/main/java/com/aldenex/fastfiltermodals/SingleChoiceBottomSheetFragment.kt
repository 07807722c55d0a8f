/*
 * Shows a fast filter's choices as a list of radio rows and lets the user keep at most one key.
 * newInstance puts the filter in the arguments and keeps the optional callback in a field;
 * onViewCreated reads the filter back and seeds selectedKey from its current values. Each row
 * click replaces selectedKey and rebuilds the list. Apply or reset copies the filter with the
 * chosen key, delivers it as a Bundle and closes the sheet.
 */
package com.aldenex.fastfiltermodals

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.syverix.models.android.toBundle
import com.syverix.models.domain.FastFilter
import com.aldenex.R
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.aldenex.databinding.FragmentAttributeSingleChooseBinding
import com.aldenex.databinding.ItemAttributesSingleChoiceBinding
import com.aldenex.extensions.requireFastFilterArgs
import com.aldenex.extensions.setSingleOnClickListener
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class SingleChoiceBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentAttributeSingleChooseBinding>(
        FragmentAttributeSingleChooseBinding::inflate
    ) {

    private lateinit var fastFilter: FastFilter
    private var onItemSelected: ((Bundle) -> Unit)? = null

    companion object {
        fun newInstance(
            fastFilter: FastFilter,
            onItemSelected: ((Bundle) -> Unit)? = null
        ): SingleChoiceBottomSheetFragment {
            val fragment = SingleChoiceBottomSheetFragment()
            fragment.arguments = fastFilter.toBundle()
            fragment.onItemSelected = onItemSelected
            return fragment
        }
    }

    /**
     * Null means nothing chosen; applySelection turns it into empty values and verboseValues.
     */
    private var selectedKey: String? = null

    private val adapter = GroupieAdapter()

    override fun initWidget(binding: FragmentAttributeSingleChooseBinding) = binding.run {
        rvItems.adapter = adapter

        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_reset) {
                // Reset clears the choice and applies at once, so the result carries empty values
                // and verboseValues.
                selectedKey = null
                applySelection()
                return@setOnMenuItemClickListener true
            }
            false
        }

        btnApply.setSingleOnClickListener { applySelection() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without filter arguments nothing is bound and the list stays empty.
        val data = requireFastFilterArgs() ?: return
        fastFilter = data
        // Takes the first non-null entry, so values [null, "b"] preselect "b"; any later entries
        // are dropped when the result is built.
        selectedKey = data.values.filterNotNull().firstOrNull()
        bindAttributes(data, selectedKey)
    }

    private fun bindAttributes(data: FastFilter, selectedKey: String?) {
        binding?.toolbar?.title = data.name
        adapter.update(getAvailableValues(data, selectedKey))
    }

    private fun applySelection() {
        val bundle = fastFilter.copy(
            values = listOfNotNull(selectedKey),
            verboseValues = listOfNotNull(selectedKey).map { fastFilter.choices[it].orEmpty() },
        ).toBundle()

        // invoke returns Unit, which is never null, so the fragment result is sent only when no
        // callback was given; the two paths never both fire.
        onItemSelected?.invoke(bundle) ?: run {
            setFragmentResult(
                requestKey = ".single_choice_result_key",
                result = bundle
            )
        }

        // Closes the sheet after either delivery path, including reset.
        dismissAllowingStateLoss()
    }

    private fun getAvailableValues(data: FastFilter, selectedKey: String?): List<SingleChoiceItem> {
        return data.choices.map {
            SingleChoiceItem(
                selectedKey == it.key,
                it.key,
                it.value,
                ::handleItemClickAction
            )
        }
    }

    private fun handleItemClickAction(key: String) {
        // Clicking the row that is already checked changes nothing and skips the list rebuild.
        if (key == selectedKey) {
            return
        }

        selectedKey = key
        // Builds a fresh list with new isChecked flags. Rows are matched by key and compared by
        // isChecked, so only the old and new checked rows rebind.
        adapter.update(getAvailableValues(fastFilter, selectedKey))
    }

    inner class SingleChoiceItem(
        private val isChecked: Boolean,
        private val key: String,
        private val value: String,
        private val onCheckedAction: (String) -> Unit
    ) : BindableItem<ItemAttributesSingleChoiceBinding>() {
        override fun bind(viewBinding: ItemAttributesSingleChoiceBinding, position: Int) {
            viewBinding.rbTitle.text = value
            viewBinding.rbTitle.isChecked = isChecked
            viewBinding.rbTitle.setSingleOnClickListener {
                // Checks the radio at once so it looks selected even before the rebuilt list
                // rebinds it.
                viewBinding.rbTitle.isChecked = true
                onCheckedAction(key)
            }
        }

        override fun getLayout(): Int {
            return R.layout.item_attributes_single_choice
        }

        override fun isSameAs(other: Item<*>): Boolean {
            if (other !is SingleChoiceItem) {
                return false
            }

            return key == other.key
        }

        override fun hasSameContentAs(other: Item<*>): Boolean {
            // The cast relies on this being called only for a pair that isSameAs already matched,
            // so other is a SingleChoiceItem.
            return isChecked == (other as SingleChoiceItem).isChecked
        }

        override fun initializeViewBinding(view: View): ItemAttributesSingleChoiceBinding {
            return ItemAttributesSingleChoiceBinding.bind(view)
        }
    }
}
