/*
 * Holds the screen state for applying a promotion package to a seller's ads and turns UI events
 * into repository calls, state pushes and navigation effects. Every change goes through
 * push(uiState.copy(...)), so each step reads the latest state and replaces it whole. Ads load
 * page by page through loadPackageAds, and the server response also fills the texts and limit
 * options that the later sheets need. Applying either shows a confirmation sheet or, when the
 * state reports the limit is exceeded, calls the repository and shows a limit or error sheet from
 * the result. Analytics calls are skipped when no analytics object is given.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.touchlab.kermit.Logger

import com.syverix.sellercabinet.domain.analytics.SellerCabinetAnalytics
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.syverix.sellercabinet.domain.repository.promotion.PackageApplyResult
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageTexts
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.uiState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * packageId is fixed for the ViewModel's life and is sent with every repository, analytics and
 * navigation call.
 */
class PackageApplyViewModel(
    val repository: SellerCabinetRepository,
    override val uiStateM: PackageApplyStateManager,
    override val navManager: PackageApplyNavigationManager,
    val packageId: Long,
    private val analytics: SellerCabinetAnalytics?
) : ViewModel(), WithUIStateManger<PackageApplyState>, WithNavigationManager<PackageApplyEffect> {
    val logger = Logger.withTag("PackageApplyViewModel")
    /**
     * Set on the first successful load so the page-load analytics event fires once per ViewModel
     * instance, not on every refresh or page.
     */
    private var pageLoadTracked = false
    /**
     * Passed into the confirmation sheet's texts JSON; it stays empty until
     * setSuccessMessageTemplate is called.
     */
    private var successMessageTemplate: String = ""

    // When set, refreshIfNeeded() reloads the ads once, keeping the current selection
    private var pendingExternalReturn = false

    init {
        // The packageId and the banner flag are pushed before the first load starts. The banner
        // flag is read from the repository, so a banner dismissed earlier stays hidden.
        push(uiState.copy(packageId = packageId, isInfoBannerVisible = !repository.isInfoBannerDismissed()))
        onEvent(PackageApplyEvent.LoadPackageAds)
    }

    fun loadPackageAds(
        resetPagination: Boolean = true,
        preserveSelection: Boolean = false,
    ) {
        logger.d { "loadPackageAds called, packageId=$packageId, reset=$resetPagination" }
        viewModelScope.launch(Dispatchers.Default) {
            // Only one of the two spinners is on: a full reset shows isLoading, and a next-page
            // load shows isLoadingMore.
            push(uiState.copy(isLoading = resetPagination, isLoadingMore = !resetPagination))

            val sortKey = uiState.currentSortOption?.key
            // A reset always asks for page 1. Otherwise it asks for the stored nextPage, or page 1
            // if none is stored.
            val targetPage = if (resetPagination) 1 else (uiState.nextPage ?: 1)

            repository.getPackageAds(packageId, targetPage, sort = sortKey).fold(
                onSuccess = { result ->
                    val combinedAds = if (resetPagination) {
                        // On a reset the new page replaces the list. When appending, distinctBy
                        // keeps the first copy of each id, so an ad already in state wins over a
                        // repeat from the new page.
                        result.ads
                    } else {
                        (uiState.ads + result.ads).distinctBy { it.id }
                    }

                    push(
                        uiState.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            isApplying = false,
                            ads = combinedAds,
                            selectedAdIds = when {
                                // A selection is kept when asked to, cleared on a plain reset and
                                // kept when appending a page, so ticks survive paging.
                                preserveSelection -> uiState.selectedAdIds
                                resetPagination -> emptySet()
                                else -> uiState.selectedAdIds
                            },
                            packageName = result.packageInfo.name,
                            slotsUsed = result.packageInfo.slotsUsed,
                            slotsTotal = result.packageInfo.slotsTotal,
                            hasMore = result.hasMore,
                            nextPage = if (result.hasMore) targetPage + 1 else null,
                            sortOptions = result.sorting.options,
                            currentSortOption = result.sorting.options.find { it.key == result.sorting.current }
                                ?: result.sorting.options.find { it.isDefault },
                            uiTexts = result.uiTexts,
                            overLimitOptions = result.overLimitOptions,
                            packagePeriod = result.packageInfo.period,
                            serviceLabel = result.packageInfo.serviceLabel,
                            confirmTexts = result.confirmTexts,
                            limitExceededTexts = result.limitExceededTexts,
                            errorTexts = result.errorTexts,
                        )
                    )
                    logger.d { "loaded ${result.ads.size} ads, total in state: ${uiState.ads.size}" }

                    if (!pageLoadTracked) {
                        pageLoadTracked = true
                        // Example: slotsTotal 10 and slotsUsed 3 report slotsAvailable 7.
                        analytics?.trackPackageApplyPageLoad(
                            packageId = packageId,
                            slotsAvailable = result.packageInfo.slotsTotal - result.packageInfo.slotsUsed,
                        )
                    }
                },
                onFailure = { e ->
                    logger.e(e) { "loadPackageAds failed: ${e.message}" }
                    push(
                        uiState.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            error = e.message,
                        )
                    )
                }
            )
        }
    }

    /**
     * Only builds and emits the sheet effect; nothing is sent to the repository here. Missing
     * server texts become empty strings, not errors.
     */
    fun showConfirmationSheet() {
        val confirmTexts = uiState.confirmTexts
        val errorTexts = uiState.errorTexts

        val applyPackageTexts = ApplyPackageTexts(
            confirmTitleTemplate = confirmTexts?.title ?: "",
            confirmSubtitle = confirmTexts?.subtitle ?: "",
            packageLabel = confirmTexts?.rowPackage ?: "",
            durationLabel = confirmTexts?.rowDuration ?: "",
            remainingLabel = confirmTexts?.rowRemaining ?: "",
            buttonApply = confirmTexts?.buttonApply ?: "",
            buttonCancel = confirmTexts?.buttonCancel ?: "",
            errorTitle = errorTexts?.title ?: "",
            errorMessage = errorTexts?.message ?: "",
            buttonRetry = errorTexts?.buttonRetry ?: "",
            successMessageTemplate = successMessageTemplate,
        )

        // Example: availableSlots 7, two ads selected and slotsTotal 10 turn "{remaining} of
        // {total}" into "5 of 10". With no confirmTexts the line is empty.
        val remainingLine = confirmTexts?.remainingValue
            .orEmpty()
            .replace("{remaining}", (uiState.availableSlots - uiState.selectedCount).toString())
            .replace("{total}", uiState.slotsTotal.toString())

        // The texts go as a JSON string built by kotlinx.serialization, so ApplyPackageTexts needs
        // a serializer for this call to succeed.
        navigate(
            PackageApplyEffect.ShowApplyPackageSheet(
                packageId = packageId,
                adIds = uiState.selectedAdIds.toList(),
                count = uiState.selectedCount,
                packageName = uiState.packageName,
                duration = uiState.packagePeriod,
                remainingSlots = remainingLine,
                textsJson = Json.encodeToString(applyPackageTexts),
            )
        )
    }

    fun setSuccessMessageTemplate(template: String) {
        successMessageTemplate = template
    }

    /**
     * The single entry point for UI events. NavigateBack and NavigateToAdDetails only emit effects
     * and leave the state unchanged.
     */
    fun onEvent(event: PackageApplyEvent) {
        when (event) {
            is PackageApplyEvent.LoadPackageAds -> loadPackageAds(resetPagination = true, preserveSelection = false)
            is PackageApplyEvent.LoadMore -> loadMore()
            is PackageApplyEvent.ToggleAdSelection -> toggleAdSelection(event.adId)
            is PackageApplyEvent.ToggleSelectAll -> toggleSelectAll()
            is PackageApplyEvent.ShowSortSheet -> showSortSheet()
            is PackageApplyEvent.SetSort -> setSort(event.sortKey)
            is PackageApplyEvent.DismissInfoBanner -> dismissInfoBanner()
            is PackageApplyEvent.ApplyPackage -> applyPackage()
            is PackageApplyEvent.PackageAppliedFromSheet -> handlePackageAppliedFromSheet()
            is PackageApplyEvent.RefreshIfNeeded -> refreshIfNeeded()
            is PackageApplyEvent.DismissApplyError -> dismissApplyError()
            is PackageApplyEvent.NavigateBack -> navigate(PackageApplyEffect.NavigateBack)
            is PackageApplyEvent.NavigateToAdDetails -> navigate(PackageApplyEffect.NavigateToAdDetails(event.adId))
        }
    }

    fun loadMore() {
        // This guard blocks a second next-page request while one is loading and any request after
        // the last page.
        if (uiState.isLoadingMore || !uiState.hasMore) return
        loadPackageAds(resetPagination = false)
    }

    private fun toggleAdSelection(adId: Long) {
        val newSelection = if (adId in uiState.selectedAdIds) {
            uiState.selectedAdIds - adId
        } else {
            uiState.selectedAdIds + adId
        }
        push(uiState.copy(selectedAdIds = newSelection))

        // Reports the selection size after the toggle, so deselecting the only ad sends 0.
        analytics?.trackPackageAdSelect(packageId, adId, newSelection.size)
    }

    fun toggleSelectAll() {
        if (uiState.isAllSelected) {
            push(uiState.copy(selectedAdIds = emptySet()))
        } else {
            // Selects only the ads loaded so far; pages not yet fetched are not included.
            push(uiState.copy(selectedAdIds = uiState.ads.map { it.id }.toSet()))
        }
    }

    private fun showSortSheet() {
        navigate(
            PackageApplyEffect.ShowSortSheet(
                sortOptions = uiState.sortOptions,
                selectedSortKey = uiState.currentSortOption?.key,
                title = uiState.uiTexts?.sortLabel ?: "",
            )
        )
    }

    /**
     * The new option must be pushed before the reload, because loadPackageAds reads the sort key
     * from uiState.currentSortOption. A key not in sortOptions sets the option to null and loads
     * with no sort.
     */
    private fun setSort(sortKey: String) {
        val selectedOption = uiState.sortOptions.find { it.key == sortKey }
        push(uiState.copy(currentSortOption = selectedOption, selectedAdIds = emptySet()))
        loadPackageAds(resetPagination = true, preserveSelection = false)
    }

    fun dismissInfoBanner() {
        // The dismissal is stored in the repository first, so the next ViewModel starts with the
        // banner hidden.
        repository.setInfoBannerDismissed(true)
        push(uiState.copy(isInfoBannerVisible = false))
    }

    private fun applyPackage() {
        // Nothing happens with an empty selection or while a request is running, so repeated taps
        // send no duplicate requests.
        if (uiState.selectedAdIds.isEmpty() || uiState.isApplying) return

        analytics?.trackPackageApplyStart(packageId, uiState.selectedCount)

        // Only in the limit-exceeded state does this method call the repository; within the limit
        // it falls through to the confirmation sheet.
        if (uiState.isLimitExceeded) {
            viewModelScope.launch(Dispatchers.Default) {
                // isApplying is set inside the coroutine, before the repository call, and cleared
                // in both outcomes before any sheet or error is shown.
                push(uiState.copy(isApplying = true))

                val adIds = uiState.selectedAdIds.toList()
                repository.applyPackage(packageId, adIds, null).fold(
                    onSuccess = { result ->
                        push(uiState.copy(isApplying = false))
                        when (result) {
                            is PackageApplyResult.LimitExceeded -> showLimitExceededSheet(result)
                            is PackageApplyResult.Success -> navigate(PackageApplyEffect.NavigateBack)
                            is PackageApplyResult.InsufficientFunds -> showApplyError()
                            is PackageApplyResult.Error -> {
                                // InsufficientFunds and Error both lead to the same generic error
                                // text; only Error is logged.
                                logger.e { "applyPackage error: ${result.message}" }
                                showApplyError()
                            }
                        }
                    },
                    onFailure = { e ->
                        logger.e(e) { "applyPackage failed: ${e.message}" }
                        push(uiState.copy(isApplying = false))
                        showApplyError()
                    }
                )
            }
            return
        }

        showConfirmationSheet()
    }

    /**
     * Fills the limit sheet's placeholders from the server result and the stored texts. Each
     * over-limit option becomes a LimitOption whose type comes from its id.
     */
    fun showLimitExceededSheet(result: PackageApplyResult.LimitExceeded) {
        analytics?.trackPackageLimitExceededView(packageId, result.slotsAvailable, result.selectedCount)

        val limitTexts = uiState.limitExceededTexts
        val errorTexts = uiState.errorTexts

        val descriptionRaw = limitTexts?.subtitle.orEmpty()
        // Example: selectedCount 5, slotsAvailable 3 and slotsTotal 10 turn "{selected} chosen,
        // {available} of {total} free" into "5 chosen, 3 of 10 free".
        val description = descriptionRaw
            .replace("{selected}", result.selectedCount.toString())
            .replace("{available}", result.slotsAvailable.toString())
            .replace("{total}", uiState.slotsTotal.toString())

        navigate(
            PackageApplyEffect.ShowLimitExceeded(
                title = limitTexts?.title ?: "",
                subtitle = description,
                options = uiState.overLimitOptions.map { opt ->
                    LimitOption(
                        type = LimitOptionType.fromKey(opt.id),
                        title = opt.label
                            .replace("{slots_available}", result.slotsAvailable.toString())
                            .replace("{selected}", result.selectedCount.toString()),
                        subtitle = opt.description
                            .replace("{slots_available}", result.slotsAvailable.toString())
                            .replace("{selected}", result.selectedCount.toString()),
                        badgeText = when (LimitOptionType.fromKey(opt.id)) {
                            // Only the pay-for-extra option shows the cost computed for this
                            // request; the other options show the price that came with the page
                            // load.
                            LimitOptionType.PAY_FOR_EXTRA -> result.extraCostFormatted
                            else -> opt.priceFormatted
                        },
                    )
                },
                packageId = packageId,
                adIds = uiState.selectedAdIds.toList(),
                availableSlots = result.slotsAvailable,
                errorTexts = LimitExceededErrorTexts(
                    title = errorTexts?.title ?: "",
                    message = errorTexts?.message ?: "",
                    buttonRetry = errorTexts?.buttonRetry ?: "",
                    buttonCancel = errorTexts?.buttonCancel ?: "",
                ),
            )
        )
    }

    fun showApplyError() {
        val errorMessage = uiState.errorTexts?.message
            .orEmpty()
        // A blank or missing server message leaves applyErrorMessage unchanged, so no error is shown.
        if (errorMessage.isNotEmpty()) {
            // Setting applyErrorMessage shows the error; dismissApplyError clears it to null.
            push(uiState.copy(applyErrorMessage = errorMessage))
        }
    }

    fun dismissApplyError() {
        push(uiState.copy(applyErrorMessage = null))
    }

    fun handlePackageAppliedFromSheet() {
        // Only navigates back; the list is not reloaded here.
        navigate(PackageApplyEffect.NavigateBack)
    }

    fun refreshIfNeeded() {
        // The flag is cleared before loading, so the reload runs once per pending return, not on
        // every RefreshIfNeeded event.
        if (pendingExternalReturn) {
            pendingExternalReturn = false
            // The reload starts again from page 1 but keeps the selected ids, even if some of
            // those ads are no longer in the new first page.
            loadPackageAds(resetPagination = true, preserveSelection = true)
        }
    }
}
