/*
 * Moves a view model through the ad posting flow. Two entry points send step data to the
 * repository for server validation on the IO dispatcher. When the response has OK status and a
 * known next step type, navigateTo maps that type to a destination and passes the response along
 * as a bundle. Otherwise the response errors go to a callback, which can hand them to applyToItems
 * to attach them to form items. publishAdvert submits a draft and routes its three result kinds,
 * and blankedForSkip empties the values of the supported item types.
 */
package com.syverix.postad.internal.flows

import android.util.Log
import androidx.navigation.navOptions
import com.syverix.bdui.common.SupportErrorViewTypeItem
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.StepType
import com.syverix.bdui.items.domain.ValidationStatus
import com.syverix.bdui.items.domain.items.ItemNumberInput
import com.syverix.bdui.items.domain.items.ItemPicker
import com.syverix.bdui.items.domain.items.ItemPriceWithCurrency
import com.syverix.bdui.items.domain.items.ItemRadio
import com.syverix.bdui.items.domain.items.ItemTextArea
import com.syverix.bdui.items.domain.items.ItemTextInput
import com.syverix.bdui.items.domain.items.ItemVideoWidget
import com.syverix.postad.R
import com.syverix.postad.internal.PostAdApiException
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.models.domain.PostAdPublishResult
import com.syverix.postad.internal.models.domain.ValidationError
import com.syverix.postad.internal.repositories.PostAdRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch

/**
 * Validates a map of raw step values for the step that stepInfo describes. Unlike
 * handleNextAction, it passes onComplete to launch as the finally block, so callers can end a
 * loading state there.
 */
internal fun BaseViewModel<*, *>.handleFlowNextAction(
    stepInfo: PostAdNextStepInfo,
    postAdRepository: PostAdRepository,
    values: Map<String, Any>,
    dispatchers: DispatcherProvider,
    onValidationError: (List<ValidationError>) -> Unit = {},
    onNetworkError: (String?) -> Unit = {},
    onComplete: () -> Unit = {},
    navigate: (NavigationCommand) -> Unit,
) {
    launch(
        context = dispatchers.io,
        onError = { throwable ->
            Log.e(
                "NavigationExt",
                "handleFlowNextAction step ${stepInfo.step} error = ${throwable.localizedMessage}",
                throwable,
            )
            onNetworkError((throwable as? PostAdApiException)?.serverMessage)
        },
        finallyBlock = onComplete,
    ) {
        val response = postAdRepository.validateFlowStep(
            step = stepInfo.step,
            draftId = stepInfo.draftId,
            stepValues = values,
            isEditMode = stepInfo.isEditMode,
        )
        // The response must have OK status and a next step type other than UNKNOWN. An OK response
        // whose type is UNKNOWN goes to the else branch and reports response.errors instead of
        // navigating.
        if (response.canNavigate) {
            navigateTo(response, navigate)
        } else {
            onValidationError.invoke(response.errors)
        }
    }
}

/**
 * Both conditions must hold. For example, status OK with nextStepType UNKNOWN gives false, and
 * both flow handlers then take the validation error path.
 */
internal val PostAdNextStepInfo.canNavigate: Boolean
    get() = status == ValidationStatus.OK && nextStepType != StepType.UNKNOWN


/**
 * Server-authoritative validation flow.
 */
internal fun BaseViewModel<*, *>.handleNextAction(
    step: String? = null,
    draftId: String? = null,
    isEdiMode: Boolean = false,
    postAdRepository: PostAdRepository,
    items: List<ViewTypeItem>,
    dispatchers: DispatcherProvider,
    onValidationError: (List<ValidationError>) -> Unit = {},
    onNetworkError: (String?) -> Unit = {},
    navigate: (NavigationCommand) -> Unit,
) {
    // This handler takes no completion callback. After a successful navigation neither error
    // callback fires, so the caller only hears about failures.
    launch(
        context = dispatchers.io,
        onError = { throwable ->
            Log.e(
                "NavigationExt",
                "handleNextAction step $step error = ${throwable.localizedMessage}",
                throwable,
            )
            onNetworkError((throwable as? PostAdApiException)?.serverMessage)
        },
    ) {
        // Sends the whole item list rather than extracted values. step and draftId default to null
        // when the caller omits them.
        val response = postAdRepository.validateStep(
            step = step,
            draftId = draftId,
            items = items,
            isEditMode = isEdiMode,
        )

        if (response.canNavigate) {
            navigateTo(response, navigate)
        } else {
            onValidationError.invoke(response.errors)
        }
    }
}


/**
 * Applies these server errors to the matching [SupportErrorViewTypeItem]s in [items].
 *
 * Passes a new list to [onItemsUpdated] where items that match `ValidationError.field`
 * get their `error` populated with `ValidationError.message`; items without a
 * matching error get it cleared. The error field can match either `key` or `valueKey`.
 * Messages of errors that match no item are passed to [onUnhandled].
 */
fun List<ValidationError>.applyToItems(
    items: List<ViewTypeItem>,
    onItemsUpdated: (List<ViewTypeItem>) -> Unit,
    onUnhandled: (String) -> Unit,
) {
    // Items that don't support errors pass through untouched, so the new list has the same size
    // and order as items.
    val updated = items.map { item ->
        if (item !is SupportErrorViewTypeItem) return@map item
        // The first matching error wins. If two errors name the same field, only the first message
        // is shown.
        val itemError = this.firstOrNull { error ->
            error.field == item.key || error.field == item.valueKey
        }?.message
        // When itemError is null, the error of these types is cleared. An empty error list
        // therefore clears every listed item. Other SupportErrorViewTypeItem types are returned
        // unchanged.
        when (item) {
            is ItemPriceWithCurrency -> item.copy(error = itemError)
            is ItemTextInput -> item.copy(error = itemError)
            is ItemNumberInput -> item.copy(error = itemError)
            is ItemTextArea -> item.copy(error = itemError)
            is ItemVideoWidget -> item.copy(error = itemError)
            else -> item
        }
    }
    // Runs before any onUnhandled call, and runs even when there are no errors, which clears the
    // errors of the listed types.
    onItemsUpdated(updated)

    // Fields come from every SupportErrorViewTypeItem, including types the when above returns
    // unchanged. An error aimed at such an item is therefore neither shown nor passed to
    // onUnhandled. Example: an item with key "price" and valueKey "price_value" handles an error
    // with field "price_value". An error with field "title" and no matching item goes to
    // onUnhandled with its message.
    val handledFields = items
        .filterIsInstance<SupportErrorViewTypeItem>()
        .flatMap { listOf(it.key, it.valueKey) }
        .toSet()
    val unhandled = this.filterNot { it.field in handledFields }
    unhandled.forEach { error -> onUnhandled(error.message) }
}

internal fun BaseViewModel<*, *>.publishAdvert(
    draftId: String?,
    items: List<ViewTypeItem>,
    repository: PostAdRepository,
    resources: ResourcesProvider,
    dispatchers: DispatcherProvider,
    onResultReady: () -> Unit,
    onSuccess: (advertId: Long) -> Unit,
    onValidationError: (List<ValidationError>) -> Unit,
    onNetworkError: (description: String) -> Unit,
) {
    // Without a draft nothing is sent. onResultReady still fires so the caller can stop waiting,
    // but no success or error callback runs.
    if (draftId == null) {
        Log.e("PublishAdvert", "publish skipped: draftId is null")
        onResultReady()
        return
    }
    launch(
        context = dispatchers.io,
        onError = { throwable ->
            Log.e("PublishAdvert", "publish failed", throwable)
            onResultReady.invoke()
            onNetworkError(resources.getString(R.string.common_error_description))
        },
    ) {
        val result = repository.publishAd(draftId = draftId, items = items)
        // Called before the outcome callbacks so the loading state ends first. onError also calls
        // it, which covers a thrown failure.
        onResultReady.invoke()
        // Network failures arrive two ways, as a thrown exception through onError or as a
        // NetworkError result. Both show the same generic string from resources and never the
        // server text.
        when (result) {
            is PostAdPublishResult.Success -> {
                onSuccess.invoke(result.advertId)
            }

            is PostAdPublishResult.Invalid -> {
                onValidationError.invoke(result.errors)
            }

            is PostAdPublishResult.NetworkError -> {
                Log.e("PublishAdvert", "publish failed", result.throwable)
                onNetworkError.invoke(resources.getString(R.string.common_error_description))
            }
        }
    }
}

/**
 * Returns a copy of this item with the field value cleared.
 *
 * Items that don't carry a clearable value are returned unchanged.
 */
internal fun ViewTypeItem.blankedForSkip(): ViewTypeItem = when (this) {
    is ItemTextInput -> copy(value = "")
    is ItemNumberInput -> copy(value = "")
    is ItemPicker -> copy(value = "")
    is ItemPriceWithCurrency -> copy(value = "")
    is ItemRadio -> copy(value = "")
    is ItemTextArea -> copy(value = "")
    else -> this
}

/**
 * Each listed step type opens its own destination with nextPage as the bundle. Only FINAL_STEP
 * adds navigation options.
 */
internal fun navigateTo(nextPage: PostAdNextStepInfo, navigate: (NavigationCommand) -> Unit) {
    when (nextPage.nextStepType) {
        StepType.IMAGE_BATCH -> navigate.invoke(
            NavigationCommand.To(
                R.id.uploadImagesFlow,
                nextPage.toBundle(),
            )
        )

        StepType.FLOOR_PLAN -> navigate(NavigationCommand.To(R.id.floorPlanFlow, nextPage.toBundle()))

        StepType.VIDEO -> navigate.invoke(
            NavigationCommand.To(
                R.id.uploadVideoFlow,
                nextPage.toBundle(),
            )
        )

        StepType.LOCATION -> navigate.invoke(
            NavigationCommand.To(
                R.id.locationFlow,
                nextPage.toBundle(),
            )
        )

        StepType.VIN -> navigate.invoke(
            NavigationCommand.To(
                R.id.vinFlow,
                nextPage.toBundle(),
            )
        )

        StepType.IMEI -> navigate.invoke(
            NavigationCommand.To(
                R.id.imeiFlow,
                nextPage.toBundle(),
            )
        )

        StepType.DOCUMENT_VERIFICATION -> navigate(NavigationCommand.To(R.id.documentVerificationFlow, nextPage.toBundle()))

        StepType.FINAL_STEP -> {
            navigate(
                NavigationCommand.To(
                    id = R.id.finalStep,
                    bundle = nextPage.toBundle(),
                    options = navOptions {
                        // Pops back to post_ad inclusively, removing it and everything above it
                        // from the back stack. Pressing back from the final step therefore does
                        // not return into the form.
                        popUpTo(R.id.post_ad) {
                            inclusive = true
                        }
                    },
                )
            )
        }

        else -> {
            // Any other type opens the generic fragment with the next step info. UNKNOWN would
            // also land here, but both flow handlers filter it out through canNavigate first.
            navigate(NavigationCommand.To(R.id.postAdBduiFragment, nextPage.toBundle()))
        }
    }
}
