/*
 * Shows a titled list of new-building amenities or features in a bottom sheet. newInstance packs
 * the title and the features into an AmenitiesFeaturesInfo bundle. initWidget unpacks it, sets the
 * toolbar title and turns each feature into one list row. The toolbar's close action dismisses the
 * sheet.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import android.os.Build
import com.syverix.bazaraki.R
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardAmenitiesFeatureItem
import com.syverix.domain.newbuilding.NewBuildingFeature
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.xwray.groupie.GroupieAdapter
import tj.somon.somontj.databinding.FragmentFeaturesBinding

class AmenitiesFeaturesBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentFeaturesBinding>(FragmentFeaturesBinding::inflate) {

    private val adapter: GroupieAdapter = GroupieAdapter()

    override fun initWidget(binding: FragmentFeaturesBinding) {
        // Picks the getParcelable overload by API level; if the arguments bundle or its entry is
        // missing, requireNotNull throws.
        val data = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arguments?.getParcelable(AmenitiesFeaturesInfo::class.java.name, AmenitiesFeaturesInfo::class.java)
            else
                arguments?.getParcelable<AmenitiesFeaturesInfo>(AmenitiesFeaturesInfo::class.java.name)
        )

        with(binding) {
            with(toolbar) {
                title = data.title
                setOnMenuItemClickListener { menuItem ->
                    if (menuItem.itemId == R.id.action_close) {
                        dismissAllowingStateLoss()
                    }

                    // Returning true marks every menu click as handled, including ones other than
                    // close.
                    true
                }
            }

            rvItems.adapter = adapter
            // Each feature becomes one row, so an empty feature list gives an empty list.
            adapter.update(data.items.map { item -> NewBuildingCardAmenitiesFeatureItem(item) })
        }
    }

    companion object {
        fun newInstance(title: String, features: List<NewBuildingFeature>): AmenitiesFeaturesBottomSheetFragment {
            val fragment = AmenitiesFeaturesBottomSheetFragment()
            fragment.arguments = AmenitiesFeaturesInfo(title, features).toBundle()
            return fragment
        }
    }
}
