/*
 * Renders the owner's detail card for a single advert in Jetpack Compose. All content comes from a
 * PersonalAdCardState.UiState, and every user action goes back out through one onEvent callback as
 * a PersonalAdCardEvent. GeneralAdDetailScreen picks one of three branches (loading, load error or
 * content). In the content branch it stacks the private section composables in a single scrolling
 * column and draws a fixed row of circular icon buttons over it. The sections keep no data of
 * their own, only the remembered scroll position and sheet state, so opening the history sheet,
 * retrying, deleting and every button press take effect only when the caller turns the emitted
 * event into a new UiState.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.SubcomposeAsyncImage
import com.syverix.bazaraki.R
import com.syverix.palette.backgroundOverlay
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.brandColor
import com.syverix.palette.greyscale0
import com.syverix.palette.greyscale500
import com.syverix.palette.iconSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textPrimaryLink
import com.syverix.palette.textSecondary
import com.syverix.sellercabinet.ui.screen.score.OwnAdScoreBlock
import com.syverix.typography.appTypography
import com.syverix.typography.bold
import com.syverix.typography.medium
import com.aldenex.Dimens
import com.aldenex.compose.ImageError
import com.aldenex.compose.ImagePlaceholder
import com.aldenex.compose.TemporaryProblem
import tj.somon.somontj.domain.entity.HistoryLog
import tj.somon.somontj.domain.remote.WaitingTransaction
import tj.somon.somontj.extension.getCurrencyShortNameById
import tj.somon.somontj.model.Placement
import tj.somon.somontj.model.helpers.AdItemHelper
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.ui.home.compose.ImageJobError
import tj.somon.somontj.ui.personal.list.util.AdvertStatus

/**
 * Both parameters have defaults, so the screen can be called with no arguments; the default
 * onEvent drops every event.
 */
@Composable
fun GeneralAdDetailScreen(
    state: PersonalAdCardState.UiState = PersonalAdCardState.UiState(),
    onEvent: (PersonalAdCardEvent) -> Unit = {},
) {
    val context = LocalContext.current
    // Recomputed only when state.price changes, not on every recomposition. A null price or null
    // currencyId is looked up as -1, and a null lookup result becomes an empty string, so
    // currencyName is never null.
    val currencyName = remember(state.price) {
        context.getCurrencyShortNameById(state.price?.currencyId ?: -1).orEmpty()
    }
    // A Box is used so that children declared later draw on top of earlier ones: the back button
    // over the spinner, and in the content branch the icon row over the scrolling column.
    Box(
        modifier = Modifier.testTag("personal_ad_card_screen"),
    ) {
        // The branches are checked in order, so when isLoading and isLoadingError are both true,
        // the spinner is shown and the error view is not.
        when {
            state.isLoading -> {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(64.dp)
                        .align(Alignment.Center),
                    color = MaterialTheme.colorScheme.brandColor(),
                    trackColor = greyscale500,
                )
                // The back button stays usable while loading; it sits at the Box's default
                // top-start position, offset by the padding.
                TopIconAction(
                    modifier = Modifier.padding(start = Dimens.size4x, top = Dimens.size4x),
                    icon = R.drawable.ic_arrow_back_short,
                    onClick = { onEvent(PersonalAdCardEvent.Back) },
                )
            }
            // The error view fills the screen with the primary background and keeps a back button
            // above the retry block.
            state.isLoadingError -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.background_primary)),
                ) {
                    TopIconAction(
                        modifier = Modifier.padding(start = Dimens.size4x, top = Dimens.size4x),
                        icon = R.drawable.ic_arrow_back_short,
                        onClick = { onEvent(PersonalAdCardEvent.Back) },
                    )
                    // weight(1f) gives the problem block all the height the full-size column has
                    // left below the back button.
                    TemporaryProblem(
                        title = stringResource(R.string.common_error_title),
                        text = stringResource(R.string.common_error_description),
                        buttonText = stringResource(R.string.common_error_btn),
                        onClick = { onEvent(PersonalAdCardEvent.Retry) },
                        modifier = Modifier.weight(1f),
                    )
                }
            }
            else -> {
                // The sheet stays in composition while needShowHistory is true. Dismissing only
                // sends ShowHistory(false), and the sheet disappears once the caller flips the
                // flag. As a modal sheet, it draws over the page even though it is declared before
                // the column.
                if (state.needShowHistory) {
                    AdvertHistory(
                        list = state.advertHistory,
                        onDismiss = { onEvent(PersonalAdCardEvent.ShowHistory(false)) },
                    )
                }
                // The whole page scrolls as one unit through this remembered scroll state; the
                // nested lazy lists further down each have a height cap so they can live inside
                // it.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .background(colorResource(R.color.background_primary)),
                ) {
                    // The header image with its overlay buttons comes first, so the floating icon
                    // row declared later sits over the top of the image.
                    ActionBarSection(
                        imageUrl = state.advertImageUrl,
                        isJob = state.isJob,
                        onEvent = onEvent,
                        buttons = state.topButtons,
                    )
                    // The counters are shown with plain toString, without grouping or
                    // abbreviation, so 12500 views appears as "12500".
                    StatsRow(
                        views = state.viewsCount.toString(),
                        phoneViews = state.phoneViewCount.toString(),
                        favorites = state.favoriteCount.toString(),
                        onStatistics = { onEvent(PersonalAdCardEvent.ShowStatistics) },
                    )
                    // A non-empty salary takes precedence over price. Its prefix is
                    // state.currency, or currencyName when that is empty, joined with no space:
                    // currency "€" and salary "1500" give "€1500". Otherwise the price is
                    // formatted from the price fields, with a missing currencyId passed as 0 here
                    // (the lookup above uses -1), and a null result becomes an empty string.
                    val priceText = if (state.salary.isNotEmpty()) {
                        val currencyText = state.currency.ifEmpty { currencyName }
                        "$currencyText${state.salary}"
                    } else {
                        AdItemHelper.formatPrice(
                            LocalContext.current,
                            state.price?.price,
                            state.price?.priceDescription,
                            state.price?.currencyId ?: 0,
                        ) ?: ""
                    }
                    // The already-built price text is also what the score block sends with
                    // ScoreClicked, so both show the same string.
                    PriceSection(
                        price = priceText,
                        title = state.title,
                    )
                    LocationSection(location = state.location)
                    // Passes the raw backend status code so the section can choose its colour; the
                    // label text itself comes from state.status.
                    StatusSection(
                        status = state.status,
                        isDeleted = state.isDeletedAdvert,
                        statusCode = state.statusCode,
                    )
                    // Ad Score block, shown only when a score is available.
                    state.ownAdScore?.let { score ->
                        OwnAdScoreBlock(
                            score = score,
                            texts = state.scoreUiTexts,
                            onClick = { onEvent(PersonalAdCardEvent.ScoreClicked(priceText)) },
                            modifier = Modifier.padding(
                                horizontal = Dimens.size4x,
                                vertical = Dimens.size3x,
                            ),
                        )
                    }
                    // A null list is passed as empty, and the section then draws nothing at all.
                    WaitingTransactionsSection(
                        state.waitingTransaction ?: emptyList(),
                        onEvent = onEvent,
                    )
                    // Null placements are treated the same way: an empty list leaves the section
                    // out of the layout.
                    PlacementItems(state.placements ?: emptyList())
                    // The middle buttons are drawn in list order; which events they emit is
                    // decided by each ActionButtonModel, not here.
                    ActionMiddleButtons(
                        state.middleButtons,
                        onEvent = onEvent,
                    )

                    val context = LocalContext.current
                    // A missing publication date is passed to the formatter as 0L rather than
                    // skipping the row.
                    val publicationDate = FormatHelper.formatDateTime(context, state.publicationDate?.time ?: 0L)
                    // Each value goes through DetailRow, which hides rows whose value is empty, so
                    // a blank phone or email simply drops that line.
                    AboutAdSection(
                        category = state.category,
                        publicationDate = publicationDate,
                        advertId = state.advertId.toString(),
                        phone = state.phone,
                        email = state.email,
                    )
                }
                // Declared after the scrolling column, so it draws on top of it and stays pinned
                // at the top while the content scrolls underneath.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Dimens.size4x,
                            end = Dimens.size4x,
                            top = Dimens.size4x,
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    TopIconAction(
                        icon = R.drawable.ic_arrow_back_short,
                        onClick = { onEvent(PersonalAdCardEvent.Back) },
                    )
                    // Aligned to TopEnd inside the full-width Box, which places the history and
                    // delete buttons at the right edge opposite the back button.
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.align(Alignment.TopEnd),
                    ) {
                        TopIconAction(
                            icon = R.drawable.ic_history,
                            onClick = { onEvent(PersonalAdCardEvent.ShowHistory(true)) },
                        )
                        // The delete button is hidden for adverts already deleted. The spacer sits
                        // inside the same check, so the history button has no trailing gap in that
                        // case.
                        if (!state.isDeletedAdvert) {
                            Spacer(modifier = Modifier.width(Dimens.size4x))
                            TopIconAction(
                                icon = R.drawable.ic_delete,
                                onClick = { onEvent(PersonalAdCardEvent.DeleteAdvert) },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Outlined variant: transparent container, brand-coloured content and the default outlined border
 * widened to 2dp. icon and text are resource ids resolved here.
 */
@Composable
private fun ActionMiddleSecondaryButton(
    icon: Int,
    text: Int,
    onClick: () -> Unit,
) {
    OutlinedButton(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.Transparent,
            contentColor = colorResource(R.color.brand_color),
        ),
        shape = RoundedCornerShape(Dimens.size2x),
        onClick = onClick,
        border = ButtonDefaults.outlinedButtonBorder().copy(width = 2.dp),
    ) {
        // The tint makes the icon follow the brand colour whatever its drawable's own colours are.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colorResource(R.color.brand_color)),
        )
        Spacer(modifier = Modifier.width(Dimens.size1x))
        Text(
            text = stringResource(text),
            color = MaterialTheme.colorScheme.textPrimary,
        )
    }
}

@Composable
private fun ActionMiddlePrimaryButton(
    icon: Int,
    text: Int,
    onClick: () -> Unit,
) {
    // Filled variant with a brand-coloured container; icon and label are both tinted greyscale0 to
    // stand out against that fill.
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.brand_color),

        ),
        shape = RoundedCornerShape(Dimens.size2x),
        onClick = onClick,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(greyscale0),
        )
        Spacer(modifier = Modifier.width(Dimens.size1x))
        Text(
            text = stringResource(text),
            color = greyscale0,
        )
    }
}

/**
 * Both the list and its entries may be null. Null entries are skipped, and a null list still draws
 * the padded but empty column, which keeps its 16dp top padding in the layout.
 */
@Composable
private fun ActionMiddleButtons(
    list: List<ActionButtonModel?>?,
    onEvent: (PersonalAdCardEvent) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
            ),
    ) {
        list?.filterNotNull()?.forEach { model ->
            if (model.isOutlineType) {
                ActionMiddleSecondaryButton(
                    icon = model.iconRes,
                    text = model.text,
                    onClick = { onEvent(model.event) },
                )
            } else {
                ActionMiddlePrimaryButton(
                    icon = model.iconRes,
                    text = model.text,
                    onClick = { onEvent(model.event) },
                )
            }
        }
    }
}

@Composable
private fun DetailRow(title: String, value: String) {
    // An empty value suppresses the whole row including its title, which is how callers omit
    // fields they do not have.
    if (value.isNotEmpty()) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.size1x),
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body1,
            )
            Spacer(modifier = Modifier.width(Dimens.size2x))
            Text(
                text = value,
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.body1.medium,
            )
        }
    }
}

/**
 * The defaults are sample values used only when arguments are left out; the call in
 * GeneralAdDetailScreen passes all five.
 */
@Composable
private fun AboutAdSection(
    category: String = "Motorbikes",
    publicationDate: String = "Today",
    advertId: String = "5637721",
    phone: String = "+992 000 000 000",
    email: String = "user@mail.example",
) {
    // Padding is applied both before and after the background: the first acts as an outer margin
    // around the rounded card, and the second insets the text inside it. Swapping the order would
    // change which area gets painted.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.size4x)
            .background(
                MaterialTheme.colorScheme.backgroundSecondary,
                RoundedCornerShape(
                    Dimens.size4x,
                ),
            )
            .padding(Dimens.size4x),

    ) {
        Text(
            text = stringResource(R.string.about_ad),
            fontSize = 18.sp,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h4.medium,
        )
        Spacer(modifier = Modifier.height(Dimens.size2x))

        // Every row takes its label from a string resource; the value side comes straight from the
        // caller and may be empty.
        DetailRow(stringResource(R.string.personal_advert_category), category)
        DetailRow(stringResource(R.string.personal_advert_publication_date), publicationDate)
        DetailRow(stringResource(R.string.personal_advert_number), advertId)
        DetailRow(stringResource(R.string.personal_advert_phone), phone)
        DetailRow(stringResource(R.string.personal_advert_email), email)
    }
}

/**
 * One overlay button on the header image: an icon over a caption inside a rounded translucent
 * tile. The caller's modifier decides its width.
 */
@Composable
private fun TopActionButtons(
    modifier: Modifier,
    icon: Int,
    text: Int,
    onClick: () -> Unit,
) {
    // Clipping comes before the background and clickable, so both the fill and the press ripple
    // follow the rounded corners.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .clip(RoundedCornerShape(CornerSize(Dimens.size2x)))
            .background(backgroundOverlay)
            .clickable { onClick() },
    ) {
        Spacer(Modifier.height(Dimens.size2x))
        Icon(
            imageVector = ImageVector.vectorResource(icon),
            contentDescription = "",
            modifier = Modifier
                .size(Dimens.iconSize)
                .align(Alignment.CenterHorizontally),
            tint = greyscale0,
        )
        Spacer(Modifier.height(Dimens.size1x))
        Text(
            text = stringResource(text),
            color = colorResource(R.color.greyscale_0),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = MaterialTheme.appTypography.caption,
        )
        Spacer(Modifier.height(Dimens.size2x))
    }
}

/**
 * A 40dp circular translucent button used for back, history and delete. The caller's modifier is
 * applied first, so padding passed in lies outside the circle and is not part of the tappable
 * area.
 */
@Composable
private fun TopIconAction(
    modifier: Modifier = Modifier,
    icon: Int,
    onClick: () -> Unit,
) {
    // The clip comes before background and clickable, so the touch ripple is circular rather than
    // square.
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(backgroundOverlay)
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(icon),
            contentDescription = "",
            modifier = Modifier.size(Dimens.iconSize),
            tint = greyscale0,
        )
    }
}

/**
 * Draws a coloured chip holding the label, then an em dash, then the value in primary text colour,
 * all on one line.
 */
@Composable
private fun PlacementItem(
    text: String,
    value: String,
    color: Color,
) {
    Row(
        modifier = Modifier
            .padding(
                vertical = 4.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Box(
            modifier = Modifier
                .background(
                    color = color,
                    shape = RoundedCornerShape(4.dp),
                )
                .padding(horizontal = 4.dp),
        ) {
            Text(
                text = text,
                color = MaterialTheme.colorScheme.textSecondary,
                fontSize = 12.sp,
            )
        }

        Text(
            text = "—",
            color = MaterialTheme.colorScheme.textSecondary,
            fontSize = 12.sp,
            modifier = Modifier.padding(horizontal = 4.dp),
        )

        Text(
            text = value,
            color = MaterialTheme.colorScheme.textPrimary,
            fontSize = 14.sp,
        )
    }
}

@Composable
private fun StatusSection(
    status: String,
    isDeleted: Boolean,
    statusCode: Int,
) {
    // Nothing is drawn when the status text is empty, whatever statusCode holds.
    if (status.isNotEmpty()) {
        // The colour comes from the backend code's AdvertStatus mapping; deleted adverts override
        // it with the secondary text colour.
        val statusType = AdvertStatus.fromBackendStatus(statusCode)
        val color = if (isDeleted) R.color.text_secondary else statusType.colorRes
        Text(
            text = status,
            modifier = Modifier.padding(
                start = Dimens.size4x,
                top = Dimens.size2x,
                end = Dimens.size4x,
            ),
            color = colorResource(color),
            style = MaterialTheme.appTypography.body2,
        )
    }
}

/**
 * The defaults are sample text. An empty price still lays out an empty first line, unlike the
 * sections that hide themselves when empty.
 */
@Composable
private fun PriceSection(
    price: String = "€17.200",
    title: String = "Bmw gs 1250 adventure te exclusive",
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(start = Dimens.size4x, top = Dimens.size4x),
    ) {
        Text(
            text = price,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h3.bold,
        )
        Text(
            text = title,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h4.medium,
        )
    }
}

@Composable
private fun LocationSection(location: String = "Larnaca, Aradippou - Apostolos Loukas") {
    // An empty location is not drawn at all, so no gap is left under the title.
    if (location.isNotEmpty()) {
        Text(
            text = location,
            color = MaterialTheme.colorScheme.textSecondary,
            modifier = Modifier.padding(
                start = Dimens.size4x,
                top = Dimens.size1x,
            ),
            style = MaterialTheme.appTypography.body2,
        )
    }
}

/**
 * One counter: a 16dp icon and its number, both tinted with the secondary icon colour.
 */
@Composable
private fun StatItem(text: String, icon: Int) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(Dimens.size4x),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.iconSecondary),
        )
        Spacer(modifier = Modifier.width(Dimens.size1x))
        Text(
            text = text,
            color = MaterialTheme.colorScheme.iconSecondary,
            fontSize = 14.sp,
            style = MaterialTheme.appTypography.body2,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Three counters sit at the left, and a weighted spacer pushes the statistics link to the right
 * edge whatever the widths of the counters.
 */
@Composable
private fun StatsRow(
    views: String,
    phoneViews: String,
    favorites: String,
    onStatistics: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            StatItem(views, R.drawable.ic_visibility)
            StatItem(phoneViews, R.drawable.ic_person_fill)
            StatItem(favorites, R.drawable.ic_favorite_fill)
        }

        // weight(1f) takes all the leftover row width, which is what pins the link to the end.
        Spacer(Modifier.weight(1f))

        // clickable comes before padding, so the whole padded area including the margin around the
        // text reacts to taps. The preceding clip rounds the ripple.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .clickable { onStatistics() }
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = stringResource(R.string.personal_advert_statistics),
                color = MaterialTheme.colorScheme.textPrimaryLink,
                style = MaterialTheme.appTypography.body2,
            )

            Icon(
                painter = painterResource(R.drawable.ic_arrow_forward_long),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.textPrimaryLink,
            )
        }
    }
}

/**
 * A modal bottom sheet listing the history entries. Sheet visibility is controlled by the caller;
 * onDismiss only reports the request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AdvertHistory(list: List<HistoryLog>, onDismiss: () -> Unit) {
    // The sheet state is remembered here, so it is reset each time the sheet leaves composition
    // and comes back.
    val sheetState = rememberModalBottomSheetState()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(
            topStart = Dimens.size4x,
            topEnd = Dimens.size4x,
        ),
        containerColor = MaterialTheme.colorScheme.surface,
        tonalElevation = Dimens.size4x,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.activity_ad_history_title),
                color = MaterialTheme.colorScheme.textPrimary,
                style = MaterialTheme.appTypography.h3.medium,
            )
            Spacer(Modifier.height(Dimens.size2x))
            // The entries have no keys, so each row is identified by its position in the list.
            LazyColumn {
                items(
                    items = list,
                ) { item ->
                    HistoryItem(item)
                }
            }
        }
    }
}

@Composable
private fun PlacementItems(list: List<Placement>) {
    // An empty list draws nothing, not even the padding.
    if (list.isNotEmpty()) {
        // A lazy list inside the page's vertical scroll needs a bounded height, or Compose fails
        // when measuring it with infinite height; the 400dp cap supplies that bound, and longer
        // lists scroll inside it.
        LazyColumn(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                )
                .heightIn(max = 400.dp),
        ) {
            items(
                items = list,
            ) { item ->
                PlacementRow(item)
            }
        }
    }
}

/**
 * Lists pending transactions under the same 400dp cap as the placements, and hands onEvent to each
 * row so its actions reach the screen's caller.
 */
@Composable
private fun WaitingTransactionsSection(
    list: List<WaitingTransaction>,
    onEvent: (PersonalAdCardEvent) -> Unit,
) {
    if (list.isNotEmpty()) {
        LazyColumn(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                )
                .heightIn(max = 400.dp),
        ) {
            // Keyed by transactionId so rows keep their identity when the list changes; a null id
            // is used as key 0L.
            items(
                items = list,
                key = { item -> item.transactionId ?: 0L },
            ) { item ->
                WaitingTransactionRow(item, onEvent = onEvent)
            }
        }
    }
}

/**
 * The 340dp header: the advert image fills it with crop scaling, and the top buttons float along
 * its bottom edge.
 */
@Composable
fun ActionBarSection(
    imageUrl: String?,
    isJob: Boolean,
    buttons: List<ActionButtonModel?>?,
    onEvent: (PersonalAdCardEvent) -> Unit,
) {
    val height = 340.dp
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height),
        contentAlignment = Alignment.TopStart,
    ) {
        // The image loads asynchronously, with a placeholder shown while loading and a fallback
        // chosen below if loading fails.
        SubcomposeAsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            contentScale = ContentScale.Crop,
            loading = { ImagePlaceholder() },
            error = {
                when {
                    // Checked in order on failure: job adverts always get the job error image;
                    // other adverts show the error image only when a URL was given, and the
                    // placeholder when there was none.
                    isJob -> ImageJobError()
                    !imageUrl.isNullOrEmpty() -> ImageError()
                    else -> ImagePlaceholder()
                }
            },
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.size5x)
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Spacer(modifier = Modifier.width(Dimens.size4x))
            // Null buttons are skipped. A gap is added before every button but the first, so three
            // buttons are laid out as 16dp, button, 8dp, button, 8dp, button, 16dp, with each
            // button taking an equal weighted share of the width.
            buttons?.filterNotNull()?.forEachIndexed { index, item ->
                if (index != 0) Spacer(modifier = Modifier.width(Dimens.size2x))
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The size check uses the unfiltered list, so null entries count. With more
                    // than one entry the tile fills its weighted slot; with a single entry it is
                    // fixed at 104dp and centred in the slot.
                    TopActionButtons(
                        text = item.text,
                        icon = item.iconRes,
                        modifier = if (buttons.orEmpty().size > 1) Modifier.fillMaxWidth() else Modifier
                            .width(104.dp)
                            .align(Alignment.Center),
                        onClick = { onEvent(item.event) },

                    )
                }
            }
            Spacer(modifier = Modifier.width(Dimens.size4x))
        }
    }
}
