/*
 * Shows a fast filter's choices as a checkbox list in a fully expanded bottom sheet and returns
 * the checked keys as a fragment result. The base onViewCreated first calls initWidget, which
 * wires the adapter, the reset menu item and the apply button. Then the arguments are parsed into
 * featureChoice and the starting selectedItems. Every checkbox change or reset edits selectedItems
 * and rebuilds the whole item list from filter.choices, and the adapter diffs the old and new
 * lists by key. Apply copies the filter with the selection and its labels, posts it under
 * MULTI_CHOICE_RESULT_KEY and dismisses.
 */
package tj.somon.somontj.ui.listing.modalviews

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.R
import tj.somon.somontj.databinding.FragmentAttributeMultiChooseBinding
import tj.somon.somontj.databinding.ItemAttributesMultiChoiceBinding
import tj.somon.somontj.model.FastFilter
import tj.somon.somontj.model.fastfilter.data.FeatureChoiceData
import tj.somon.somontj.model.fastfilter.result.FastFilterChoiceResult
import tj.somon.somontj.model.interactor.setSingleOnClickListener

/**
 * Key the caller listens on through the fragment result API; the bundle it receives comes from
 * FastFilterChoiceResult.toBundle.
 */
const val MULTI_CHOICE_RESULT_KEY = ".multi_choice_result_key"

class MultiChoiceBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentAttributeMultiChooseBinding>(FragmentAttributeMultiChooseBinding::inflate) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Open the sheet fully expanded once it is shown
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            // The sheet container is found by the material library's design_bottom_sheet id, and
            // its behavior is set to expanded; if either lookup fails nothing changes.
            val behavior = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)?.let(
                BottomSheetBehavior<View>::from
            )
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    private val adapter = GroupieAdapter()

    /**
     * Set only when the arguments parse; the reset, apply and checkbox handlers all read it.
     */
    private lateinit var featureChoice: FastFilterChoiceResult
    /**
     * Working copy of the checked choice keys, kept sorted after every checkbox change, so if "b"
     * and then "a" are checked, the result values are [a, b].
     */
    private val selectedItems = mutableListOf<String>()

    override fun initWidget(binding: FragmentAttributeMultiChooseBinding) {
        binding.rvItems.adapter = adapter

        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_reset -> {
                    // Reset only clears the selection and redraws every checkbox unchecked;
                    // nothing is sent until apply.
                    selectedItems.clear()
                    adapter.update(
                        getAvailableValues(featureChoice.filter, selectedItems)
                    )
                    return@setOnMenuItemClickListener true
                }
            }
            return@setOnMenuItemClickListener false
        }
        binding.btnApply.setSingleOnClickListener {
            val filter = featureChoice.filter
            // Labels are looked up in choices by key, giving a list parallel to values and in the
            // same order.
            val checkedChoices = selectedItems.map { filter.choices[it] }

            val result = featureChoice.copy(
                filter = filter.copy(
                    values = selectedItems,
                    verboseValues = checkedChoices
                )
            )
            setFragmentResult(MULTI_CHOICE_RESULT_KEY, result.toBundle())
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FastFilterChoiceResult.parseFastFilterChoiceResult(arguments)?.let {
            featureChoice = it
            // Null entries in the incoming values are dropped before they seed the selection.
            selectedItems.addAll(featureChoice.filter.values.filterNotNull())
            bindAttributes(featureChoice.filter, selectedItems)
        }
    }

    private fun bindAttributes(filter: FastFilter, selectedItems: List<String>) {
        binding?.toolbar?.title = filter.name
        adapter.update(getAvailableValues(filter, selectedItems))
    }

    private fun getAvailableValues(filter: FastFilter, selectedItems: List<String>): List<MultiChoiceItem> {
        // Builds one item per choice in the map's iteration order, checked when its key is in the
        // selection.
        return filter.choices.map { (key, value) ->
            val checked = selectedItems.contains(key)
            MultiChoiceItem(
                isChecked = checked,
                item = FeatureChoiceData(key, value)
            ) { isChecked, item ->
                handleItemClickAction(isChecked, item)
            }
        }
    }

    private fun handleItemClickAction(isChecked: Boolean, item: FeatureChoiceData) {
        if (isChecked) {
            this.selectedItems.add(item.key)
        } else {
            this.selectedItems.remove(item.key)
        }
        selectedItems.sort()
        // isSameAs matches rows by key and hasSameContentAs compares only the checked state, so
        // only rows whose state changed are rebound.
        adapter.update(
            getAvailableValues(featureChoice.filter, selectedItems)
        )
    }

    private class MultiChoiceItem(
        private val isChecked: Boolean,
        private val item: FeatureChoiceData,
        val onCheckedStateChangedAction: (isChecked: Boolean, chip: FeatureChoiceData) -> Unit
    ) : BindableItem<ItemAttributesMultiChoiceBinding>() {
        override fun bind(binding: ItemAttributesMultiChoiceBinding, position: Int) {
            // Clears the listener before setting isChecked, so restoring the state on rebind does
            // not fire onCheckedStateChangedAction and re-enter handleItemClickAction.
            binding.cbTitle.setOnCheckedChangeListener(null)
            binding.cbTitle.text = item.value
            binding.cbTitle.isChecked = isChecked
            binding.cbTitle.setOnCheckedChangeListener { _, isChecked ->
                onCheckedStateChangedAction(isChecked, item)
            }
        }

        override fun isSameAs(other: Item<*>): Boolean {
            if (other !is MultiChoiceItem) return false
            return item.key == other.item.key
        }

        override fun hasSameContentAs(other: Item<*>): Boolean {
            return isChecked == (other as MultiChoiceItem).isChecked
        }

        override fun initializeViewBinding(view: View): ItemAttributesMultiChoiceBinding {
            return ItemAttributesMultiChoiceBinding.bind(view)
        }

        override fun getLayout() = R.layout.item_attributes_multi_choice
    }

    companion object {
        /**
         * The whole FastFilterChoiceResult travels in the arguments, and onViewCreated parses it
         * back.
         */
        fun newInstance(featureChoice: FastFilterChoiceResult): MultiChoiceBottomSheetFragment {
            val instance = MultiChoiceBottomSheetFragment()
            instance.arguments = featureChoice.toBundle()

            return instance
        }
    }
}
