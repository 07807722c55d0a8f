/*
 * Renders the credit application flow from the view model's state: a spinner while the form loads,
 * a retry screen when loading failed and no form data exists, and otherwise the calculator or
 * contacts step. A result dialog can appear over any of these. One launched effect asks for the
 * form and passes back-navigation effects to the caller.
 */
package com.syverix.creditapplication.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.syverix.creditapplication.ui.component.LoadingError
import com.syverix.creditapplication.ui.screen.calculator.CalculatorScreen
import com.syverix.creditapplication.ui.screen.contacts.ContactsScreen
import com.syverix.creditapplication.ui.screen.result.ResultDialog
import kotlinx.coroutines.flow.collectLatest

@Composable
fun CreditApplicationScreen(
    model: CreditApplicationViewModel,
    onNavigateBack: () -> Unit
) {
    // collectAsState recomposes this function on every new state, and all branches below read that
    // single snapshot.
    val state by model.state.collectAsState()

    // Keyed on Unit, the effect starts once and keeps the onNavigateBack captured on first
    // composition; later lambdas are not picked up. It first asks for the form, which nothing else loads.
    LaunchedEffect(Unit) {
        model.onEvent(CreditApplicationEvent.LoadForm)
        // Any failure while collecting effects silently ends the collection
        try {
            // collectLatest cancels the handling of an earlier effect when a newer one arrives.
            model.effect.collectLatest { effect ->
                when (effect) {
                    is CreditApplicationEffect.NavigateBack -> onNavigateBack()
                }
            }
        } catch (e: Exception) {
        }
    }

    when {
        // Loading is checked before the error, and return ends this composition early, so neither
        // a step nor the dialog is drawn.
        state.loading.isFormLoading -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("credit_loading"),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
            return
        }

        // An error that arrives while form data already exists falls through, so the loaded step
        // stays on screen.
        state.loading.hasLoadingError && state.formData == null -> {
            LoadingError(
                modifier = Modifier.fillMaxSize(),
                title = state.strings.loadingErrorTitle,
                subtitle = state.strings.loadingErrorDescription,
                buttonText = state.strings.loadingErrorRetryButton,
                onClick = { model.onEvent(CreditApplicationEvent.RetryLoadForm) }
            )
            return
        }
    }

    val formData = state.formData

    // With no form data and no loading or error, no step is drawn and only the dialog can appear.
    if (formData != null) {
        when (state.currentStep) {
            Step.CALCULATOR -> CalculatorScreen(
                state = state,
                data = formData,
                onEvent = model::onEvent,
            )

            Step.CONTACTS -> ContactsScreen(
                state = state,
                data = formData,
                onEvent = model::onEvent,
            )
        }
    }

    // formData may be null here, because this check does not depend on the step branch above.
    if (state.result.visible && state.result.type != ResultType.NONE) {
        ResultDialog(
            state = state,
            data = formData,
            onEvent = model::onEvent,
        )
    }
}
