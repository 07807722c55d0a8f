/*
 * Draws one placement of an advert as a single row of two texts: a coloured position badge and the
 * group it belongs to.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.typography.appTypography
import com.aldenex.Dimens
import tj.somon.somontj.model.Placement

/**
 * The advert's place in a listing: the position on a badge of the placement's own colour, then
 * the group it is placed in. An unparsable colour leaves the badge without a background.
 */
@Composable
internal fun PlacementRow(placement: Placement) {
    // parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws on anything else;
    // runCatching turns that failure into null.
    val badgeColor = runCatching { Color(android.graphics.Color.parseColor(placement.color)) }.getOrNull()
    // The two texts are spaced 2x apart and centred vertically against each other.
    Row(
        modifier = Modifier.padding(vertical = Dimens.size1x),
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Background comes before padding in the chain, so the colour fills the padded area and
        // the text sits 1x in from the badge's edges.
        Text(
            text = placement.place,
            style = MaterialTheme.appTypography.body2,
            color = MaterialTheme.colorScheme.textPrimary,
            modifier = (if (badgeColor != null) Modifier.background(badgeColor, RoundedCornerShape(Dimens.size1x)) else Modifier)
                .padding(horizontal = Dimens.size1x),
        )
        // The group name uses the secondary colour to set it apart from the badge.
        Text(
            text = placement.inGroup,
            style = MaterialTheme.appTypography.body2,
            color = MaterialTheme.colorScheme.textSecondary,
        )
    }
}
