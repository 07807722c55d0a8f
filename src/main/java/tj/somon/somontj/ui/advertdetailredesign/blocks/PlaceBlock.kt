/*
 * Renders a tappable rounded card that shows a place's title and value from PlaceState, with a
 * trailing chevron. A tap anywhere on the row calls onClick, which does nothing by default.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.bazaraki.R
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.PlaceState

@Composable
fun PlaceBlock(
    state: PlaceState,
    onClick: () -> Unit = {}
) {
    // Padding is applied after clickable, so the 16dp inset falls inside the touch area rather
    // than outside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundPrimary, RoundedCornerShape(12.dp))
            .clickable { onClick() }
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ){
        // weight(1f) gives the text column whatever width the icon leaves, so long values wrap and
        // truncate instead of pushing the chevron off the row.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(text = state.title, color = MaterialTheme.colorScheme.textPrimary, style = MaterialTheme.appTypography.body1.medium)
            // The value is capped at two lines, and any longer text ends in an ellipsis.
            Text(text = state.value, color = MaterialTheme.colorScheme.textPrimary, overflow = TextOverflow.Ellipsis, maxLines = 2, style = MaterialTheme.appTypography.body1)
        }
        // The chevron has no click handler of its own, so taps on it reach the row's clickable.
        Icon(painter = painterResource(R.drawable.ic_chevron_right), contentDescription = "Navigate to place", tint = MaterialTheme.colorScheme.iconPrimary)

    }
}
