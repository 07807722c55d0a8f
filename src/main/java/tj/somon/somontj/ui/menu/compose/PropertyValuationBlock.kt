/*
 * A composable menu row that reads the property valuation title and description from string
 * resources, draws them as a rounded card with a chevron, and forwards taps to the caller's
 * onClick.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.syverix.bazaraki.R
import com.syverix.designsystem.components.listitem.AppListItem
import com.syverix.palette.backgroundPrimary
import com.aldenex.Dimens

/**
 * Menu entry to the property valuation (home evaluation) reports, drawn as a rounded card like the
 * menu items block.
 */
@Composable
fun PropertyValuationRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Clip comes before background so the color stays inside the rounded corners. Padding comes
    // last so the vertical space lies inside the colored card, and the caller's modifier, applied
    // first, acts outside it.
    AppListItem(
        title = stringResource(R.string.widget_home_evaluation_property_valuation),
        subtitle = stringResource(R.string.widget_home_evaluation_property_valuation_description),
        modifier = modifier
            .clip(RoundedCornerShape(Dimens.size4x))
            .background(MaterialTheme.colorScheme.backgroundPrimary)
            .padding(vertical = Dimens.size2x),
        chevron = true,
        onClick = onClick,
    )
}
