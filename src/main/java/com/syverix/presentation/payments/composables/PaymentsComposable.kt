/*
 * Shows a list of payment states as a full-size scrolling column, one PaymentItemComposable per
 * item in list order. Every row shares the one onEvent handler.
 */
package com.syverix.presentation.payments.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syverix.presentation.payments.state.PaymentItemUIState
import com.syverix.presentation.payments.state.PaymentsEvent

/** One tab's payments in the order given, one row each. */
@Composable
internal fun PaymentsComposable(payments: List<PaymentItemUIState>, onEvent: (PaymentsEvent) -> Unit) {
    // LazyColumn composes only the rows near the visible area, so long lists do not build every
    // row at once.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // No key is given, so rows are tracked by their position in the list.
        items(payments) { payment ->
            PaymentItemComposable(payment, onEvent)
        }
    }
}
