/*
 * Shows the available listing sortings as single-choice rows in a bottom sheet and reports the
 * tapped one through sortingSelectAction. newInstance stores the choices in a SortingInfo
 * argument, and onViewCreated reads it back and turns each choice into a SortingItem. Each row's
 * bind styles it from the sorting's isSelected flag. A tap first invokes the callback and then
 * dismisses the sheet.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.ListingSorting
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.FragmentSortingBinding
import tj.somon.somontj.databinding.ItemSortingSingleChoiceBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

/**
 * Фрагмент, для того чтобы показать список доступных сортировок
 * Передает выбранную сортировку в родительский именно, через [sortingSelectAction].
 * Вся дальнейшая логика должна быть выполнена на месте
 */
class SortingBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentSortingBinding>(FragmentSortingBinding::inflate) {

    /**
     * Set by the caller after creation and not stored in the arguments; while it is null, a tap
     * only closes the sheet.
     */
    var sortingSelectAction: ((ListingSorting) -> Unit)? = null
    private val adapter = GroupieAdapter()

    override fun initWidget(binding: FragmentSortingBinding): Unit = with(binding) {
        rvItems.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.title = getString(R.string.filter_order)

        // With no arguments the list stays empty, but arguments that lack a SortingInfo under its
        // class-name key make checkNotNull throw.
        arguments?.run {
            val sortingInfo =
                if (Build.VERSION.SDK_INT >= 33) getParcelable(
                    SortingInfo::class.java.name,
                    SortingInfo::class.java,
                )
                else
                    getParcelable<SortingInfo>(
                        SortingInfo::class.java.name,
                    )

            adapter.update(getAvailableValues(checkNotNull(sortingInfo).sortingChoices))
        }
    }

    fun getAvailableValues(sortingList: List<ListingSorting>): List<SortingItem> {

        // Keeps the input order, one row per sorting: for choices A, B and C with B selected,
        // three rows appear and only B is highlighted.
        return sortingList.map { sorting ->
            SortingItem(
                sorting,
                {
                    sortingSelectAction?.invoke(it)
                    // Runs after the callback, and closes the sheet even if the fragment state has
                    // already been saved.
                    dismissAllowingStateLoss()
                },
            )
        }
    }


    /**
     * Selection is read from the sorting itself and not tracked here, so a tap does not rebind or
     * re-highlight rows before the sheet closes.
     */
    inner class SortingItem(
        private val sorting: ListingSorting,
        private val onClickAction: (ListingSorting) -> Unit,
    ) : BindableItem<ItemSortingSingleChoiceBinding>() {

        override fun bind(binding: ItemSortingSingleChoiceBinding, position: Int) {

            // Selected rows get the link colour, bold body style and the check icon, while the
            // other rows get the primary colour and regular style.
            val color = ContextCompat.getColor(
                binding.root.context, if (sorting.isSelected)
                    R.color.text_primary_link
                else
                    R.color.text_primary,
            )

            if (sorting.isSelected) {
                TextViewCompat.setTextAppearance(
                    binding.textTitle,
                    R.style.Typography_Body1_Bold,
                )
            } else {
                TextViewCompat.setTextAppearance(
                    binding.textTitle,
                    R.style.Typography_Body1,
                )
            }

            binding.textTitle.text = sorting.label
            // Applied after setTextAppearance so that a text colour in the style cannot override
            // the selection colour.
            binding.textTitle.setTextColor(color)

            binding.iconSelected.isVisible = sorting.isSelected
            binding.root.tag = sorting.value
            binding.root.setSingleOnClickListener {
                onClickAction(sorting)
            }
        }

        override fun initializeViewBinding(view: View): ItemSortingSingleChoiceBinding {
            return ItemSortingSingleChoiceBinding.bind(view)
        }

        override fun getLayout(): Int = R.layout.item_sorting_single_choice
    }

    companion object {
        /**
         * Choices are shown exactly as given, and the highlighted one is taken from each
         * ListingSorting's isSelected flag.
         */
        fun newInstance(sortingChoices: List<ListingSorting>) =
            SortingBottomSheetFragment().apply {
                arguments = SortingInfo(
                    sortingChoices,
                ).toBundle()
            }
    }
}
