package tj.somon.somontj.ui.menu.compose

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.syverix.palette.backgroundSecondary

// Shared composable lambda instance for SummaryCardsBlock.kt.
internal object ComposableSingletonsSummaryCardsBlock {
    @JvmField
    val lambda657781930 =
        composableLambdaInstance(
            657781930,
            false,
        ) @Composable {
            // The two Int arguments are positional, so swapping them still compiles. walletValue
            // arrives with its currency symbol, leaving formatting to the caller.
            SummaryCardsBlock(
                Modifier.background(MaterialTheme.colorScheme.backgroundSecondary),
                0,
                5,
                walletValue = "€154.99",
                onActiveClick = {},
                onWalletClick = {}
            )
        }
}
