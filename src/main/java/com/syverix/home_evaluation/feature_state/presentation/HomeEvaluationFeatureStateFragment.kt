/*
 * Hosts a Compose screen for the state of one home-evaluation feature and turns the view model's
 * one-off effects into bottom sheets, activity launches and navigation. Input from the screen, the
 * bottom sheets and the activity results all goes to viewModel.processUIEvent as
 * HomeEvaluationFeatureStateEvent values. The view model emits both UiState and Effect values:
 * ScreenContent draws only the UiState values, while handleState acts on the effects. The view
 * model is built from the navigation arguments through the injected factory.
 */
package com.syverix.home_evaluation.feature_state.presentation

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syverix.bazaraki.R
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import com.syverix.home_evaluation.trusted_experts.presentation.HomeEvaluationTrustedExpertBottomSheet
import com.syverix.models.domain.FastFilter
import com.syverix.models.domain.FilterType
import com.syverix.presentation.locationfilter.LocationFilterActivity
import com.syverix.presentation.locationfilter.LocationFilterTable
import com.syverix.presentation.locationfilter.SelectionMode
import com.syverix.storybook.modal.numberinput.NumberInputBottomSheetFragment
import com.syverix.storybook.modal.numberinput.NumberInputScreenInfo
import com.aldenex.extensions.requireFastFilter
import com.aldenex.fastfiltermodals.SingleChoiceBottomSheetFragment
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel
import tj.somon.somontj.ui.login.LogInActivity

@AndroidEntryPoint
class HomeEvaluationFeatureStateFragment :
    Hilt_HomeEvaluationFeatureStateFragment<HomeEvaluationFeatureState, HomeEvaluationFeatureStateViewModel>() {

    /**
     * Read only inside the view model factory below, which runs on the first access to viewModel.
     */
    @Inject
    lateinit var factory: HomeEvaluationFeatureStateViewModel.Factory

    /**
     * Registered as a property initializer so it exists before the fragment starts. Only RESULT_OK
     * is handled, so a cancelled login sends no event.
     */
    private val loginLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // If the result has no data or no such extra, orEmpty passes "" on to the view model.
            val uuid = result.data?.getStringExtra(HOME_EVALUATION_UUID_DATA_KEY)
                .orEmpty()
            viewModel.processUIEvent(
                HomeEvaluationFeatureStateEvent.SuccessfulLogin(uuid)
            )
        }
    }

    /**
     * Scoped to the activity rather than this fragment; it supplies the router used when going
     * back.
     */
    private val routerViewModel by activityViewModels<CategoriesViewModel>()

    private val navArgs: HomeEvaluationFeatureStateFragmentArgs by navArgs()

    /**
     * The factory ignores modelClass and casts whatever factory.create returns, so it can only
     * serve this view model type.
     */
    override val viewModel: HomeEvaluationFeatureStateViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                factory.create(
                    feature = navArgs.args.feature,
                    analyticsInfo = navArgs.args.analyticsInfo,
                ) as T
        }
    }

    @Composable
    override fun ScreenContent() {
        SyverixAppTheme {
            // filterIsInstance drops the effects so they never replace the drawn state, and the
            // default UiState is shown until the first UiState arrives.
            val state by viewModel.provideState()
                .filterIsInstance<HomeEvaluationFeatureState.UiState>()
                .collectAsState(initial = HomeEvaluationFeatureState.UiState())

            HomeEvaluationFeatureStateScreen(
                state = state,
                onEvent = viewModel::processUIEvent
            )
        }
    }

    /**
     * Like loginLauncher, this is registered at construction; a result that is not OK, or that has
     * no data, is ignored.
     */
    private val locationFilterLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                val locationFilterTable =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra(
                            LocationFilterTable::class.java.name,
                            LocationFilterTable::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra<LocationFilterTable>(
                            LocationFilterTable::class.java.name
                        )
                    }
                if (locationFilterTable != null) {
                    viewModel.processUIEvent(
                        HomeEvaluationFeatureStateEvent.LocationFilterChanged(locationFilterTable)
                    )
                } else {
                    // error throws IllegalStateException when an OK result carries no table.
                    error("Required value was null.")
                }
            }
        }

    override fun onBackPressed() {
        // The base handling runs first, then the shared router leaves the screen.
        super.onBackPressed()
        routerViewModel.router.exit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered each time the view is created.
        listenResultsFromComposeBottomSheet()
    }

    private fun listenResultsFromComposeBottomSheet() {
        // This key has to match the one the single-choice sheet uses to publish its result.
        // requireFastFilter turns the result bundle back into the chosen FastFilter.
        setFragmentResultListener(".single_choice_result_key") { _, data ->
            viewModel.processUIEvent(
                HomeEvaluationFeatureStateEvent.ChoiceFeatureChanged(
                    filter = data.requireFastFilter()
                )
            )
        }
    }

    override fun handleState(state: HomeEvaluationFeatureState) {
        // UiState needs no work here because ScreenContent already renders it.
        when (state) {
            is HomeEvaluationFeatureState.UiState -> Unit
            is HomeEvaluationFeatureState.Effect.ShowChoicesScreen -> {
                this.showChoicesScreen(state.feature)
            }

            is HomeEvaluationFeatureState.Effect.ShowInputScreen -> {
                this.showInputScreen(state.feature)
            }

            is HomeEvaluationFeatureState.Effect.ShowLocationScreen -> {
                this.showLocationScreen(
                    state.locationId,
                    state.locationName
                )
            }

            is HomeEvaluationFeatureState.Effect.ShowTrustedExpertsBottomSheet -> {
                this.showTrustedExpertsBottomSheet()
            }

            // ShowCommonServerError is matched by equality, not by type, since the branch has no
            // is.
            HomeEvaluationFeatureState.Effect.ShowCommonServerError -> {
                Toast.makeText(context, R.string.server_error, Toast.LENGTH_SHORT).show()
            }

            is HomeEvaluationFeatureState.Effect.SignIn -> {
                this.signIn(state.homeEvaluationUuid)
            }

            is HomeEvaluationFeatureState.Effect.ShowReport -> {
                showHomeEvaluationReport(state.uuid)
            }
        }
    }

    /**
     * Shown on the parent fragment manager and given the analytics page it is opened from.
     */
    private fun showTrustedExpertsBottomSheet() {
        HomeEvaluationTrustedExpertBottomSheet.newInstance(
            Analytics.Page.HOME_EVALUATION_MY_VALUATION,
        ).show(parentFragmentManager)
    }

    private fun showHomeEvaluationReport(uuid: String) {
        val navController = findNavController()
        // The report arguments are bundled before the back stack is popped.
        val currentDestinationArgs = HomeEvaluationScreenArgs.Report(uuid).toBundle()
        // Pops back to the graph's start destination, inclusive, before going to the report. Going
        // back from the report therefore does not return to this screen.
        navController.popBackStack(
            navController.graph.startDestinationId,
            true
        )
        navController.navigate(R.id.report, currentDestinationArgs)
    }

    private fun signIn(homeEvaluationUuid: String) {
        // The evaluation uuid goes into the login intent under the same key that loginLauncher
        // reads from the result.
        loginLauncher.launch(
            LogInActivity.getStartIntent(requireContext()).putExtra(
                HOME_EVALUATION_UUID_DATA_KEY,
                homeEvaluationUuid
            )
        )
    }

    private fun showChoicesScreen(feature: HomeEvaluationFeature) {
        // The selection does not come back through a callback; it returns through the
        // ".single_choice_result_key" listener. The feature id travels as the slug, and each
        // key/value pair of feature.values becomes a choice.
        SingleChoiceBottomSheetFragment.newInstance(
            fastFilter = FastFilter(
                name = feature.title,
                slug = feature.id.toString(),
                itemType = FilterType.SINGLE_CHOICE,
                choices = feature.values.associate { it.key to it.value },
                values = listOf("")
            )
        ).show(parentFragmentManager)
    }

    private fun showInputScreen(
        feature: HomeEvaluationFeature,
    ) {
        // Unlike the choice sheet, this sheet goes on the child fragment manager and reports back
        // through a callback that captures feature.id. The current selectedValue is used to
        // prefill the input.
        NumberInputBottomSheetFragment.newInstance(
            state = NumberInputScreenInfo(
                title = feature.title,
                value = feature.selectedValue,
                placeholder = "",
                button = getString(R.string.btn_apply),
            )
        ).also { fragment ->
            fragment.setOnResultAction { value ->
                viewModel.processUIEvent(
                    HomeEvaluationFeatureStateEvent.InputFeatureChanged(
                        input = value,
                        id = feature.id,
                    )
                )
            }
        }.show(childFragmentManager)
    }

    private fun showLocationScreen(locationId: Long?, locationName: String?) {
        // Opens the location picker in single-selection mode; its result arrives in
        // locationFilterLauncher.
        locationFilterLauncher.launch(
            LocationFilterActivity.getStartIntent(requireContext()).apply {
                putExtra(
                    ".select_mode",
                    SelectionMode.SINGLE
                )
            }
        )
    }

    companion object {
        /**
         * Shared by the outgoing login intent extra and the result lookup, so the two must stay
         * the same.
         */
        private const val HOME_EVALUATION_UUID_DATA_KEY = "HOME_EVALUATION_UUID_DATA_KEY"
    }
}
