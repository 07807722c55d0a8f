/*
 * Shows a titled list of key-label choices in a dialog and reports the one tapped. newInstance
 * packs the title and choices into the arguments as RangeData. onViewCreated reads them back and
 * fills the list with RangeItem rows. Tapping a row passes its key and label to the listener set
 * through setOnClickListener, then closes the dialog.
 */
package com.aldenex.fastfiltermodals

import android.app.AlertDialog
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.aldenex.DomainModel
import com.aldenex.R
import com.aldenex.databinding.FragmentOptionDialogChoiceBinding
import com.aldenex.databinding.RangeDialogItemBinding
import com.aldenex.extensions.setSingleOnClickListener
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import kotlinx.parcelize.Parcelize
import java.io.Serializable

class OptionChoiceDialogFragment : DialogFragment() {

    /**
     * Set only through setOnClickListener and not saved in the arguments, so a recreated dialog
     * reports taps to no one but still closes.
     */
    private var onClickListener: ((key: String, label: String) -> Unit)? = null

    private var binding: FragmentOptionDialogChoiceBinding? = null
    private val adapter = GroupieAdapter()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(context).setCancelable(true).create().also {
            it.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FragmentOptionDialogChoiceBinding.inflate(layoutInflater, container, false)
            .also { binding = it }
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvItems?.adapter = adapter

        // Android 13 and later use the typed getParcelable, while older versions use the
        // deprecated untyped call. Both read the key named after RangeData's class, and missing
        // arguments leave the list empty.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                RangeData::class.java.name,
                RangeData::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<RangeData>(RangeData::class.java.name)
        } ?: return

        binding?.toolbar?.title = data.title
        adapter.update(
            data.choices.map { entry ->
                RangeItem(
                    entry.key,
                    entry.value
                ) { key, label ->
                    onClickListener?.invoke(key, label)
                    // The dialog closes after every tap, even when no listener is set.
                    dismissAllowingStateLoss()
                }
            }
        )
    }

    /**
     * Carries the title and a key-to-label map of choices through the fragment arguments.
     */
    @Parcelize
    class RangeData(
        val title: String,
        val choices: Map<String, String>
    ) : Serializable, DomainModel

    fun setOnClickListener(onClickListener: ((key: String, label: String) -> Unit)?) {
        this.onClickListener = onClickListener
    }

    class RangeItem(
        private val key: String,
        private val value: String,
        private val onClickListener: ((key: String, label: String) -> Unit)?
    ) : BindableItem<RangeDialogItemBinding>() {
        override fun getLayout(): Int = R.layout.range_dialog_item

        override fun initializeViewBinding(view: View): RangeDialogItemBinding =
            RangeDialogItemBinding.bind(view)

        override fun bind(viewBinding: RangeDialogItemBinding, position: Int) {
            viewBinding.textItem.text = value
            // The row reports its own key together with the label it displays.
            viewBinding.root.setSingleOnClickListener {
                onClickListener?.invoke(key, value)
            }
        }
    }

    companion object {
        fun newInstance(title: String, choices: Map<String, String>): OptionChoiceDialogFragment {
            return OptionChoiceDialogFragment().apply {
                // onViewCreated expects this bundle to hold the RangeData under its class name.
                arguments = RangeData(title, choices).toBundle()
            }
        }
    }
}
