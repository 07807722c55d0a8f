/*
 * Shows one billing product as a tappable row with its price on the left and a radio button on the
 * right. Tapping passes the product to onClick. The checked state comes from the selected argument
 * rather than from product.isSelected, so the caller owns selection and must recompose with a new
 * value.
 */
package tj.somon.somontj.ui.payment.main.billing.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.syverix.palette.getTextPrimary
import com.syverix.storybook.atoms.AppRadioButton
import com.syverix.typography.getAppTypography
import com.aldenex.Dimens
import com.aldenex.compose.noRippleClickable

import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.ui.payment.main.billing.util.BillingProduct

/**
 * Holds no state of its own, so the radio only changes when the caller changes selected.
 */
@Composable
fun PaymentAmountItem(
    product: BillingProduct,
    selected: Boolean,
    onClick: (BillingProduct) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click handler sits on the whole padded column, so the vertical padding is part of the
    // tap area too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .noRippleClickable(
                onClick = {
                    onClick(product)
                },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Dimens.size4x, end = Dimens.size6x),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The price is recomputed on each read as base SKU price times exchange rate. For
            // example, a base of 10 at rate 2 gives 20, and a null rate leaves 10.
            Text(
                text = product.price.convertToPriceConversation(LocalContext.current),
                color = MaterialTheme.colorScheme.getTextPrimary(),
                style = MaterialTheme.getAppTypography().body1,
            )
            // No click handler is passed here; taps reach onClick through the column.
            AppRadioButton(
                modifier = Modifier.size(24.dp),
                selected = selected,
            )
        }
    }
}
