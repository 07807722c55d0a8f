/*
 * Drives a confirmation sheet that applies a promotion package to a set of ads and reports the
 * outcome. On creation it copies the package details from the params into the UI state and logs a
 * dialog view. Events from the sheet go to apply or dismiss. Apply sets a loading flag, calls the
 * repository on a background coroutine and turns each result kind into either a navigation effect
 * or Error mode. Every analytics call is skipped when analytics is null.
 */
package com.syverix.sellercabinet.ui.screen.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.sellercabinet.domain.analytics.SellerCabinetAnalytics
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.syverix.sellercabinet.domain.repository.promotion.PackageApplyResult
import com.syverix.sellercabinet.ui.SellerCabinetStringProvider
import com.aldenex.viewmodel.WithNavigationManager
import com.aldenex.viewmodel.WithUIStateManger
import com.aldenex.viewmodel.getUiState
import com.aldenex.viewmodel.navigate
import com.aldenex.viewmodel.push
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements both manager interfaces so that the imported push, getUiState and navigate helpers
 * can be called on the ViewModel directly.
 */
class ApplyPackageSheetViewModel(
    private val repository: SellerCabinetRepository,
    override val uiStateM: ApplyPackageSheetStateManager,
    override val navManager: ApplyPackageSheetNavigationManager,
    private val params: ApplyPackageSheetParams,
    private val stringProvider: SellerCabinetStringProvider,
    private val analytics: SellerCabinetAnalytics?,
) : ViewModel(), WithUIStateManger<ApplyPackageSheetState>, WithNavigationManager<ApplyPackageSheetEffect> {

    /**
     * Localized texts handed over with the sheet params.
     */
    val texts: ApplyPackageTexts = params.texts

    /**
     * Only the four display fields are replaced; isLoading, mode and any other fields keep the
     * values that getUiState returns.
     */
    init {
        push(
            getUiState().copy(
                count = params.count,
                packageName = params.packageName,
                duration = params.duration,
                remainingSlots = params.remainingSlots,
            ),
        )
        // Logged once per ViewModel instance, because init runs once.
        analytics?.trackDialogView(dialogName = "my_ads_package_apply", screenName = "apply_package")
    }

    /**
     * The sheet's single event entry point; each event maps to one public method that can also be
     * called directly.
     */
    fun onEvent(event: ApplyPackageSheetEvent) {
        when (event) {
            is ApplyPackageSheetEvent.Apply -> applyPackage()
            is ApplyPackageSheetEvent.Dismiss -> dismiss()
        }
    }

    fun applyPackage() {
        // Ignores repeat taps while a request is in flight. isLoading is set before the
        // coroutine is launched, and no success path clears it, so Apply and Dismiss stay ignored
        // once a package has been applied.
        if (getUiState().isLoading) return
        // The flag is pushed synchronously on the caller's thread, so a second tap that arrives
        // before the coroutine starts already sees isLoading as true.
        push(getUiState().copy(isLoading = true))
        // Confirm is tracked before the request, so it is recorded even when the request later
        // fails.
        analytics?.trackPackageApplyConfirm(
            packageId = params.packageId,
            adCount = params.count,
            durationDays = params.duration,
        )
        // On Dispatchers.Default, so every push and navigate below runs off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            // Pushes the same flag already set before launch, so the state does not change here.
            push(getUiState().copy(isLoading = true))
            // The third argument is passed positionally as null.
            val result = repository.applyPackage(packageId = params.packageId, adIds = params.adIds, null)
            // Result.fold separates a domain outcome (onSuccess, one branch per PackageApplyResult
            // kind) from a thrown exception (onFailure, which logs the exception class name and
            // message, then shows Error mode).
            result.fold(
                onSuccess = { applied ->
                    when (applied) {
                        is PackageApplyResult.Success -> {
                            // newActiveServices is always reported as null from this path.
                            analytics?.trackPackageApplySuccess(
                                packageId = params.packageId,
                                adCount = applied.appliedCount,
                                newActiveServices = null,
                            )
                            // A blank template falls back to the default success string.
                            val message = texts.successMessageTemplate
                                .ifBlank { null }
                                ?: stringProvider.promotionAppliedSuccess
                            // Both {service} and {service_label} become the package name. For
                            // example, "{n} ads boosted with {service}" with packageName "Boost"
                            // and appliedCount 3 resolves to "3 ads boosted with Boost".
                            val resolved = message
                                .replace("{service}", params.packageName)
                                .replace("{service_label}", params.packageName)
                                .replace("{n}", applied.appliedCount.toString())
                            // Emitted without clearing isLoading, together with the slot count the
                            // repository reports.
                            navigate(
                                ApplyPackageSheetEffect.Success(
                                    message = resolved,
                                    slotsUsed = applied.slotsUsed,
                                ),
                            )
                        }
                        is PackageApplyResult.InsufficientFunds -> {
                            // amount is logged as null; the required sum is passed to the wallet
                            // effect instead.
                            analytics?.trackTopupEntryClick(
                                source = "package_apply_dialog",
                                amount = null,
                            )
                            // Loading is cleared before navigating, so the sheet can be used again
                            // after returning from the wallet.
                            push(getUiState().copy(isLoading = false))
                            navigate(ApplyPackageSheetEffect.NavigateToWallet(applied.required.toString()))
                        }
                        is PackageApplyResult.LimitExceeded -> {
                            // Uses a fixed error code with no message, while the generic Error
                            // branch below does the reverse.
                            analytics?.trackPackageApplyError(
                                packageId = params.packageId,
                                errorCode = "LimitExceeded",
                                message = null,
                            )
                            // LimitExceeded and Error leave the same UI state; only the analytics
                            // call differs.
                            push(
                                getUiState().copy(
                                    isLoading = false,
                                    mode = ApplyPackageMode.Error,
                                ),
                            )
                        }
                        is PackageApplyResult.Error -> {
                            analytics?.trackPackageApplyError(
                                packageId = params.packageId,
                                errorCode = null,
                                message = applied.message,
                            )
                            push(
                                getUiState().copy(
                                    isLoading = false,
                                    mode = ApplyPackageMode.Error,
                                ),
                            )
                        }
                    }
                },
                onFailure = {
                    analytics?.trackPackageApplyError(
                        packageId = params.packageId,
                        errorCode = it::class.simpleName,
                        message = it.message,
                    )
                    push(
                        getUiState().copy(
                            isLoading = false,
                            mode = ApplyPackageMode.Error,
                        ),
                    )
                },
            )
        }
    }

    fun dismiss() {
        // A dismiss during a request is ignored, so the sheet cannot close before the result
        // arrives.
        if (getUiState().isLoading) return
        analytics?.trackDialogDismiss(
            dialogName = "my_ads_package_apply",
            screenName = "apply_package",
            dismissType = "cancel",
        )
        // The dismiss type is always logged as "cancel" on this path.
        navigate(ApplyPackageSheetEffect.Dismissed)
    }

    companion object
}
