/*
 * Shows a bottom sheet whose Compose content renders trusted-expert UI state from a view model
 * built for an analytics page. newInstance stores the page in the arguments, the lazy page
 * property reads it back, and the factory creates the view model with it. Scroll events from the
 * screen switch whether the sheet can be dragged.
 */
package com.syverix.home_evaluation.trusted_experts.presentation

import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.aldenex.DomainModel
import com.aldenex.extensions.lazyViewModel
import com.aldenex.theme.SyverixAppTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.parcelize.Parcelize
import tj.somon.somontj.statistic.Analytics

class HomeEvaluationTrustedExpertBottomSheet : Hilt_HomeEvaluationTrustedExpertBottomSheet() {

    @Inject
    lateinit var factory: HomeEvaluationTrustedExpertViewModel.Factory

    /**
     * Read lazily because arguments exist only after newInstance sets them; requireNotNull throws
     * if no ScreenInfo was stored.
     */
    val page by lazy {
        // API 33 and above use the typed getParcelable overload, while older versions use the
        // deprecated untyped one under the same class-name key.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ScreenInfo::class.java.name, ScreenInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<ScreenInfo>(ScreenInfo::class.java.name)
        }
        requireNotNull(data).page
    }

    val viewModel: HomeEvaluationTrustedExpertViewModel by lazyViewModel {
        factory.create(page)
    }

    @Composable
    override fun ScreenContent() {
        SyverixAppTheme {
            // Non-UI states are dropped, and an empty UiState is shown until the first one
            // arrives.
            val state by viewModel.provideState()
                .filterIsInstance<HomeEvaluationTrustedExpertsState.UiState>()
                .collectAsStateWithLifecycle(HomeEvaluationTrustedExpertsState.UiState())

            HomeEvaluationTrustedExpertsScreen(
                state = state,
                onEvent = ::processUIEvent
            )
        }
    }

    fun processUIEvent(event: HomeEvaluationTrustedExpertsEvent): Unit =
        when (event) {
            is HomeEvaluationTrustedExpertsEvent.ScrollChangedEvent -> changeBottomSheetDraggingBehavior(
                event.isOnTop
            )
        }

    fun changeBottomSheetDraggingBehavior(draggable: Boolean) {
        (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)?.let {
            // The sheet is set to expanded on every call before dragging changes; nothing happens
            // if the dialog or its sheet view is absent.
            val behavior = BottomSheetBehavior.from(it).apply { state = BottomSheetBehavior.STATE_EXPANDED }
            behavior.isDraggable = draggable
        }
    }

    @Parcelize
    data class ScreenInfo(val page: Analytics.Page) : DomainModel, Parcelable

    companion object {
        fun newInstance(page: Analytics.Page) =
            HomeEvaluationTrustedExpertBottomSheet().apply {
                // Wrapping the page in ScreenInfo lets the page property read it back.
                arguments = ScreenInfo(page).toBundle()
            }
    }
}
