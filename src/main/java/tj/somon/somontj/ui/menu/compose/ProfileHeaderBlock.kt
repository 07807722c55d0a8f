/*
 * Builds the top block of a profile menu: a round avatar, a title, a subtitle and, for guests, a
 * login button, all centred in a surface whose bottom corners are rounded. The isAuthorized flag
 * picks the content. Authorized users see the profile's name and phone, while guests see fixed
 * string resources and the login button. Business users get their logo in the avatar, a camera
 * badge over it and a tappable avatar. Both callbacks are optional and are called only when
 * non-null, and test tags change with isAuthorized so tests can tell the two states apart.
 */
package tj.somon.somontj.ui.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syverix.bazaraki.R
import com.syverix.palette.accentGraphite
import com.syverix.palette.backgroundPrimary
import com.syverix.palette.iconInverted
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.storybook.components.AppAsyncImage
import com.syverix.storybook.components.buttons.PrimaryButton
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.aldenex.Dimens
import com.aldenex.compose.noRippleClickable
import tj.somon.somontj.domain.entity.Profile

/**
 * Every parameter has a default, so the call with no arguments renders the guest state with a null
 * profile and no-op clicks.
 */
@Composable
internal fun ProfileHeaderBlock(
    modifier: Modifier = Modifier,
    profile: Profile? = null,
    isAuthorized: Boolean = false,
    onLoginClick: (() -> Unit)? = null,
    onAvatarClick: (() -> Unit)? = null
) {
    // Only the bottom corners are rounded; the top corners are zero, so the block sits square
    // against whatever is drawn above it.
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.backgroundPrimary,
        shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = 0.dp,
            bottomStart = Dimens.size4x,
            bottomEnd = Dimens.size4x
        )
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(bottom = Dimens.size6x)
        ) {
            // The Box lets the badge overlap the avatar: the avatar sits at TopStart, and the
            // badge aligns itself to BottomEnd.
            Box(contentAlignment = Alignment.TopStart) {
                // The click is enabled only when isBusinessUser is true. A null profile makes the
                // null-safe comparison false, so the avatar stays inert. The url is null for
                // everyone else, so they always see the ic_avatar vector, which is also shown when
                // loading fails.
                AppAsyncImage(
                    modifier = Modifier
                        .size(Dimens.iconSizeXXXL)
                        .testTag(if (isAuthorized) "authProfileAvatar" else "notAuthProfileAvatar")
                        .noRippleClickable(
                            enabled = profile?.isBusinessUser == true,
                            onClick = { onAvatarClick?.invoke() },
                        ),
                    url = profile?.logo.takeIf { profile?.isBusinessUser == true },
                    placeholder = ImageVector.vectorResource(R.drawable.ic_avatar),
                    errorPlaceholder = ImageVector.vectorResource(R.drawable.ic_avatar),
                    placeholderSize = Dimens.iconSizeXXXL,
                    shape = CircleShape,
                )
                // This is the same condition that enables the avatar click, so the camera badge
                // appears exactly when tapping the avatar does something.
                if (profile?.isBusinessUser == true) {
                    Box(
                        modifier = Modifier
                            .size(Dimens.size10x)
                            .align(Alignment.BottomEnd)
                            .background(
                                color = MaterialTheme.colorScheme.accentGraphite,
                                shape = CircleShape,
                            )
                            .border(
                                width = Dimens.size1x,
                                color = MaterialTheme.colorScheme.backgroundPrimary,
                                shape = CircleShape,
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The icon has no content description, so accessibility services skip it
                        // and treat it as decoration of the tappable avatar.
                        Icon(
                            painter = painterResource(R.drawable.ic_photo_camera_fill),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.iconInverted,
                            modifier = Modifier.size(Dimens.size4x),
                        )
                    }
                }
            }

            // For an authorized user whose profile or name is null, orEmpty yields an empty title
            // rather than the guest text. A long name is cut to two lines with an ellipsis.
            Text(
                text = if (isAuthorized) profile?.name.orEmpty() else stringResource(R.string.unauth_cabinet_title),
                style = MaterialTheme.appTypography.h2.bold,
                color = MaterialTheme.colorScheme.textPrimary,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .testTag("profile_user_name")
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.size4x,
                        top = Dimens.size4x,
                        end = Dimens.size4x,
                    )
                    .testTag(if (isAuthorized) "authProfileTitle" else "notAuthProfileTitle"),
            )
            // Unlike the title, the subtitle has no line limit or ellipsis. It also falls back to
            // an empty string when an authorized profile has no phone.
            Text(
                text = if (isAuthorized) profile?.phone.orEmpty() else stringResource(R.string.unauth_cabinet_subtitle),
                style = MaterialTheme.appTypography.body1,
                color = MaterialTheme.colorScheme.textSecondary,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Dimens.size4x, top = Dimens.size1x, end = Dimens.size4x)
                    .testTag(if (isAuthorized) "authProfileSubtitle" else "notAuthProfileSubtitle"),
            )
            // The button is drawn only for guests. The 120.dp minimum width comes before the
            // padding in the modifier chain, so the padding is counted inside that minimum.
            if (!isAuthorized) {
                PrimaryButton(
                    text = stringResource(R.string.login),
                    height = Dimens.size10x,
                    shape = RoundedCornerShape(com.syverix.storybook.Dimens.size8x),
                    contentPadding = PaddingValues(horizontal = Dimens.size4x, vertical = Dimens.size2x),
                    onClick = { onLoginClick?.invoke() },
                    modifier = Modifier
                        .wrapContentWidth()
                        .widthIn(min = 120.dp)
                        .padding(start = Dimens.size4x, top = Dimens.size4x, end = Dimens.size4x)
                        .testTag("notAuthProfileLoginButton"),
                )
            }
        }
    }
}
