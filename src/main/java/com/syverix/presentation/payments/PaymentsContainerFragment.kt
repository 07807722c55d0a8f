/*
 * Hosts the payments screen as Compose content inside a binding-inflated fragment, with its view
 * model built by an injected assisted factory. The Compose tree draws each state the view model
 * publishes and sends user events back through processUIEvent. handleState acts only on
 * OpenAdDetails, by starting the advert activity. The factory field must be injected before
 * viewModel is first read, because the provider lambda calls factory.create().
 */
package com.syverix.presentation.payments

import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.syverix.presentation.payments.composables.PaymentContainerComposables
import com.syverix.presentation.payments.state.PaymentsState
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber
import tj.somon.somontj.databinding.FragmentPaymentsContainerBinding
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity

@AndroidEntryPoint
class PaymentsContainerFragment :
    Hilt_PaymentsContainerFragment<FragmentPaymentsContainerBinding, PaymentsState, PaymentsContainerViewModel>(
        FragmentPaymentsContainerBinding::inflate
    ) {
    @Inject
    lateinit var factory: PaymentsContainerViewModel.Factory

    /**
     * The anonymous provider ignores modelClass and always returns factory.create() with an
     * unchecked cast, which matches only because this delegate requests
     * PaymentsContainerViewModel.
     */
    override val viewModel: PaymentsContainerViewModel by viewModels { @Suppress("UNCHECKED_CAST")
    object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>) = factory.create() as VM
    } }

    /**
     * Every state other than OpenAdDetails is left to the Compose content to render.
     */
    override fun handleState(state: PaymentsState) {
        when (state) {
            is PaymentsState.OpenAdDetails -> {
                openAdDetails(state.adId)
            }
            else -> Unit
        }
    }

    override fun initViews(binding: FragmentPaymentsContainerBinding) {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.paymentsContent.setContent {
            // Starts from the view model's current state (Loading until payments arrive).
            val currentUiState = viewModel.provideState().collectAsState()
            SyverixAppTheme {
                PaymentContainerComposables(
                    state = currentUiState.value,
                    onEvent = viewModel::processUIEvent
                )
            }
        }
    }

    /**
     * The string id is parsed with toInt. A non-numeric or out-of-range value such as "12a" throws
     * NumberFormatException, which is logged, and no activity is started.
     */
    fun openAdDetails(advertId: String) {
        try {
            startActivity(
                PersonalAdvertActivity.getStartIntent(
                    requireContext(),
                    advertId.toInt()
                )
            )
        } catch (ex: NumberFormatException) {
            Timber.e(ex, "Error opening ad details for av id $advertId")
        }
    }
}
