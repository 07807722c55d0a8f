/*
 * Shows an advertising text in a bottom sheet. newInstance stores an AdvertisingText as the
 * fragment's arguments. initWidget expects that value under the class name as its key, puts the
 * title in the header and shows the description as a single full-text list item. The close icon
 * dismisses the sheet.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import android.os.Build
import com.syverix.coreui.items.newbuilding.card.AdvertisingTextFullTextItem
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.xwray.groupie.GroupieAdapter
import tj.somon.somontj.databinding.FragmentAdvertisingTextBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class AdvertisingTextBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentAdvertisingTextBinding>(FragmentAdvertisingTextBinding::inflate) {

    private val adapter: GroupieAdapter = GroupieAdapter()

    override fun initWidget(binding: FragmentAdvertisingTextBinding) {
        // Android 13 and later use the typed getParcelable overload and older versions use the
        // untyped one; if the arguments are missing, requireNotNull throws, so the fragment must
        // be built through newInstance.
        val data = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arguments?.getParcelable(AdvertisingText::class.java.name, AdvertisingText::class.java)
            else
                arguments?.getParcelable<AdvertisingText>(AdvertisingText::class.java.name)
        )

        with(binding) {
            textTitle.text = data.title
            // dismissAllowingStateLoss still closes the sheet after state is saved, when plain
            // dismiss would throw.
            iconClose.setSingleOnClickListener { dismissAllowingStateLoss() }

            rvAdvertising.adapter = adapter
            adapter.update(
                listOf(
                    AdvertisingTextFullTextItem(
                        data.description
                    )
                )
            )
        }
    }

    companion object {
        fun newInstance(title: String, description: String): AdvertisingTextBottomSheetFragment {
            val fragment = AdvertisingTextBottomSheetFragment()
            fragment.arguments = AdvertisingText(title, description).toBundle()
            return fragment
        }
    }
}
