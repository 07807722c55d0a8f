/*
 * Shows an advert's statistics in a full-screen, non-draggable dialog that hosts a Compose screen.
 * newInstance stores the advert id and title in the arguments, and the view model factory reads
 * them back, so the fragment must be built through newInstance. The screen draws each UiState the
 * view model emits and sends back and retry taps to it as events. A Close action dismisses the
 * dialog.
 */
package com.syverix.presentation.personal.statistics

import android.content.res.Configuration
import android.graphics.Color
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentPersonalStatisticsBinding

@AndroidEntryPoint
class PersonalStatisticsFragment :
    Hilt_PersonalStatisticsFragment<FragmentPersonalStatisticsBinding, PersonalStatisticsState, PersonalStatisticsViewModel>(
        FragmentPersonalStatisticsBinding::inflate,
    ) {

    override fun isDraggable() = false
    override fun isFullScreen() = true

    @Inject
    lateinit var factory: PersonalStatisticsViewModel.Factory

    /**
     * The factory ignores modelClass and casts whatever the injected factory creates to T.
     */
    override val viewModel: PersonalStatisticsViewModel by viewModels {
        @Suppress("UNCHECKED_CAST")
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Bundle.getInt yields 0 when the key is absent.
                val advertId = requireArguments().getInt(ARG_ADVERT_ID)
                // A missing title becomes an empty string instead of null.
                val advertTitle = requireArguments().getString(ARG_ADVERT_TITLE).orEmpty()
                return factory.create(advertId, advertTitle) as T
            }
        }
    }

    /**
     * The window settings run here, once the dialog's window exists: no dimming behind it and
     * transparent system bars.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setDimAmount(0f)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            // Example: with night mode on, isDarkTheme is true, so the light-appearance flags are
            // false and the bar icons are drawn light.
            val isDarkTheme = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            WindowInsetsControllerCompat(this, decorView).apply {
                this.isAppearanceLightStatusBars = !isDarkTheme
                this.isAppearanceLightNavigationBars = !isDarkTheme
            }
        }
    }

    override fun initWidget(binding: FragmentPersonalStatisticsBinding) {
        binding.composeView.setContent {
            SyverixAppTheme {
                // The empty initial UiState lets the screen draw before the view model's first
                // emission.
                val state by viewModel.provideState().collectAsState(
                    initial = PersonalStatisticsState.UiState(),
                )
                (state as? PersonalStatisticsState.UiState)?.let {
                    PersonalStatisticsScreen(
                        state = it,
                        onBack = { viewModel.processUIEvent(PersonalStatisticsEvent.Back) },
                        onRetry = { viewModel.processUIEvent(PersonalStatisticsEvent.Retry) },
                    )
                }
            }
        }
    }

    /**
     * UiState needs no work here because the composition already renders it.
     */
    override fun handleAction(action: PersonalStatisticsState) {
        when (action) {
            is PersonalStatisticsState.UiState -> {}
            // Allowing state loss lets the dismiss go through even after the instance state has
            // been saved.
            PersonalStatisticsState.Close -> dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val ARG_ADVERT_ID = "com.syverix.bazaraki.personal_statistics.advert_id"
        private const val ARG_ADVERT_TITLE = "com.syverix.bazaraki.personal_statistics.advert_title"

        /**
         * The advert id and title go into the arguments, so they survive fragment re-creation for
         * the factory to read.
         */
        fun newInstance(advertId: Int, advertTitle: String): PersonalStatisticsFragment =
            PersonalStatisticsFragment().apply {
                arguments = bundleOf(
                    ARG_ADVERT_ID to advertId,
                    ARG_ADVERT_TITLE to advertTitle,
                )
            }
    }
}
