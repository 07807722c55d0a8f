/*
 * Renders a gallery section: a clickable header row with the gallery title and a forward arrow,
 * then the gallery's ad list below it. A header tap calls onClick, and a tap on an ad passes that
 * ad to onAdClick.
 */
package tj.somon.somontj.ui.detail.gallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.syverix.bazaraki.R
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import tj.somon.somontj.model.CustomGallery
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.home.compose.GalleryCompose

@Composable
fun GalleryWithTitle(
    gallery: CustomGallery,
    onAdClick: (LiteAd) -> Unit,
    onClick: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // clickable comes before padding, so the padded area also responds to taps.
        Row(
            modifier = Modifier
                .clickable { onClick.invoke() }
                .padding(Dimens.size4x),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the title all the width the icon does not use, which pushes the
            // arrow to the row's end.
            Text(
                text = gallery.title,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.h4.medium,
            )
            // Null contentDescription marks the arrow as decorative for accessibility.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_forward_long),
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSize),
                tint = MaterialTheme.colorScheme.iconPrimary,
            )
        }
        // The horizontal content padding matches the header's size4x inset so ads line up with the
        // title; the emongolia callback does nothing here.
        GalleryCompose(
            gallery = gallery,
            onItemClick = onAdClick,
            onEmongoliaClick = {},
            contentPadding = PaddingValues(horizontal = Dimens.size4x),
        )
    }
}
