package tj.somon.somontj.ui.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.bazaraki.R
import com.syverix.palette.backgroundSecondary

// Shared composable lambda instance for SummaryCard.kt.
internal object ComposableSingletonsSummaryCard {
    @JvmField
    val lambda_195361058 =
        composableLambdaInstance(
            -195361058,
            false,
        ) @Composable {
            // the title is given as ready-made text, so any ratio formatting happens before
            // SummaryCard. The fixed 176.dp width keeps the layout independent of the available
            // width.
            SummaryCard(
                Modifier
                    .background(MaterialTheme.colorScheme.backgroundSecondary)
                    .width(176.dp),
                onClick = {},
                subtitle = "Active ads",
                title = "0/5",
                iconRes = R.drawable.ic_flag_fill,

            )
        }
}
