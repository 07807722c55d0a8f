/*
 * Shows a bottom sheet listing a new building's location features under a toolbar title.
 * newInstance packs the title and features into a LocationFeaturesInfo in the arguments, and
 * initWidget reads it back, sets up the toolbar and fills the Groupie adapter with one row per
 * feature.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import android.os.Build
import com.syverix.bazaraki.R
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardLocationFeatureItem
import com.syverix.domain.newbuilding.card.NewBuildingLocationFeature
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.xwray.groupie.GroupieAdapter
import tj.somon.somontj.databinding.FragmentLocationFeaturesBinding
import tj.somon.somontj.helper.GlideSyverix

class LocationFeaturesBottomSheetFragment : BaseBottomSheetDialogFragment<FragmentLocationFeaturesBinding>(
    FragmentLocationFeaturesBinding::inflate,
) {


    val adapter = GroupieAdapter()

    override fun initWidget(binding: FragmentLocationFeaturesBinding): Unit = with(binding) {

        // From API 33 the typed getParcelable overload is used and older versions use the untyped
        // one, both reading under the LocationFeaturesInfo class name.
        val info =
            if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelable(
                LocationFeaturesInfo::class.java.name,
                LocationFeaturesInfo::class.java
            )
            else
                arguments?.getParcelable<LocationFeaturesInfo>(
                    LocationFeaturesInfo::class.java.name
                )


        // Missing arguments make checkNotNull throw IllegalStateException, so the sheet must be
        // built through newInstance. Inside run, items means info.items.
        checkNotNull(info).run {

            toolbar.apply {

                title = info.title

                setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.action_close -> dismissAllowingStateLoss()
                    }
                    // Returning true marks every menu click as handled, not only the close action.
                    true
                }
            }

            GlideSyverix.with(root)
            rvItems.adapter = adapter

            // An empty feature list leaves only the title and an empty list.
            adapter.update(items.map { NewBuildingCardLocationFeatureItem(it) })
        }

    }

    companion object {
        fun newInstance(
            title: String, features: List<NewBuildingLocationFeature>,
        ): LocationFeaturesBottomSheetFragment =
            LocationFeaturesBottomSheetFragment().apply {
                arguments = LocationFeaturesInfo(
                    title,
                    features,
                ).toBundle()
            }
    }
}
