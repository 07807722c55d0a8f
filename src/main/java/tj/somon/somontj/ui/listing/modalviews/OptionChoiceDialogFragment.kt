/*
 * Shows a titled list of key and label choices in a dialog and reports the tapped one through
 * onClickListener. newInstance packs the title and choices into a serializable RangeData in the
 * arguments. onViewCreated reads it back, sets the toolbar title and fills the adapter with one
 * RangeItem per entry. A tap invokes the listener with that choice and then dismisses the dialog.
 */
package tj.somon.somontj.ui.listing.modalviews

import android.app.AlertDialog
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import java.io.Serializable
import tj.somon.somontj.R
import tj.somon.somontj.databinding.FragmentOptionDialogChoiceBinding
import tj.somon.somontj.databinding.RangeDialogItemBinding
import tj.somon.somontj.model.fastfilter.data.FeatureChoiceData
import tj.somon.somontj.model.interactor.setSingleOnClickListener

private const val OPTION_DIALOG_KEY = ".option_dialog_key"

class OptionChoiceDialogFragment : DialogFragment() {

    private var binding: FragmentOptionDialogChoiceBinding? = null

    /**
     * Kept only on this instance, not in the arguments; while it is null, a tap just dismisses.
     */
    var onClickListener: ((FeatureChoiceData) -> Unit)? = null

    private val adapter = GroupieAdapter()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(context)
            .setCancelable(true)
            .create()
        dialog.show()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOptionDialogChoiceBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rvItems?.adapter = adapter

        // If the arguments are absent or hold no RangeData, the list stays empty and the toolbar
        // keeps its default title.
        arguments?.let { arguments ->
            val rangeData = if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable(OPTION_DIALOG_KEY, RangeData::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getSerializable(OPTION_DIALOG_KEY) as? RangeData
            }
            rangeData?.let { rangeData ->
                binding?.toolbar?.title = rangeData.title
                adapter.update(
                    rangeData.choices.map { (key, value) ->
                        RangeItem(FeatureChoiceData(key, value)) {
                            // The listener runs before the dismiss, so the caller gets the choice
                            // while the fragment is still attached.
                            onClickListener?.invoke(it)
                            dismissAllowingStateLoss()
                        }
                    }
                )
            }
        }
    }

    companion object {
        fun newInstance(title: String, choices: Map<String, String>): OptionChoiceDialogFragment {
            val dialog = OptionChoiceDialogFragment()
            // RangeData implements Serializable so it can be stored in the bundle under
            // OPTION_DIALOG_KEY.
            dialog.arguments = bundleOf(OPTION_DIALOG_KEY to RangeData(title, choices))
            return dialog
        }
    }

    /**
     * Private, so only newInstance can build the arguments this fragment reads.
     */
    private class RangeData(val title: String, val choices: Map<String, String>) : Serializable

    private class RangeItem(
        private val item: FeatureChoiceData,
        private val onClickListener: ((feature: FeatureChoiceData) -> Unit)? = null
    ) : BindableItem<RangeDialogItemBinding>() {
        override fun bind(binding: RangeDialogItemBinding, position: Int) {
            binding.textItem.text = item.value
            // Each bind replaces the root's click listener, so a recycled row reports the item it
            // currently shows.
            binding.root.setSingleOnClickListener {
                onClickListener?.invoke(item)
            }
        }

        override fun initializeViewBinding(view: View) = RangeDialogItemBinding.bind(view)

        override fun getLayout() = R.layout.range_dialog_item
    }
}
