/*
 * Renders a MenuItem as a design-system list row built from its title string, vector icon and
 * destructive flag, with an optional pill-shaped text badge on the trailing side. The row passes
 * its whole item back through onItemClick, so one handler can serve every row in a list.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.syverix.designsystem.components.listitem.AppListItem
import com.syverix.designsystem.components.listitem.AppListItemLeading
import com.syverix.designsystem.components.listitem.AppListItemTrailing
import com.syverix.palette.textPrimaryLink
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography
import tj.somon.somontj.ui.menu.MenuItem

@Composable
fun MenuItemRow(
    modifier: Modifier = Modifier,
    item: MenuItem,
    badgeText: String? = null,
    onItemClick: (MenuItem) -> Unit,
) {
    // Every row shows a chevron, and the negative styling comes only from the item's isDestructive
    // flag.
    AppListItem(
        title = stringResource(item.titleRes),
        modifier = modifier,
        leading = AppListItemLeading.Icon(
            image = ImageVector.vectorResource(item.iconRes),
        ),
        trailing = badgeText?.let {
            // A null badgeText leaves the trailing slot null, so the row shows no badge.
            AppListItemTrailing.Badge { MenuItemBadge(text = it) }
        },
        chevron = true,
        negative = item.isDestructive,
        onClick = { onItemClick(item) },
    )
}

@Composable
fun MenuItemBadge(text: String) {
    // A fixed height, horizontal padding and a circle shape together make a pill whose width grows
    // with the text.
    Box(
        modifier = Modifier
            .height(Dimens.size5x)
            .background(
                color = MaterialTheme.colorScheme.textPrimaryLink,
                shape = CircleShape,
            )
            .padding(horizontal = Dimens.size2x),
        contentAlignment = Alignment.Center,
    ) {
        // maxLines = 1 keeps long text from wrapping and growing taller than the badge's fixed
        // height.
        Text(
            text = text,
            style = MaterialTheme.appTypography.caption,
            color = Color.White,
            maxLines = 1,
        )
    }
}
