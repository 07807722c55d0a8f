/*
 * Holds one shared composable lambda that draws a row for choosing another way to replenish. The
 * row holds a tinted plus image, a spacer, a label and a trailing chevron. The lambda takes no
 * parameters and reads only resources, theme colours and Dimens values.
 */
package tj.somon.somontj.ui.payment.main.payment.paymentmain

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syverix.bazaraki.R
import com.syverix.palette.iconPrimary
import com.syverix.palette.textPrimary
import com.syverix.storybook.Dimens
import com.syverix.typography.appTypography

object ComposableSingletonsReplenishingWalletScreenKt {
    /**
     * Draws the row content only; nothing here handles clicks, so any click handling must come
     * from wherever this lambda is placed.
     */
    internal val `lambda$1708518017`: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(start = Dimens.size4x, end = Dimens.size6x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Decorative plus image: a null contentDescription keeps it out of accessibility
            // announcements, and its size2x padding makes it take up more space than the unpadded
            // iconSize chevron.
            Image(
                painter = painterResource(R.drawable.ic_add),
                contentDescription = null,
                modifier = Modifier
                    .padding(Dimens.size2x)
                    .size(Dimens.iconSize),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.iconPrimary)
            )
            Spacer(Modifier.width(Dimens.size4x))
            // weight(1f) gives the label all the width left after the image, spacer and chevron,
            // which keeps the chevron at the row's end.
            Text(
                text = stringResource(R.string.replenishing_payment_method_another_way),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1
            )
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSize),
                tint = MaterialTheme.colorScheme.iconPrimary
            )
        }
    }
}
