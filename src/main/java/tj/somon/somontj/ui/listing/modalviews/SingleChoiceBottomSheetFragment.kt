/*
 * Shows a bottom sheet listing the choices of a single fast filter and reports the one the user
 * picks. newInstance packs a FastFilterChoiceResult into the arguments. onViewCreated parses it
 * back, sets the toolbar title and fills the Groupie adapter with one row per choice. A tapped row
 * calls handleItemClickAction through its lambda. That method posts the filter, narrowed to the
 * picked key and label, under SINGLE_CHOICE_RESULT_KEY and then closes the sheet.
 */
package tj.somon.somontj.ui.listing.modalviews

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.R
import tj.somon.somontj.databinding.FragmentAttributeSingleChooseBinding
import tj.somon.somontj.databinding.ItemAttributesSingleChoiceBinding
import tj.somon.somontj.model.FastFilter
import tj.somon.somontj.model.fastfilter.data.FeatureChoiceData
import tj.somon.somontj.model.fastfilter.result.FastFilterChoiceResult
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class SingleChoiceBottomSheetFragment : BaseBottomSheetDialogFragment<FragmentAttributeSingleChooseBinding>(
    FragmentAttributeSingleChooseBinding::inflate
) {

    /**
     * Created with the fragment. initWidget attaches it to the list and bindAttributes fills it,
     * so the rows it holds belong to the current view.
     */
    private val adapter = GroupieAdapter()

    override fun initWidget(binding: FragmentAttributeSingleChooseBinding) {
        binding.rvItems.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments are missing or cannot be parsed, nothing is bound and the sheet shows
        // an empty list with no title.
        FastFilterChoiceResult.parseFastFilterChoiceResult(arguments)?.let { attributes ->
            bindAttributes(attributes.filter)
        }
    }

    private fun bindAttributes(filter: FastFilter) {
        // The binding is nullable, so the title is skipped if no view is present.
        binding?.toolbar?.title = filter.name
        adapter.update(getAvailableValues(filter))
    }

    private fun getAvailableValues(filter: FastFilter): List<SingleChoiceItem> {
        // Rows keep the iteration order of choices. For example, an entry "2" to "Two rooms" shows
        // "Two rooms", and picking it stores key "2".
        return filter.choices.map { SingleChoiceItem(FeatureChoiceData(it.key, it.value)) { item -> handleItemClickAction(filter, item) } }
    }

    private fun handleItemClickAction(filter: FastFilter, item: FeatureChoiceData) {
        // The result replaces values and verboseValues with one-element lists, so any earlier
        // selection is discarded. The copy keeps every other filter field unchanged.
        setFragmentResult(
            SINGLE_CHOICE_RESULT_KEY,
            FastFilterChoiceResult(
                filter.copy(
                    values = listOf(item.key),
                    verboseValues = listOf(item.value)
                )
            ).toBundle()
        )
        // Runs after the result is set, so the listener still receives it. The allowing-state-loss
        // variant does not throw if the host state is already saved.
        dismissAllowingStateLoss()
    }

    inner class SingleChoiceItem(
        val item: FeatureChoiceData,
        val onClickAction: (FeatureChoiceData) -> Unit
    ) : BindableItem<ItemAttributesSingleChoiceBinding>() {

        override fun bind(binding: ItemAttributesSingleChoiceBinding, position: Int) {
            binding.textTitle.text = item.value
            // The listener is set again on every bind, so a reused row view reports the item it
            // currently shows.
            binding.root.setSingleOnClickListener {
                onClickAction.invoke(item)
            }
        }

        override fun getLayout(): Int {
            return R.layout.item_attributes_single_choice
        }

        override fun initializeViewBinding(view: View): ItemAttributesSingleChoiceBinding {
            return ItemAttributesSingleChoiceBinding.bind(view)
        }
    }

    companion object {
        fun newInstance(
            featureChoice: FastFilterChoiceResult
        ): SingleChoiceBottomSheetFragment {
            val fragment = SingleChoiceBottomSheetFragment()
            // Arguments survive fragment recreation, which is why onViewCreated reads its data
            // from them.
            fragment.arguments = featureChoice.toBundle()
            return fragment
        }
    }
}
