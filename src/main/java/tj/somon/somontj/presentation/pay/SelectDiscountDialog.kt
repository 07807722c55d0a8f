/*
 * Shows a dialog with a list of tariffs and reports the tapped tariff. create fills the discounts,
 * the selected id and the listener before the dialog is shown. onCreateView inflates the binding,
 * and onViewCreated attaches the adapter and fills it with one row per tariff, marking the row
 * whose id matches the selection. onStart then stretches the window to full width.
 */
package tj.somon.somontj.presentation.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import tj.somon.somontj.databinding.FragmentSelectDiscountBinding
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.ui.payment.DiscountTypeItem

/**
 * Dialog listing tariffs to pick one. Discounts, selection and listener sit in plain fields set
 * before showing; none of them is written to arguments, so a dialog made again from saved state
 * closes in onCreate.
 */
class SelectDiscountDialog : DialogFragment() {

    /**
     * Host callback that receives the tariff the user tapped; the dialog closes right after the
     * call.
     */
    interface OnDiscountSelectListener {

        fun discountSelected(tariffEntity: TariffEntity)
    }

    private val groupAdapter = GroupieAdapter()
    private var binding: FragmentSelectDiscountBinding? = null
    /**
     * Empty by default, so if nothing sets it the list shows no rows.
     */
    private var discounts: List<TariffEntity> = mutableListOf()
    /**
     * -1 means no selection. create turns a null selection into -1L, so no row is marked unless a
     * tariff really has id -1.
     */
    private var selectedTariffId: Long = -1
    private var listener: OnDiscountSelectListener? = null

    fun setDiscounts(discounts: List<TariffEntity>) {
        this.discounts = discounts
    }

    fun setSelectedTariffId(selectedTariffId: Long) {
        this.selectedTariffId = selectedTariffId
    }

    fun setListener(listener: OnDiscountSelectListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Made again after a rotation or a process restore, it would list nothing and report to
        // no one.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentBinding = FragmentSelectDiscountBinding.inflate(inflater)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rvDiscounts?.run {
            adapter = groupAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Each row's click reports the tariff and then dismisses. With a null listener, a tap only
        // closes the dialog.
        groupAdapter.update(buildDiscountItems(discounts) { discount ->
            listener?.discountSelected(discount)
            dismiss()
        })
    }

    /**
     * Compares each tariff with the selectedTariffId field, not with a parameter. Example: with
     * selectedTariffId 7 and tariffs with ids 3 and 7, only the second item is built as selected.
     */
    fun buildDiscountItems(
        discounts: List<TariffEntity>,
        onClick: (TariffEntity) -> Unit
    ): List<Group> = discounts.map { discount ->
        DiscountTypeItem(discount, discount.id == selectedTariffId, onClick)
    }

    fun show(manager: FragmentManager) {
        // Uses the class's simple name, "SelectDiscountDialog", as the fragment tag.
        super.show(manager, this::class.java.simpleName)
    }

    override fun onStart() {
        super.onStart()
        // Width fills the parent and height follows the list. This is set again on every start.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {

        fun create(
            discounts: List<TariffEntity>,
            selected: TariffEntity?,
            listener: OnDiscountSelectListener?
        ): SelectDiscountDialog = SelectDiscountDialog().apply {
            // Writes the same fields the public setters write, so either way of configuring the
            // dialog gives the same state.
            this.listener = listener
            this.discounts = discounts
            this.selectedTariffId = selected?.id ?: -1L
        }
    }
}
