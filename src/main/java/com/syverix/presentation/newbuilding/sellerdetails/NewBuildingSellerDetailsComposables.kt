/*
 * Renders a seller's contact screen for a new-building listing with Jetpack Compose: a logo banner
 * above a scrolling list made of a title and one row per contact item. NewBuildingSellerDetails
 * reads the UiState and passes the onEvent callback down to each ContactItem, so a tapped row
 * reports its own event upward instead of handling it here. These composables keep no state of
 * their own, and everything they show comes from the state argument.
 */
package com.syverix.presentation.newbuilding.sellerdetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syverix.bazaraki.R
import com.syverix.coreui.logoBackground
import com.syverix.palette.getIconPrimary
import com.syverix.palette.getTextPrimary
import com.syverix.palette.getTextSecondary
import com.syverix.storybook.Dimens
import com.syverix.typography.getAppTypography
import com.syverix.typography.getMedium

@Composable
fun NewBuildingSellerDetails(
    state: NewBuildingSellerDetailsState.UiState,
    onEvent: (NewBuildingSellerDetailsEvent) -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = Dimens.size4x, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The logo sits outside the LazyColumn, so it stays in place while the title and contact
        // rows scroll beneath it.
        SellerLogo(state.logo, state.logoColor)
        LazyColumn {
            item { Title() }
            // Rows are built by index over contactItems, and an empty list leaves only the title.
            // With three items, indexes 0 to 2 each produce one ContactItem, and all of them share
            // the same onEvent.
            items(state.contactItems.size) { index ->
                ContactItem(
                    state.contactItems[index],
                    onEvent
                )
            }
        }
    }
}

@Composable
fun SellerLogo(logo: String, logoColor: String) {
    // The modifier order matters here: logoBackground is applied before padding, so the colour
    // fills the whole full-width, fixed-height banner while the image is inset by size3x.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.size20x)
            .logoBackground(logoColor, MaterialTheme.colorScheme.background)
            .padding(Dimens.size3x),
        contentAlignment = Alignment.TopStart,
    ) {
        // ContentScale.Fit keeps the whole logo visible inside the padded box without cropping.
        // With a null contentDescription, accessibility services treat the logo as decorative.
        AsyncImage(
            model = logo,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
fun ContactItem(
    item: SellerContactItem,
    onEvent: (NewBuildingSellerDetailsEvent) -> Unit,
) {
    Row(
        modifier = Modifier
            .heightIn(min = Dimens.size14x)
            .clickable {
                // The row stays clickable when event is null, but then a tap sends nothing. The
                // chevron is drawn either way.
                if (item.event != null) onEvent(item.event)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon slot keeps its size even when iconResource is null, so the text column starts
        // at the same offset on every row.
        Box(
            modifier = Modifier
                .size(Dimens.size6x),
            contentAlignment = Alignment.TopStart,
        ) {
            item.iconResource?.run {
                Image(
                    painterResource(this),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.getIconPrimary()),
                )
            }
        }
        // weight(1f) gives the text column the width left over after the icon and the chevron,
        // which pushes the chevron to the row's end.
        Column(
            modifier = Modifier
                .padding(start = Dimens.size4x)
                .padding(vertical = Dimens.size2x)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // labelResource is a string resource id that is resolved here. details is shown as
            // plain text beneath it.
            Text(
                text = stringResource(item.labelResource),
                modifier = Modifier.padding(top = 1.5.dp, bottom = 2.dp),
                color = MaterialTheme.colorScheme.getTextSecondary(),
                style = MaterialTheme.getAppTypography().body2
            )
            Text(
                text = item.details,
                modifier = Modifier.padding(top = 1.5.dp, bottom = 2.dp),
                color = MaterialTheme.colorScheme.getTextPrimary(),
                style = MaterialTheme.getAppTypography().body1
            )
        }
        Image(
            painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .padding(start = Dimens.size4x, end = Dimens.size2x)
                .size(Dimens.size6x),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.getIconPrimary()),
        )
    }
}

@Composable
fun Title() {
    // The two padding calls add up: the top gets size4x plus 2dp, and the bottom gets size2x plus
    // 2dp.
    Text(
        text = stringResource(R.string.advertise_contacts),
        modifier = Modifier
            .padding(top = Dimens.size4x, bottom = Dimens.size2x)
            .padding(vertical = 2.dp),
        color = MaterialTheme.colorScheme.getTextPrimary(),
        style = MaterialTheme.getAppTypography().h3.getMedium()
    )
}
