/*
 * Renders the user's ad packages screen from a single UiState. It shows one of four views: a
 * loading skeleton, an error with a retry button, an empty placeholder, or a list of package cards
 * that can start with a dismissible business banner. User actions leave the screen only through
 * onEvent (retry, banner click, banner dismiss) and onBackClick, and the screen keeps no state of
 * its own. Each card shows its usage as a label and a progress bar, whose fill and colors come
 * from the usage status through the private helpers below.
 */
package tj.somon.somontj.ui.mypackages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.syverix.bazaraki.R
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.IcArrowBackShort
import com.syverix.palette.backgroundTertiary
import com.syverix.palette.brandColor
import com.syverix.palette.iconSecondary
import com.syverix.storybook.components.AppToolbar
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import com.aldenex.Dimens
import com.aldenex.compose.EmptyListPlaceholder
import com.aldenex.compose.TemporaryProblem

import tj.somon.somontj.model.MyPackagesBlock
import tj.somon.somontj.model.MyPackagesUsage
import tj.somon.somontj.model.MyPackagesUsageStatus
import tj.somon.somontj.ui.menu.compose.BusinessBanner

/**
 * Stateless entry point that redraws from whatever UiState the caller passes. onBackClick is
 * nullable and is forwarded unchanged to AppToolbar.
 */
@Composable
fun MyPackagesScreen(
    state: MyPackagesState.UiState,
    onEvent: (MyPackagesEvent) -> Unit,
    onBackClick: (() -> Unit)? = {},
) {
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background_primary)),
        topBar = {
            AppToolbar(
                title = state.screenTitle,
                icon = ArrowsAndActions24.IcArrowBackShort,
                onBackClick = onBackClick
            )
        },
    ) { innerPadding ->
        when {
            // Branch order matters. isLoading is checked before isLoadingContentFail, so a state
            // with both flags set shows the skeleton, and the error appears only once loading is
            // false.
            state.isLoading -> MyPackageLoadingShimmer(
                innerPadding
            )

            // Retry only emits OnRetryClick. The error view stays until the caller supplies a
            // state with isLoadingContentFail cleared.
            state.isLoadingContentFail -> TemporaryProblem(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                title = stringResource(R.string.common_error_title),
                text = stringResource(R.string.common_error_description),
                buttonText = stringResource(R.string.retry),
                onClick = { onEvent(MyPackagesEvent.OnRetryClick) }
            )

            // The placeholder appears only when there are no packages and the banner is hidden.
            // With no packages but a visible banner, the list branch runs and shows the banner
            // alone. Unlike the other branches, this one does not apply innerPadding.
            state.packages.isEmpty() && !state.showBusinessBanner -> {
                EmptyListPlaceholder(
                    icon = R.drawable.ic_cards_star_fill,
                    text = stringResource(R.string.my_packages_empty_list)
                )
            }

            else -> LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .background(colorResource(R.color.background_secondary))
                    .padding(top = 8.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The banner is added as the first item, so it sits above the package cards.
                // Dismissing it only emits OnBusinessBannerDismiss, and it disappears once a new
                // state has showBusinessBanner false.
                if (state.showBusinessBanner) {
                    item(key = "business_banner") {
                        BusinessBanner(
                            imageRes = state.businessBannerImage,
                            onClick = { onEvent(MyPackagesEvent.OnBusinessBannerClick) },
                            onClose = {
                                onEvent(MyPackagesEvent.OnBusinessBannerDismiss)
                            },
                            modifier = Modifier.padding(horizontal = Dimens.size4x, vertical = Dimens.size1x),
                        )
                    }
                }
                // LazyColumn needs unique keys, so each blockId must be unique and must differ
                // from the banner key "business_banner". A duplicate makes Compose throw at
                // runtime.
                items(
                    items = state.packages,
                    key = { it.blockId }
                ) { block ->
                    MyPackageBlock(block)
                }
            }
        }
    }
}

/**
 * Draws one package card with its title, service, expiry text, usage label and bar stacked in a
 * rounded card. The card has horizontal padding only; its top gap comes from the title's padding
 * and its bottom gap from the final spacer.
 */
@Composable
internal fun MyPackageBlock(block: MyPackagesBlock) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(R.color.background_primary))
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = block.title,
            style = MaterialTheme.appTypography.h4.bold,
            color = colorResource(R.color.text_primary),
            modifier = Modifier.padding(top = 16.dp),
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = block.packageService,
            style = MaterialTheme.appTypography.body1.medium,
            color = colorResource(R.color.text_primary),
        )

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = block.expiresAt,
            style = MaterialTheme.appTypography.body2,
            color = colorResource(R.color.text_secondary),
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The label uses the same status color as the bar fill, so an ACTIVE package reads in
        // brand color and every other status in the secondary icon color.
        Text(
            text = block.usage.label,
            style = MaterialTheme.appTypography.body2,
            color = parseStatusProgressColor(block.usage.status),
        )

        Spacer(modifier = Modifier.height(8.dp))

        MyPackagesProgressIndicator(block.usage)

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * The bar shows what is left, not what was used. For example, adsTotal 10 and adsUsed 3 give (10 -
 * 3) / 10 = 0.7, and adsUsed 10 gives 0f, an empty fill.
 */
@Composable
private fun MyPackagesProgressIndicator(usage: MyPackagesUsage) {
    // Share of ads still available; full when usage exceeds the total
    val progress = when (usage.status) {
        MyPackagesUsageStatus.ACTIVE,
        MyPackagesUsageStatus.EXPIRED,
        MyPackagesUsageStatus.INACTIVE -> {
            if (usage.adsUsed <= usage.adsTotal) {
                (usage.adsTotal - usage.adsUsed).toFloat() / usage.adsTotal
            } else 1f
        }

        // A FINISHED package always draws a full bar whatever its counts, and its grey fill marks
        // it as closed rather than unused.
        MyPackagesUsageStatus.FINISHED -> 1f
    }

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clamped value drives the fill, but the raw progress goes to the track color, where
        // only an exact 0f changes the result.
        LinearProgressIndicator(
            progress = { progress.coerceIn(0f, 1f) },
            modifier = Modifier
                .weight(1f)
                .height(4.dp)
                .clip(RoundedCornerShape(8.dp)),
            color = parseStatusProgressColor(usage.status),
            trackColor = parseStatusTrackColor(usage.status, progress)
        )
    }
}

/**
 * Skeleton shown while loading. It uses the same padding, background and 8.dp spacing as the
 * loaded list, so the layout stays in place when content arrives.
 */
@Composable
private fun MyPackageLoadingShimmer(
    innerPadding: PaddingValues
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .background(colorResource(R.color.background_secondary))
            .padding(top = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Always shows exactly five skeleton cards, however many packages later load.
        items(count = 5) {
            BikiShimmerBlockContainer(progressAlpha = 0.2f) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(colorResource(R.color.background_primary))
                        .padding(16.dp)
                ) {
                    Spacer(modifier = Modifier.height(16.dp))

                    //// 1. Заголовок
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth(0.75f)
                            .height(24.dp)
                            .placeholder()
                    )

                    Spacer(Modifier.height(12.dp))

                    Spacer(
                        modifier = Modifier
                            .width(74.dp)
                            .height(16.dp)
                            .placeholder()
                    )

                    Spacer(Modifier.height(6.dp))


                    // Together with the 6.dp spacer above, this leaves a 14.dp gap before the
                    // bar's skeleton.
                    Spacer(Modifier.height(8.dp))

                    //// 4. Progress bar
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(4.dp)
                            .placeholder()
                    )

                    Spacer(Modifier.height(16.dp))

                }
            }
        }
    }
}

/**
 * Because this when is an expression over the enum, it must be exhaustive. A new status value will
 * not compile until it gets a color here, in parseStatusTrackColor and in the progress
 * calculation.
 */
@Composable
private fun parseStatusProgressColor(status: MyPackagesUsageStatus): Color =
    when (status) {
        MyPackagesUsageStatus.ACTIVE -> MaterialTheme.colorScheme.brandColor()
        MyPackagesUsageStatus.EXPIRED,
        MyPackagesUsageStatus.INACTIVE,
        MyPackagesUsageStatus.FINISHED -> MaterialTheme.colorScheme.iconSecondary
    }

@Composable
private fun parseStatusTrackColor(
    status: MyPackagesUsageStatus,
    progress: Float
): Color =
    when (status) {
        // When an ACTIVE package has nothing left, such as adsTotal 5 with adsUsed 5 giving 0f,
        // the track turns brand color so the empty bar still reads as active instead of plain
        // grey.
        MyPackagesUsageStatus.ACTIVE -> if (progress == 0f) MaterialTheme.colorScheme.brandColor() else MaterialTheme.colorScheme.backgroundTertiary
        MyPackagesUsageStatus.FINISHED,
        MyPackagesUsageStatus.EXPIRED,
        MyPackagesUsageStatus.INACTIVE -> MaterialTheme.colorScheme.backgroundTertiary
    }
