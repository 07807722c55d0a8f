/*
 * Lets the user bound a fast filter by picking a minimum and a maximum from the filter's fixed
 * choices rather than typing them. onViewCreated reads the FastFilter from the arguments and
 * prefills both fields. Tapping a field opens OptionChoiceDialogFragment, whose callback stores
 * the picked value and label. Apply posts an updated copy of the filter as a fragment result and
 * closes the sheet.
 */
package com.aldenex.fastfiltermodals

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.syverix.models.android.toBundle
import com.syverix.models.domain.FastFilter
import com.aldenex.R
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.aldenex.databinding.FragmentAttributeOptionRangeBinding
import com.aldenex.extensions.requireFastFilterArgs
import com.aldenex.extensions.setSingleOnClickListener

class OptionRangeBottomSheetFragment : BaseBottomSheetDialogFragment<FragmentAttributeOptionRangeBinding>(
    FragmentAttributeOptionRangeBinding::inflate
) {

    /**
     * Set from the arguments in onViewCreated. The click lambdas read it only when tapped, so it
     * must be set before the user touches a field.
     */
    lateinit var fastFilter: FastFilter
    /**
     * Each pair is (value, verboseValue). The first goes into values, and the second is the label
     * shown in the field and sent as verboseValues. Null means no bound was chosen.
     */
    var min: Pair<String, String>? = null
    var max: Pair<String, String>? = null

    override fun initWidget(binding: FragmentAttributeOptionRangeBinding) {
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_reset) {
                // Both the shown text and the stored pairs are cleared, so Apply after a reset
                // sends null values and empty labels.
                binding.textMin.text = null
                binding.textMax.text = null
                min = null
                max = null
                return@setOnMenuItemClickListener true
            } else {
                return@setOnMenuItemClickListener false
            }
        }
        binding.textMax.setSingleOnClickListener {
            showRangeDialog(
                title = fastFilter.name,
                choices = fastFilter.choices
            ) { value, verboseValue ->
                max = value to verboseValue
                binding.textMax.setText(verboseValue)
            }
        }
        binding.textMin.setSingleOnClickListener {
            showRangeDialog(
                title = fastFilter.name,
                choices = fastFilter.choices
            ) { value, verboseValue ->
                min = value to verboseValue
                binding.textMin.setText(verboseValue)
            }
        }
        binding.btnApply.setSingleOnClickListener {
            // With only a min of ("10", "10 km") picked, values becomes ["10", null] and
            // verboseValues becomes ["10 km", ""].
            setFragmentResult(
                REQUEST_KEY,
                fastFilter.copy(
                    values = listOf(min?.first, max?.first),
                    verboseValues = listOf(min?.second.orEmpty(), max?.second.orEmpty())
                ).toBundle()
            )
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireFastFilterArgs()?.let {
            fastFilter = it
            bindAttributes(fastFilter)
        }
    }

    /**
     * A null firstValue or secondValue leaves min or max as it was. The fields still show the
     * verbose values even then.
     */
    fun bindAttributes(filter: FastFilter) {
        val firstValue = filter.firstValue
        if (firstValue != null) {
            min = firstValue to filter.firstVerboseValue.orEmpty()
        }
        val secondValue = filter.secondValue
        if (secondValue != null) {
            max = secondValue to filter.secondVerboseValue.orEmpty()
        }
        binding?.apply {
            toolbar.title = filter.name
            textMin.setText(filter.firstVerboseValue)
            textMax.setText(filter.secondVerboseValue)
        }
    }

    fun showRangeDialog(
        title: String,
        choices: Map<String, String>,
        onClickAction: (value: String, verboseValue: String) -> Unit
    ) {
        val modal = OptionChoiceDialogFragment.newInstance(title = title, choices = choices)
        modal.setOnClickListener(onClickAction)
        modal.show(childFragmentManager, "OptionRangeDialog")
    }

    companion object {
        /**
         * Callers listen for this key on the parent fragment manager to receive the bundle sent by
         * Apply.
         */
        private const val REQUEST_KEY = ".option_range_choice_result_key"

        fun newInstance(fastFilter: FastFilter): OptionRangeBottomSheetFragment =
            OptionRangeBottomSheetFragment().apply {
                arguments = fastFilter.toBundle()
            }
    }

}
