package tj.somon.somontj.ui.advertdetailredesign.blocks

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.aldenex.theme.SyverixAppTheme

/**
 * Previews a block in the light and in the dark theme.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ThemePreviews

/**
 * The app theme for previews of the advert page blocks.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) = SyverixAppTheme(content = content)
