/*
 * Places one or two SummaryCards in a row: an active-ads counter and, when showWallet is true, a
 * wallet card showing walletValue. Each card forwards taps to its own callback.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syverix.bazaraki.R
import com.aldenex.Dimens

@Composable
fun SummaryCardsBlock(
    modifier: Modifier = Modifier,
    current: Int,
    total: Int,
    walletValue: String,
    showWallet: Boolean = true,
    onActiveClick: () -> Unit,
    onWalletClick: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each card has weight(1f). With both cards shown they split the row width left after the
        // spacer equally. With the wallet hidden, the single card fills the row. Current 3 and
        // total 10 give the title "3/10".
        SummaryCard(
            modifier = Modifier.weight(1f),
            iconRes = R.drawable.ic_flag_fill,
            title = "$current/$total",
            subtitle = stringResource(R.string.active_ads),
            onClick = onActiveClick
        )

        // The spacer sits inside the condition, so no gap is left over when the wallet card is
        // hidden.
        if (showWallet) {
            Spacer(modifier = Modifier.width(Dimens.size2x))
            SummaryCard(
                modifier = Modifier.weight(1f),
                iconRes = R.drawable.ic_payments,
                title = walletValue,
                subtitle = stringResource(R.string.my_wallet),
                onClick = onWalletClick
            )
        }
    }
}
