/*
 * Lets the user pick a lower and an upper bound for a filter from a fixed set of choices, then
 * sends the pair back as a fragment result. newInstance packs the incoming FastFilterChoiceResult
 * into arguments. onViewCreated parses it back, stores it, and seeds min and max from its first
 * and second values. Tapping either field opens a choice dialog whose callback updates that bound,
 * and reset clears both. Apply copies the filter with the two bounds, publishes it under
 * OPTION_RANGE_CHOICE_RESULT_KEY and dismisses the sheet.
 */
package tj.somon.somontj.ui.listing.modalviews

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import tj.somon.somontj.R
import tj.somon.somontj.databinding.FragmentAttributeOptionRangeBinding
import tj.somon.somontj.model.fastfilter.data.FeatureChoiceData
import tj.somon.somontj.model.fastfilter.result.FastFilterChoiceResult
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class OptionRangeBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentAttributeOptionRangeBinding>(
        FragmentAttributeOptionRangeBinding::inflate,
    ) {

    /**
     * Set in onViewCreated, and read by the click handlers below only when they are tapped, so
     * they see the parsed arguments.
     */
    private lateinit var choiceResult: FastFilterChoiceResult
    /**
     * Current bound as a key plus display text; null means that side is unset and is sent as null.
     */
    private var min: FeatureChoiceData? = null
    private var max: FeatureChoiceData? = null

    override fun initWidget(binding: FragmentAttributeOptionRangeBinding) {
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_reset) {
                binding.textMin.text = null
                binding.textMax.text = null
                min = null
                max = null
                return@setOnMenuItemClickListener true
            }
            false
        }
        binding.textMax.setSingleOnClickListener {
            showRangeDialog(choiceResult.filter.name, choiceResult.filter.choices) {
                max = it
                binding.textMax.setText(it.value)
            }
        }
        binding.textMin.setSingleOnClickListener {
            showRangeDialog(choiceResult.filter.name, choiceResult.filter.choices) {
                min = it
                binding.textMin.setText(it.value)
            }
        }
        // Always sends two-element lists, with null for an unset side: picking only a min gives
        // values [minKey, null] and verboseValues [minText, null].
        binding.btnApply.setSingleOnClickListener {
            val filter = choiceResult.filter.copy(
                values = listOf(min?.key, max?.key),
                verboseValues = listOf(min?.value, max?.value)
            )
            setFragmentResult(
                OPTION_RANGE_CHOICE_RESULT_KEY,
                choiceResult.copy(filter = filter).toBundle()
            )
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val result = FastFilterChoiceResult.parseFastFilterChoiceResult(arguments) ?: return
        choiceResult = result
        bindAttributes(result)
    }

    private fun bindAttributes(choice: FastFilterChoiceResult) {
        val filter = choice.filter

        // An absent stored value leaves the bound null; a missing display text falls back to an
        // empty string.
        choice.filter.getFirstValue()?.let { min = FeatureChoiceData(it, filter.getFirstVerboseValue() ?: "") }
        choice.filter.getSecondValue()?.let { max = FeatureChoiceData(it, filter.getSecondVerboseValue() ?: "") }

        binding?.run {
            toolbar.title = filter.name
            textMin.setText(filter.getFirstVerboseValue())
            textMax.setText(filter.getSecondVerboseValue())
        }
    }

    private fun showRangeDialog(
        title: String,
        choices: Map<String, String>,
        onClickAction: ((FeatureChoiceData) -> Unit)
    ) {
        // The dialog is hosted in the child fragment manager and reports the picked choice through
        // the passed callback.
        OptionChoiceDialogFragment.newInstance(title, choices).apply {
            onClickListener = onClickAction
        }.show(childFragmentManager, "OptionRangeDialog")
    }

    companion object {
        fun newInstance(choiceResult: FastFilterChoiceResult): OptionRangeBottomSheetFragment {
            return OptionRangeBottomSheetFragment().apply {
                arguments = choiceResult.toBundle()
            }
        }
    }
}
