/*
 * Shows one similar deal in a bottom sheet: its title in the toolbar and its name/value features
 * as a list. newInstance stores the deal's bundle as arguments. initWidget reads back a parcelable
 * stored under the deal class's name and fills the adapter. The sheet closes itself whenever it is
 * paused.
 */
package com.syverix.presentation.simulardeals

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.statistic.RealEstateSimilarDeal
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.aldenex.coreui.items.statistic.RealEstateSimilarDealItem
import com.xwray.groupie.GroupieAdapter
import tj.somon.somontj.databinding.FragmentSimilarDealDetailBinding

class SimilarDealsDetailBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentSimilarDealDetailBinding>(
        FragmentSimilarDealDetailBinding::inflate,
    ) {
    @JvmField
    val adapter = GroupieAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle runs before super.onCreate so the theme is in place when the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MapAdvertBottomSheetTheme)
        super.onCreate(savedInstanceState)
    }

    override fun initWidget(binding: FragmentSimilarDealDetailBinding): Unit =
        binding.run {
            val key = RealEstateSimilarDeal::class.java.name
            // The typed getParcelable overload is only available from API 33.
            val deal =
                requireNotNull(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments?.getParcelable(key, RealEstateSimilarDeal::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        arguments?.getParcelable<RealEstateSimilarDeal>(key)
                    },
                )

            toolbar.title = deal.title
            rvItems.adapter = adapter

            // Each feature becomes one row, and update replaces whatever list was shown before.
            adapter.update(
                deal.features.map { RealEstateSimilarDealItem(it.name, it.value) },
            )
        }

    override fun onPause() {
        // Allowing state loss keeps the dismiss from throwing if state was already saved.
        dismissAllowingStateLoss()
        super.onPause()
    }

    companion object {
        fun newInstance(deal: RealEstateSimilarDeal): SimilarDealsDetailBottomSheetFragment =
            SimilarDealsDetailBottomSheetFragment().apply {
                arguments = deal.toBundle()
            }
    }
}
