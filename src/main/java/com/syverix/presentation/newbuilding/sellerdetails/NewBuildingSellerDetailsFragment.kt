/*
 * Shows the seller details of a new building in a Compose view placed inside a view-binding layout
 * with a toolbar. The screen arguments arrive as a parcelled ScreenInfo, and their fields feed an
 * injected factory that builds the view model. The view model's state stream is split in two:
 * UiState values drive the Compose content, and effects are passed to handleState. User actions
 * and toolbar back presses go to the view model as events, and an email-sending effect opens the
 * email screen with the advert and page carried over.
 */
package com.syverix.presentation.newbuilding.sellerdetails

import android.os.Build
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.NavHostFragment
import com.syverix.bazaraki.R
import com.syverix.domain.newbuilding.NewBuilding
import com.syverix.domain.newbuilding.card.NewBuildingAgent
import com.syverix.presentation.newbuilding.email_sending.EmailSendingFragment
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsEvent.BackClicked
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsState.Effect
import com.syverix.presentation.newbuilding.sellerdetails.NewBuildingSellerDetailsState.UiState
import com.aldenex.DomainModel
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.parcelize.Parcelize
import tj.somon.somontj.databinding.FragmentNewBuildingSellerDetailsBinding
import tj.somon.somontj.statistic.Analytics

/**
 * Hilt injects factory into this fragment when it attaches, so viewModel must not be read before
 * then.
 */
@AndroidEntryPoint
class NewBuildingSellerDetailsFragment :
    Hilt_NewBuildingSellerDetailsFragment<FragmentNewBuildingSellerDetailsBinding, NewBuildingSellerDetailsState, NewBuildingSellerDetailsViewModel>(
        FragmentNewBuildingSellerDetailsBinding::inflate) {

    @Inject
    lateinit var factory: NewBuildingSellerDetailsViewModel.Factory

    /**
     * Read once, on first use. requireNotNull throws IllegalArgumentException if there are no
     * arguments or no ScreenInfo under the class-name key. From API 33 (TIRAMISU) the typed
     * getParcelable overload is used instead of the deprecated one.
     */
    val screenInfo: ScreenInfo by lazy {
        requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(ScreenInfo::class.java.name, ScreenInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<ScreenInfo>(ScreenInfo::class.java.name)
            }
        )
    }

    // Scoped to this fragment; the view model is built by the injected factory from the screen arguments.
    override val viewModel: NewBuildingSellerDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // This lazy only supplies the owner. createViewModelLazy returns its own Lazy, which backs
        // the viewModel property.
        this@NewBuildingSellerDetailsFragment as ViewModelStoreOwner
    }.let { owner ->
        createViewModelLazy(
            NewBuildingSellerDetailsViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            {
                // The factory ignores modelClass and always builds the seller-details view model
                // from the four screenInfo fields. It runs only when the fragment's view model
                // store has no instance yet.
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        factory.create(screenInfo.agent, screenInfo.advertId, screenInfo.newBuilding, screenInfo.page) as T
                }
            }
        )
    }

    override fun initViews(binding: FragmentNewBuildingSellerDetailsBinding) {
        binding.composeView.setContent {
            // Effects are filtered out here so that only UiState reaches Compose. UiState.DEFAULT
            // is shown until the first real state arrives.
            val uiState: State<UiState> = viewModel
                .provideState()
                .filterIsInstance<UiState>()
                .collectAsState(UiState.DEFAULT)
            SyverixAppTheme {
                NewBuildingSellerDetails(uiState.value, viewModel::processUIEvent)
            }
        }

        // Back navigation goes through the view model rather than being done here.
        binding.toolbar.setNavigationOnClickListener {
            viewModel.processUIEvent(BackClicked)
        }
    }

    /**
     * UiState is ignored here because the Compose content already renders it. Only effects trigger
     * navigation.
     */
    override fun handleState(state: NewBuildingSellerDetailsState) {
        when (state) {
            is UiState -> Unit
            is Effect.ShowEmailSending -> {
                // The literal "seller" is passed alongside the effect's name, email and agent id,
                // while the advert id and page are taken from this screen's own arguments.
                NavHostFragment.findNavController(this).navigate(
                    R.id.emailSendingFragment,
                    EmailSendingFragment.ScreenInfo(
                        state.name,
                        state.email,
                        "seller",
                        state.agentId,
                        screenInfo.advertId,
                        screenInfo.page,
                    ).toBundle()
                )
            }
        }
    }

    companion object {

    }

    /**
     * Parcelable so that it can travel in the arguments bundle, where screenInfo looks it up by
     * this class's name.
     */
    @Parcelize
    data class ScreenInfo(
        val agent: NewBuildingAgent,
        val advertId: Long,
        val newBuilding: NewBuilding,
        val page: Analytics.Page,
    ) : DomainModel
}
