/*
 * Keeps one composable lambda that stacks two ProfileHeaderBlock variants in a column on the
 * secondary background, separated by a 4 dp spacer. The first is authorized and gets a filled-in
 * business profile, while the second is unauthorized and is passed no profile.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syverix.palette.backgroundSecondary
import tj.somon.somontj.domain.entity.Profile

// Shared composable lambda instance for ProfileHeaderBlock.kt.
internal object ComposableSingletonsProfileHeaderBlock {
    @JvmField
    val lambda10242328 =
        composableLambdaInstance(
            10242328,
            false,
        ) @Composable {
            Column(
                Modifier.background(MaterialTheme.colorScheme.backgroundSecondary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ProfileHeaderBlock(
                        modifier = Modifier.fillMaxWidth(),
                        profile = run {
                            // The name is far longer than the other fields, so the header is drawn
                            // with text that may need wrapping or truncation. Phone and
                            // accountType are set through mutable properties after construction.
                            Profile().apply {
                                this.name = "Test asdasd sd asd asd asd asdaasdasdasdsdas ds dasd asd asd asdasdasdasda sd"
                                this.phone = "+3570000005"
                                this.accountType = "business"
                            }
                        },
                         isAuthorized = true
)
                Spacer(Modifier.height(4.dp))
                // This call passes no profile, so it compiles only because ProfileHeaderBlock
                // gives that parameter a default.
                ProfileHeaderBlock(
                    modifier = Modifier.fillMaxWidth(),
                    isAuthorized = false
                )
            }
        }
}
