/*
 * Loads payments on creation, maps them to UI items, splits them by transfer type and publishes a
 * UiState that also holds the selected tab. uiState is replaced from IO coroutines and from UI
 * events, so each copy is made inside a lock on the view model. Cancelling shows Loading, calls
 * the repository and then reloads. An ad number click publishes a one-off OpenAdDetails state for
 * the fragment to act on.
 */
package com.syverix.presentation.payments

import com.syverix.presentation.payments.state.PaymentsEvent
import com.syverix.presentation.payments.state.PaymentsState
import com.syverix.presentation.payments.state.TransferType
import com.syverix.repository.payments.PaymentsRepository
import com.aldenex.base.BaseViewModel
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class PaymentsContainerViewModel @AssistedInject constructor(
    private val repository: PaymentsRepository,
    private val mapper: PaymentsUIMapper,
    private val dispatchers: DispatcherProvider
) : BaseViewModel<PaymentsEvent, PaymentsState>() {
    @AssistedFactory
    interface Factory {
        fun create(): PaymentsContainerViewModel
    }

    /**
     * This is the last composed screen data. It is re-sent after tab changes, reloads and failed
     * cancels, so the list replaces a transient state.
     */
    var uiState = PaymentsState.UiState()

    init {
        loadPayments()
    }

    override fun processUIEvent(event: PaymentsEvent) {
        when (event) {
            is PaymentsEvent.TabSelected -> {
                // The lock keeps a concurrent loadPayments copy from dropping the new tab index,
                // and the reverse.
                synchronized(this@PaymentsContainerViewModel) {
                    uiState = uiState.copy(selectedTabIndex = event.index)
                }
                sendStateToUi(uiState)
            }
            is PaymentsEvent.CancelClicked -> cancelPaymentClicked(event.paymentId)
            is PaymentsEvent.AdNumberClicked -> adNumberClicked(event.adId)
        }
    }

    override fun getDefaultScreenState(): PaymentsState.Loading {
        return PaymentsState.Loading
    }

    fun cancelPaymentClicked(paymentId: Long) {
        // If showing Loading, cancelling or starting the reload throws, the previous uiState is
        // sent again so the screen leaves Loading.
        launch(dispatchers.io,
            onError = {
                sendStateToUi(uiState)
            }
        ) {
            sendStateToUi(PaymentsState.Loading)
            repository.cancelPayment(paymentId)
            // loadPayments starts its own coroutine, so this block ends before the refreshed list
            // arrives, and Loading stays on screen until then.
            loadPayments()
        }
    }

    fun adNumberClicked(adId: String) {
        sendStateToUi(PaymentsState.OpenAdDetails(adId))
    }

    fun loadPayments() {
        launch(dispatchers.io) {
            val payments = repository.getPayments()
            val uiPayments = mapper.map(payments)
            // For example, two DEBIT payments and one CREDIT payment give lists of 3, 2 and 1
            // items.
            val uiDebitPayments = uiPayments.filter { it.transferType == TransferType.DEBIT }
            val uiCreditPayments = uiPayments.filter { it.transferType == TransferType.CREDIT }
            synchronized(this@PaymentsContainerViewModel) {
                uiState = uiState.copy(
                    allPayments = uiPayments,
                    debitPayments = uiDebitPayments,
                    creditPayments = uiCreditPayments
                )
            }
            sendStateToUi(uiState)
        }
    }
}
