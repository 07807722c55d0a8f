/*
 * Renders the billing product picker from a UiState and sends every user action back through
 * setEvent. A scrolling list shows an error panel, loading placeholders or the selectable
 * products, and a submit button is pinned over the bottom of the list. Selection is not kept here:
 * the screen only marks the product equal to state.selectedProduct.
 */
package tj.somon.somontj.ui.payment.main.billing.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.bazaraki.R
import com.syverix.storybook.components.buttons.PrimaryButton
import com.aldenex.Dimens
import com.aldenex.compose.TemporaryProblem
import tj.somon.somontj.ui.payment.main.billing.BillingScreenEvent
import tj.somon.somontj.ui.payment.main.billing.BillingScreenState
import tj.somon.somontj.ui.payment.main.payment.paymentlist.PaymentTypeLoadingItem

@Composable
fun BillingScreen(
    state: BillingScreenState.UiState,
    setEvent: (BillingScreenEvent) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn {
            // An error takes precedence, so neither placeholders nor products show while isError
            // is true, whatever isRefreshing holds.
            if (state.isError) {
                item {
                    // fillParentMaxSize then centered wrapContentSize centers the panel in the
                    // list's viewport; retry only emits an event.
                    TemporaryProblem(
                        modifier = Modifier
                            .fillParentMaxSize()
                            .wrapContentSize(Alignment.Center),
                        title = stringResource(R.string.common_error_title),
                        text = stringResource(R.string.common_error_description),
                        buttonText = stringResource(R.string.common_error_btn),
                        onClick = { setEvent(BillingScreenEvent.OnRetryClickAction) },
                    )
                }
            } else {
                if (state.isRefreshing) {
                    // Five fixed placeholders are shown while refreshing, whatever the number of
                    // products.
                    items(5) {
                        PaymentTypeLoadingItem()
                    }
                } else {
                    // A product is marked selected by equality, so equal products would all look
                    // selected.
                    items(state.billingProducts) { billingProduct ->
                        PaymentAmountItem(
                            product = billingProduct,
                            selected = billingProduct == state.selectedProduct,
                            onClick = { setEvent(BillingScreenEvent.SelectProduct(billingProduct)) }
                        )
                    }
                }
            }
        }
        // The button checks only the selection, not the error or refresh flags, and the event
        // carries no product.
        PrimaryButton(
            enabled = state.selectedProduct != null,
            text = stringResource(R.string.replenishing_submit_button),
            onClick = { setEvent(BillingScreenEvent.OnInAppTypeClicked) },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(horizontal = Dimens.size4x)
                .padding(bottom = Dimens.size8x)
        )
    }
}
