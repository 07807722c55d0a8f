/*
 * Shows a new building's agents and developer in a Compose bottom sheet and routes its clicks.
 * newInstance packs a ScreenInfo into the arguments, and initWidget reads it back and renders the
 * sheet from its state. Either click logs the same analytics event. An agent click then opens the
 * seller details screen, while a developer click posts a fragment result and closes the sheet.
 */
package com.syverix.presentation.newbuilding.bottomsheets.agents_contacts

import android.os.Build
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.syverix.bazaraki.R
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsFragment
import com.aldenex.DomainModel
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import tj.somon.somontj.databinding.LayoutDefaultComposeViewBinding
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker

@AndroidEntryPoint
class AgentsContactsBottomSheetFragment :
    Hilt_AgentsContactsBottomSheetFragment<LayoutDefaultComposeViewBinding>(
        LayoutDefaultComposeViewBinding::inflate
    ) {

    @Inject
    lateinit var eventTracker: EventTracker

    override fun initWidget(binding: LayoutDefaultComposeViewBinding) {
        // Throws IllegalArgumentException when the arguments or the ScreenInfo entry are missing,
        // so the sheet must be built with a ScreenInfo, as newInstance does.
        val info: ScreenInfo = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and above use the typed getParcelable, and older releases fall back to
                // the deprecated untyped call.
                arguments?.getParcelable(ScreenInfo::class.java.name, ScreenInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<ScreenInfo>(ScreenInfo::class.java.name)
            }
        )

        binding.composeView.setContent {
            SyverixAppTheme {
                AgentsContactsBottomSheet(info.state) { event ->
                    when (event) {
                        is AgentsContactsBottomSheetEvent.AgentContactsClicked -> {
                            eventTracker.logEvent(
                                Event.NewBuildingSellerClick(
                                    info.page,
                                    info.state.id.toInt(),
                                    -999,
                                ), AnalyticsType.ANALYTICS3,
                            )
                            // Passes the tapped agent, this building's id and model, and the
                            // analytics page to the details screen.
                            findNavController().navigate(
                                R.id.newBuildingSellerDetailsFragment,
                                NewBuildingSellerDetailsFragment.ScreenInfo(
                                    event.agent,
                                    info.state.id,
                                    info.state.newBuilding,
                                    info.page
                                ).toBundle(),
                            )
                        }

                        is AgentsContactsBottomSheetEvent.DeveloperContactsClicked -> {
                            eventTracker.logEvent(
                                Event.NewBuildingSellerClick(
                                    info.page,
                                    info.state.id.toInt(),
                                    -999,
                                ), AnalyticsType.ANALYTICS3,
                            )
                            // Posts under this key for any fragment listening for it; the value is
                            // always true, so the key's arrival is the signal.
                            setFragmentResult(
                                DEVELOPER_CLICKED_RESULT_KEY,
                                bundleOf(DEVELOPER_CLICKED_RESULT_KEY to true),
                            )
                            // Only the developer branch closes the sheet itself.
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Arguments for the sheet: the state to render plus the analytics page sent with each click.
     */
    @Parcelize
    data class ScreenInfo(
        val state: AgentContactsState,
        val page: Analytics.Page,
    ) : DomainModel

    companion object {

        /**
         * Serves both as the fragment result key and as the key of its only bundle entry.
         */
        private const val DEVELOPER_CLICKED_RESULT_KEY = "DEVELOPER_CLICKED_RESULT_KEY"

        /**
         * Stores the ScreenInfo through toBundle, and initWidget looks for it under the ScreenInfo
         * class name key.
         */
        fun newInstance(screenInfo: ScreenInfo) = AgentsContactsBottomSheetFragment().apply {
            arguments = screenInfo.toBundle()
        }
    }
}
