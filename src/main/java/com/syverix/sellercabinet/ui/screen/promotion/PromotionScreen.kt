/*
 * Renders the promotion screen from a single PromotionState: a Scaffold whose toolbar reads
 * uiTexts, whose body is either an error placeholder or a lazy list built from state.blocks, and
 * whose snackbar host is fed by successMessage. Sections appear in the order of state.blocks; each
 * block type maps to a header item followed by its cards, and a block with nothing to show adds no
 * items. Every user action leaves through a callback parameter, and the only state the screen
 * remembers itself is the snackbar host. SectionHeader draws every section title, and
 * mockSelectPromotionState supplies sample data for previews.
 */
package com.syverix.sellercabinet.ui.screen.promotion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.syverix.icons._24.ArrowsAndActions24
import com.syverix.icons._24.arrowsandactions.icArrowBackShort
import com.syverix.palette.backgroundSecondary
import com.syverix.palette.textPrimary
import com.syverix.palette.textSecondary
import com.syverix.sellercabinet.domain.model.ScreenPromotionTexts
import com.syverix.sellercabinet.domain.model.VasPackage
import com.syverix.sellercabinet.domain.model.promotion.PackagesBlock
import com.syverix.sellercabinet.domain.model.promotion.PromotionType
import com.syverix.sellercabinet.domain.model.promotion.RecommendedAction
import com.syverix.sellercabinet.domain.model.promotion.RecommendedActionsBlock
import com.syverix.sellercabinet.domain.model.promotion.WalletBlock
import com.syverix.sellercabinet.domain.model.promotion.WalletService
import com.syverix.sellercabinet.domain.model.promotion.WalletServiceType
import com.syverix.sellercabinet.domain.model.promotion.WalletServicesBlock
import com.syverix.sellercabinet.ui.cabinetScaffoldContentInsets
import com.syverix.sellercabinet.ui.component.PackageOfferCard
import com.syverix.sellercabinet.ui.component.PromotionServiceRow
import com.syverix.sellercabinet.ui.component.RecommendedActionCard
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.AppToolbar
import com.syverix.typography.appTypography
import com.aldenex.compose.LoadingErrorStrings
import com.aldenex.compose.TemporaryProblem

/**
 * Тексты ошибки загрузки для превью экрана продвижения.
 */
val previewLoadingErrorStrings = LoadingErrorStrings(
    title = "Something went wrong",
    description = "Please try again later",
    retryButton = "Retry",
)

/**
 * Экран продвижения: toolbar, список секций (пакеты, услуги кошелька, рекомендации)
 * и snackbar для сообщений об успехе. При ошибке показывается [TemporaryProblem].
 *
 * @param onBack Нажатие на кнопку «назад» в toolbar.
 * @param onRetry Повтор загрузки с экрана ошибки.
 * @param modifier Модификатор.
 */
@Composable
fun PromotionScreen(
    state: PromotionState,
    strings: LoadingErrorStrings,
    onBack: () -> Unit,
    onPackageClick: (VasPackage) -> Unit,
    onWalletServiceClick: (WalletService) -> Unit,
    onRetry: () -> Unit = {},
    onRecommendationCardClick: (RecommendedAction) -> Unit = {},
    onRecommendationCtaClick: (RecommendedAction) -> Unit = {},
    onRecommendationCardImpression: (RecommendedAction) -> Unit = {},
    onSuccessMessageShown: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Показываем snackbar на каждое новое непустое [PromotionState.successMessage].
    val snackbarHostState = remember { SnackbarHostState() }
    // The effect restarts only when successMessage changes by equality, so the same text set twice
    // in a row without being cleared in between shows one snackbar; clearing it via
    // onSuccessMessageShown is what lets a repeat appear.
    LaunchedEffect(state.successMessage) {
        // Null and blank messages are both skipped, and in that case onSuccessMessageShown is not
        // called either.
        state.successMessage?.takeIf {
            it.isNotBlank()
        }?.let {
            // showSnackbar suspends until the snackbar is dismissed or times out, so the callback
            // below runs only afterwards; if successMessage changes meanwhile, the effect is
            // cancelled and the callback is skipped for the earlier message.
            snackbarHostState.showSnackbar(message = it, duration = SnackbarDuration.Short)
            // Сообщаем, что сообщение показано, чтобы его можно было сбросить.
            onSuccessMessageShown()
        }
    }
    // The error branch and the list branch both apply innerPadding, so content stays clear of the
    // toolbar and the scaffold insets in either state.
    Scaffold(
        modifier = modifier,
        topBar = {
            AppToolbar(
                // До загрузки uiTexts показываем пустые строки.
                title = state.uiTexts?.title.orEmpty(),
                subtitle = state.uiTexts?.subtitle.orEmpty(),
                navigationIcon = ArrowsAndActions24.icArrowBackShort,
                onNavigationClick = onBack,
                titleTestTag = "promotion_toolbar_title",
                subtitleTestTag = "promotion_toolbar_subtitle",
                navigationTestTag = "promotion_toolbar_back",
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { data ->
                Snackbar(snackbarData = data)
            }
        },
        containerColor = MaterialTheme.colorScheme.backgroundSecondary,
        contentWindowInsets = cabinetScaffoldContentInsets(),
    ) { innerPadding ->
        if (state.isError) {
            // The error branch replaces the whole list, so blocks are not shown even if they are
            // present in the state while isError is true.
            TemporaryProblem(
                title = strings.title,
                text = strings.description,
                buttonText = strings.retryButton,
                onClick = onRetry,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .testTag("promotion_error_placeholder"),
            )
        } else {
            // Sections are separated by spacedBy(size2x) between items, and each header adds its
            // own bottom padding on top of that.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .padding(horizontal = Dimens.size4x)
                    .testTag("promotion_screen"),
                verticalArrangement = Arrangement.spacedBy(Dimens.size2x),
            ) {
                // The top spacer is always the first item, in the loading, loaded and empty
                // states alike.
                item(content = ComposableSingletonsPromotionScreenKt.spacerBeforeContentLambda)

                // Пока первые блоки не загружены, показываем заглушки.
                if (state.isLoadingBlocks && state.blocks.isEmpty()) {
                    // The placeholder layout is fixed regardless of what will load: one header
                    // placeholder, then two package card placeholders, then a spacer with a second
                    // header placeholder, then three wallet row placeholders.
                    item(content = ComposableSingletonsPromotionScreenKt.sectionHeaderShimmerLambda)
                    items(2, itemContent = ComposableSingletonsPromotionScreenKt.packageOfferCardShimmerLambda)
                    item(content = ComposableSingletonsPromotionScreenKt.spacerAndSectionHeaderShimmerLambda)
                    items(3, itemContent = ComposableSingletonsPromotionScreenKt.walletServiceCardShimmerLambda)
                } else {
                    // Placeholders are shown only when loading and no blocks exist yet, so a
                    // reload with blocks already present keeps the old sections on screen instead
                    // of switching back to placeholders.
                    state.blocks.forEachIndexed { index, block ->
                        when (block) {
                            is PackagesBlock -> if (block.packages.isNotEmpty()) {
                                // Header keys use the block's position, which is unique per block,
                                // so two blocks of the same type never collide; all keys in one
                                // LazyColumn must be distinct, as Compose rejects duplicates.
                                item(key = "header_$index") {
                                    // Отступ перед секцией, если она не первая.
                                    if (index > 0) Spacer(modifier = Modifier.height(Dimens.size2x))
                                    // The spacer check above uses the index in state.blocks, not
                                    // among rendered sections, so with blocks [WalletBlock,
                                    // PackagesBlock] the packages header has index 1 and gets a
                                    // spacer even though it is the first visible section.
                                    SectionHeader(
                                        title = block.title,
                                        subtitle = block.subtitle,
                                        modifier = Modifier.testTag("promotion_package_offer_section"),
                                    )
                                }
                                // Package ids must be unique across all PackagesBlocks, since the
                                // key is built from the id alone and two blocks sharing an id
                                // would produce equal keys.
                                items(block.packages, key = { "package_${it.id}" }) { vasPackage ->
                                    PackageOfferCard(
                                        vp = vasPackage,
                                        onClick = onPackageClick,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .testTag(PromotionTestTags.packageCard(vasPackage.id)),
                                    )
                                }
                            }
                            is WalletBlock -> Unit
                            is WalletServicesBlock -> {
                                // Показываем только услуги известных типов.
                                val visibleServices =
                                    block.walletServices.filter { it.type.isKnown }
                                // Filtering happens before the emptiness check, so a block whose
                                // services are all of unknown types renders no header at all.
                                if (visibleServices.isNotEmpty()) {
                                    // WalletBlock adds nothing to the list, yet it still occupies
                                    // an index, which affects the spacer rule for the blocks after
                                    // it.
                                    item(key = "header_$index") {
                                        if (index > 0) Spacer(modifier = Modifier.height(Dimens.size2x))
                                        SectionHeader(
                                            title = block.title,
                                            subtitle = block.subtitle,
                                            modifier = Modifier.testTag("promotion_wallet_section"),
                                        )
                                    }
                                    // Keys come from the service type's slug, so each visible
                                    // service type may appear at most once across all wallet
                                    // service blocks.
                                    items(visibleServices, key = { "service_${it.type.slug}" }) { service ->
                                        PromotionServiceRow(
                                            service = service,
                                            onClick = { onWalletServiceClick(service) },
                                            modifier = Modifier.testTag(
                                                when (service.type) {
                                                    // Only these three types get distinct test tags;
                                                    // every other known type falls through to the shared
                                                    // else value.
                                                    WalletServiceType.PREMIUM_TOP -> "promotion_wallet_vip"
                                                    WalletServiceType.TOP -> "promotion_wallet_top"
                                                    WalletServiceType.UPDATE -> "promotion_wallet_update_date"
                                                    else -> ""
                                                }
                                            ),
                                        )
                                    }
                                }
                            }
                            is RecommendedActionsBlock -> {
                                // The recommendation header uses sectionTitle and sectionSubtitle
                                // and gets no test tag, unlike the other two section kinds.
                                if (block.actions.isNotEmpty()) {
                                    item(key = "header_$index") {
                                        if (index > 0) Spacer(modifier = Modifier.height(Dimens.size2x))
                                        SectionHeader(
                                            title = block.sectionTitle,
                                            subtitle = block.sectionSubtitle,
                                        )
                                    }
                                    // Impression, card and CTA callbacks all receive the same
                                    // action object, letting the caller tell which part of the
                                    // card was used by which callback fired.
                                    items(block.actions, key = { "recommendation_${it.id}" }) { action ->
                                        RecommendedActionCard(
                                            action = action,
                                            onClick = { onRecommendationCardClick(action) },
                                            onCtaClick = { onRecommendationCtaClick(action) },
                                            onImpression = { onRecommendationCardImpression(action) },
                                            modifier = Modifier.fillMaxWidth(),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // The closing spacer is the last item in every non-error state (loading, loaded or
                // empty), giving size4x of space after the final section.
                item {
                    Spacer(modifier = Modifier.height(Dimens.size4x))
                }
            }
        }
    }
}

/**
 * Draws a title in primary text colour and h4 style, and a second line in secondary colour and
 * body2 style only when subtitle is non-null; the column's bottom padding of size2x separates it
 * from the first card below.
 */
@Composable
fun SectionHeader(
    title: String,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its test tag and any size constraints apply before the
    // full width and bottom padding added here.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.size2x),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.appTypography.h4,
        )
        // A null subtitle leaves just the title, so a header without a subtitle is one text line
        // shorter; the packages and wallet sections pass whatever subtitle their block holds.
        subtitle?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.textSecondary,
                style = MaterialTheme.appTypography.body2,
            )
        }
    }
}

/**
 * Возвращает [PromotionState] с демонстрационными данными для превью.
 */
internal fun mockSelectPromotionState() = PromotionState(
    listOf(
        PackagesBlock(
            title = "Package offer",
            subtitle = "Promote ads corresponding to packages",
            packages = listOf(
                VasPackage(
                    id = 1L,
                    name = "VIP for 5 days",
                    serviceType = PromotionType.PREMIUM_TOP,
                    serviceLabel = "VIP for 5 days",
                    categoryName = "Motors • Cars",
                    period = "Until 31 January",
                    slotsTotal = 5,
                    slotsUsed = 0,
                    slotsLabel = "0 of 5 slots used",
                    progressPercent = 85,
                ),
                VasPackage(
                    id = 2L,
                    name = "Present package for our good friends",
                    serviceType = PromotionType.TOP,
                    serviceLabel = "TopAd for 5 days",
                    categoryName = "Motors • Car rentals",
                    period = "Until 17 July",
                    slotsTotal = 5,
                    slotsUsed = 0,
                    slotsLabel = "0 of 5 slots used",
                    progressPercent = 30,
                ),
            ),
        ),
        WalletServicesBlock(
            title = "Payable from your wallet",
            subtitle = "Ads that are not included in the package promotion",
            walletServices = listOf(
                WalletService(WalletServiceType.PREMIUM_TOP, "VIP", "Raise to VIP", "#E80000"),
                WalletService(WalletServiceType.TOP, "TOP", "Raise to top", "#FAC031"),
                WalletService(WalletServiceType.UPDATE, "", "Update date", null),
            ),
        ),
    ),
    false,
    false,
    uiTexts = ScreenPromotionTexts(title = "Promotion", subtitle = "My ads"),
)
