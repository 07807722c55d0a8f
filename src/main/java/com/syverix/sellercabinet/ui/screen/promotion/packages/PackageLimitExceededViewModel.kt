/*
 * Drives the dialog shown when applying a promotion package to ads goes over the limit. The
 * constructor seeds the UI state from params and logs a dialog view. Events then flow through
 * onEvent either into applyPackage or into dismiss. applyPackage marks the state as loading and
 * calls the repository on Dispatchers.Default. The result either emits a navigation effect or puts
 * the dialog back into an error state. lastSelectedOption lets retry repeat the last attempt, and
 * while a request is loading both new attempts and dismissal are ignored.
 */
package com.syverix.sellercabinet.ui.screen.promotion.packages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.syverix.sellercabinet.domain.analytics.SellerCabinetAnalytics
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.syverix.sellercabinet.domain.repository.promotion.PackageApplyResult
import com.aldenex.viewmodel.getUiState
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PackageLimitExceededViewModel(
    private val repository: SellerCabinetRepository,
    override val uiStateM: PackageLimitExceededStateManager,
    override val navManager: PackageLimitExceededNavigationManager,
    private val params: PackageLimitExceededParams,
    private val analytics: SellerCabinetAnalytics?,
) : ViewModel(),
    WithUIStateManger<PackageLimitExceededState>,
    WithNavigationManager<PackageLimitExceededEffect> {

    /**
     * Holds the option of the latest accepted apply attempt so retry() can resend it; before any
     * attempt a Retry event applies USE_PACKAGE_ONLY.
     */
    private var lastSelectedOption: LimitOptionType = LimitOptionType.USE_PACKAGE_ONLY

    init {
        push(
            PackageLimitExceededState(
                title = params.title,
                subtitle = params.subtitle,
                options = params.options,
                packageId = params.packageId,
                adIds = params.adIds,
                remainingSlots = params.availableSlots,
                isLoading = false,
                showError = false,
                errorTexts = params.errorTexts,
            ),
        )
        // Runs once per view model instance, so the dialog view is counted once even if the state
        // is pushed again later.
        analytics?.trackDialogView("my_ads_package_apply", "limit_exceeded")
    }

    fun onEvent(event: PackageLimitExceededEvent) {
        when (event) {
            is PackageLimitExceededEvent.SelectOption -> handleOptionSelected(event.optionType)
            is PackageLimitExceededEvent.Retry -> retry()
            is PackageLimitExceededEvent.Dismiss -> dismiss()
        }
    }

    fun handleOptionSelected(optionType: LimitOptionType) {
        // Every selection is logged, including ones later ignored by the loading guard.
        analytics?.trackLimitOptionSelect(optionType.analyticsKey, params.packageId)
        // Only USE_PACKAGE_ONLY and PAY_FOR_EXTRA reach the repository; SELECT_LIMITED and UNKNOWN
        // just close the dialog.
        when (optionType) {
            LimitOptionType.USE_PACKAGE_ONLY,
            LimitOptionType.PAY_FOR_EXTRA,
            -> applyPackage(optionType)
            LimitOptionType.SELECT_LIMITED,
            LimitOptionType.UNKNOWN,
            -> dismiss()
        }
    }

    fun applyPackage(optionType: LimitOptionType) {
        // Ignores new requests while one is in flight. isLoading is set here, before the coroutine
        // is launched, so a second tap already sees it.
        if (getUiState().isLoading) return
        // Set after the guard, so a rejected tap does not change what retry resends.
        lastSelectedOption = optionType
        // selectedLoadingOption tells the UI which option is busy, and clearing showError hides
        // the previous failure.
        push(getUiState().copy(isLoading = true, selectedLoadingOption = optionType, showError = false))
        viewModelScope.launch(Dispatchers.Default) {
            // The option's key goes to the repository as overLimitAction, while its analyticsKey
            // is only used for tracking.
            repository.applyPackage(
                packageId = params.packageId,
                adIds = params.adIds,
                overLimitAction = optionType.key,
            ).fold(
                onSuccess = { result ->
                    when (result) {
                        is PackageApplyResult.Success -> {
                            analytics?.trackPackageApplySuccess(
                                packageId = params.packageId,
                                adCount = params.adIds.size,
                                newActiveServices = null,
                            )
                            // isLoading is not reset here, so taps and dismiss stay ignored while
                            // the screen navigates away.
                            navigate(PackageLimitExceededEffect.Success)
                        }
                        is PackageApplyResult.InsufficientFunds -> {
                            // The shortfall only feeds analytics; for example, required 500 and
                            // balance 120 give 380. The wallet receives the full required value as
                            // text.
                            val amountNeeded = result.required - result.balance
                            analytics?.trackTopupEntryClick(
                                source = "package_limit_exceeded",
                                amount = amountNeeded,
                            )
                            navigate(PackageLimitExceededEffect.NavigateToWallet(topUpAmount = result.required.toString()))
                        }
                        else -> {
                            analytics?.trackPackageApplyError(
                                packageId = params.packageId,
                                errorCode = null,
                                message = null,
                            )
                            // Clearing isLoading re-enables retry and dismiss after a non-success
                            // result.
                            push(getUiState().copy(isLoading = false, selectedLoadingOption = null, showError = true))
                        }
                    }
                },
                onFailure = { throwable ->
                    analytics?.trackPackageApplyError(
                        packageId = params.packageId,
                        errorCode = throwable::class.simpleName,
                        message = throwable.message,
                    )
                    push(getUiState().copy(isLoading = false, selectedLoadingOption = null, showError = true))
                },
            )
        }
    }

    fun retry() {
        applyPackage(lastSelectedOption)
    }

    /**
     * Blocking dismissal while loading keeps the dialog open until the request resolves.
     */
    private fun dismiss() {
        if (getUiState().isLoading) return
        analytics?.trackDialogDismiss("my_ads_package_apply", "limit_exceeded", "cancel")
        navigate(PackageLimitExceededEffect.Dismissed)
    }
}
