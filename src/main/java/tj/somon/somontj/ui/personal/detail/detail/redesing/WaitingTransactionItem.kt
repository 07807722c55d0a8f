/*
 * Draws one waiting transaction in a lazy list as two stacked texts: its message and a clickable
 * cancel-payment link. Tapping the link builds a CancelOrder event from the transaction's id and
 * passes it to the caller's onEvent. What cancelling actually does is left to whoever supplies
 * that callback.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.syverix.bazaraki.R
import com.syverix.palette.textPositive
import com.syverix.palette.textPrimaryLink
import com.syverix.typography.appTypography
import com.aldenex.Dimens

import tj.somon.somontj.domain.remote.WaitingTransaction

@Composable
internal fun LazyItemScope.WaitingTransactionItem(
    items: List<WaitingTransaction>,
    index: Int,
    onEvent: (PersonalAdCardEvent) -> Unit,
) {
    // The index must be within the bounds of items, or this lookup throws.
    val transaction = items[index]
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // If the message is null, the text shows empty instead of failing.
        Text(
            text = transaction.textMessage ?: "",
            style = MaterialTheme.appTypography.body2,
            color = MaterialTheme.colorScheme.textPositive,
            fontSize = 14.sp,
        )
        Spacer(Modifier.height(Dimens.size1x))
        // Because the click lambda is remembered with onEvent and the transaction as keys, it is
        // rebuilt only when one of them changes, not on every recomposition.
        Text(
            text = stringResource(R.string.cancel_payment),
            style = MaterialTheme.appTypography.body2,
            color = MaterialTheme.colorScheme.textPrimaryLink,
            fontSize = 14.sp,
            modifier = Modifier
                .clickable(
                    onClick = remember(onEvent, transaction) {
                        {
                            // If transactionId is null, CancelOrder(0) is sent, so the handler
                            // gets an id even without a real one.
                            onEvent(PersonalAdCardEvent.CancelOrder(transaction.transactionId ?: 0L))
                        }
                    },
                ),
        )
    }
}

/**
 * One waiting transaction as a row of the lazy list: its message and the cancel link.
 */
@Composable
internal fun LazyItemScope.WaitingTransactionRow(
    transaction: WaitingTransaction,
    onEvent: (PersonalAdCardEvent) -> Unit,
) = WaitingTransactionItem(listOf(transaction), 0, onEvent)
