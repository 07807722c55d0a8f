/*
 * Keeps two composable lambdas as shared singletons. One shows a placeholder while an async image
 * loads, and the other draws a small rounded bar.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope

import com.syverix.palette.backgroundPrimary
import com.aldenex.compose.ImagePlaceholder

internal object ComposableSingletonsGeneralAdDetailRedesignScreenKt {
  /**
   * Fits a Coil SubcomposeAsyncImage loading slot and ignores the Loading state it receives.
   */
  val `lambda$471026055`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    ImagePlaceholder()
  }

  /**
   * Draws a 50 by 6 dp bar inside 8 dp padding. RoundedCornerShape(50) means 50 percent corners,
   * so the ends are fully round, and clipping before background keeps the fill inside that shape.
   */
  val `lambda$1005434653`: @Composable () -> Unit = {
    Box(Modifier.padding(8.dp).width(50.dp).height(6.dp).clip(RoundedCornerShape(50)).background(MaterialTheme.colorScheme.backgroundPrimary))
  }
}
