/*
 * Bottom sheet that shows a titled list of construction progress entries. newInstance packs the
 * title and list into a ConstructionInfo that is stored as the fragment arguments. initWidget
 * reads that object back, puts the title and a close action on the toolbar, and feeds one
 * NewBuildingConstructionItem per entry to a Groupie adapter.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import android.os.Build
import android.os.Parcelable

import com.syverix.bazaraki.R
import com.syverix.coreui.items.newbuilding.card.NewBuildingConstructionItem
import com.syverix.domain.newbuilding.card.NewBuildingProgress
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.xwray.groupie.GroupieAdapter

import tj.somon.somontj.databinding.FragmentConstructionBinding

class ConstructionBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentConstructionBinding>(FragmentConstructionBinding::inflate) {

    private val adapter = GroupieAdapter()

    override fun initWidget(binding: FragmentConstructionBinding) {
        // API 33 and later use the typed getParcelable overload, and older versions use the
        // deprecated untyped one with a cast. requireNotNull throws IllegalArgumentException when
        // the arguments or the ConstructionInfo entry under its class name are absent.
        val arguments = requireNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getParcelable(ConstructionInfo::class.java.name, ConstructionInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<Parcelable>(ConstructionInfo::class.java.name) as ConstructionInfo?
            }
        )
        val title = arguments.title
        binding.toolbar.run {
            setTitle(title)
            setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.action_close) {
                    dismissAllowingStateLoss()
                }
                // Returning true marks every menu click as handled, not only the close action.
                true
            }
        }
        // The adapter is a field, so it survives view re-creation. It is reattached to the new
        // RecyclerView here.
        binding.rvItems.adapter = adapter
        val items = arguments.items.map { progress ->
            NewBuildingConstructionItem(progress)
        }
        adapter.update(items)
    }


    companion object {
        fun newInstance(
            title: String,
            constructions: List<NewBuildingProgress>
        ): ConstructionBottomSheetFragment = ConstructionBottomSheetFragment().apply {
            arguments = ConstructionInfo(
                title,
                constructions
            ).toBundle()
        }
    }
}
