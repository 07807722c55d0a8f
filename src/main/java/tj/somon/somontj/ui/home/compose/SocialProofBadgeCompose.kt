/*
 * Renders an ad's social proof as one of two Compose badges: a full-width band with an icon and
 * label, and a compact outlined pill with only the label. Both badges pick their colours from the
 * SocialProof variant with an exhaustive when and show proof.label. Each gets a test tag built
 * from its variant name ("band" or "pill") plus the suffix from testTagTypeSuffix. Callers first
 * use resolveSocialProofBadge to decide whether any badge applies, and it returns null when none
 * should be drawn.
 */
package tj.somon.somontj.ui.home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syverix.bazaraki.R
import com.syverix.typography.appTypography
import com.syverix.typography.medium
import com.aldenex.Dimens
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.SocialProof

// The badge is shown only when the ad has social proof and the feature test is on.
fun resolveSocialProofBadge(liteAd: LiteAd, socialProofInTest: Boolean): SocialProof? {
    // The property is read once into a local so that the non-null smart cast holds for the return.
    // A Views proof with the flag off still yields null.
    val socialProof = liteAd.socialProof
    return if (socialProof != null && socialProofInTest) socialProof else null
}

@Composable
internal fun SocialProofBandCompose(
    proof: SocialProof,
    modifier: Modifier = Modifier,
) {
    // The when has no else branch, so adding a new SocialProof subtype will not compile until it
    // is handled here, in the pill and in testTagTypeSuffix.
    val (bgRes, onRes, iconRes) = when (proof) {
        is SocialProof.Popular -> Triple(
            R.color.social_proof_bg_popular,
            R.color.social_proof_on_popular,
            R.drawable.ic_cards_star_16,
        )

        is SocialProof.New -> Triple(
            R.color.social_proof_bg_new,
            R.color.social_proof_on_new,
            R.drawable.ic_sp_new,
        )

        is SocialProof.Views -> Triple(
            R.color.social_proof_bg_neutral,
            R.color.social_proof_on_neutral,
            R.drawable.ic_sp_eye,
        )
    }
    // The colour is resolved once and shared by the icon tint and the text, so both always match.
    val onColor = colorResource(onRes)
    // Only the bottom corners are rounded and the top stays square. The clip comes before the
    // background so the fill takes the rounded shape, and the padding comes after it so the
    // spacing sits inside the coloured area.
    Row(
        modifier = modifier
            .testTag(HomeTestTags.socialProofBadgeTag("band", proof.testTagTypeSuffix()))
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = Dimens.size2x,
                    bottomStart = Dimens.size2x,
                ),
            )
            .background(colorResource(bgRes))
            .padding(horizontal = Dimens.size3x, vertical = Dimens.size2x),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.size2x),
    ) {
        // The icon is decorative with a null contentDescription, so the Text below carries the
        // meaning for accessibility.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = onColor,
        )
        Text(
            text = proof.label,
            color = onColor,
            style = MaterialTheme.appTypography.body2.medium.copy(fontSize = 12.sp),
        )
    }
}

@Composable
internal fun SocialProofPillCompose(
    proof: SocialProof,
    modifier: Modifier = Modifier,
) {
    // A 999 dp radius is larger than half of any pill height, so both ends come out fully round.
    val shape = RoundedCornerShape(999.dp)
    // Popular and New use one colour for both border and text, while Views takes separate outline
    // and text colours.
    val (borderRes, textRes) = when (proof) {
        is SocialProof.Popular -> R.color.social_proof_bg_popular to R.color.social_proof_bg_popular
        is SocialProof.New -> R.color.social_proof_bg_new to R.color.social_proof_bg_new
        is SocialProof.Views ->
            R.color.social_proof_outline_neutral to R.color.social_proof_grid_views_text
    }
    // Without fillMaxWidth the pill wraps its label. The clip and border share one shape, and the
    // padding comes last so it stays inside the outline.
    Row(
        modifier = modifier
            .testTag(HomeTestTags.socialProofBadgeTag("pill", proof.testTagTypeSuffix()))
            .clip(shape)
            .border(1.dp, colorResource(borderRes), shape)
            .padding(horizontal = Dimens.size2x, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The label is 10 sp here, against 12 sp in the band.
        Text(
            text = proof.label,
            color = colorResource(textRes),
            style = MaterialTheme.appTypography.body2.medium.copy(fontSize = 10.sp),
        )
    }
}

/**
 * Returns fixed lowercase names for the test tags, so any test that looks up a tag must change
 * along with them.
 */
internal fun SocialProof.testTagTypeSuffix(): String = when (this) {
    is SocialProof.Popular -> "popular"
    is SocialProof.New -> "new"
    is SocialProof.Views -> "views"
}
