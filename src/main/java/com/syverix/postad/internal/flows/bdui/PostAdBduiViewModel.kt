/*
 * Drives one server-described step of the ad-posting flow. It loads the step form from
 * PostAdRepository, keeps it as an immutable list of view items inside uiState, and rewrites that
 * list for each PostAdBduiEvent before pushing the new state with sendStateToUi. One-off UI work
 * goes out as Effect values through the same sendStateToUi call: modals, toasts, the banned dialog
 * and closing with a result. After field edits other than picker changes, buildControls checks the
 * bottom buttons' disabledIf rules against the current item values. Next, skip and publish pass
 * the items to the shared handleNextAction and publishAdvert helpers, whose callbacks lead to
 * navigation, item errors or toasts.
 */
package com.syverix.postad.internal.flows.bdui

import android.util.Log
import com.syverix.bdui.common.SupportErrorViewTypeItem
import com.syverix.bdui.common.ViewTypeItem
import com.syverix.bdui.items.domain.BDUIAction
import com.syverix.bdui.items.domain.DialogInfo
import com.syverix.bdui.items.domain.DialogType
import com.syverix.bdui.items.domain.Option
import com.syverix.bdui.items.domain.StepType
import com.syverix.bdui.items.domain.ValidationStatus
import com.syverix.bdui.items.domain.controls.BottomControl
import com.syverix.bdui.items.domain.controls.DisableMode
import com.syverix.bdui.items.domain.controls.DisableOperator
import com.syverix.bdui.items.domain.controls.DisabledIf
import com.syverix.bdui.items.domain.howtocontact.ItemContactOption
import com.syverix.bdui.items.domain.howtocontact.ItemHowToContact
import com.syverix.bdui.items.domain.items.ItemCheckbox
import com.syverix.bdui.items.domain.items.ItemNumberInput
import com.syverix.bdui.items.domain.items.ItemPicker
import com.syverix.bdui.items.domain.items.ItemPriceWithCurrency
import com.syverix.bdui.items.domain.items.ItemRadio
import com.syverix.bdui.items.domain.items.ItemTextArea
import com.syverix.bdui.items.domain.items.ItemTextInput
import com.syverix.bdui.items.domain.items.ItemToggle
import com.syverix.bdui.items.domain.items.ItemVideoWidget
import com.syverix.models.domain.LoadStepError
import com.syverix.postad.R
import com.syverix.postad.contract.PostAdAnalytics
import com.syverix.postad.contract.PostAdCategoryMarkup
import com.syverix.postad.contract.PostAdErrorType
import com.syverix.postad.internal.flows.bdui.PostAdBduiState.Effect
import com.syverix.postad.internal.getPostAdServerMessage
import com.syverix.postad.internal.isPostAdBanned
import com.syverix.postad.internal.isFreePriceSelected
import com.syverix.postad.internal.priceValueAfterToggle
import com.syverix.postad.internal.togglePriceAttribute
import com.syverix.postad.internal.flows.blankedForSkip
import com.syverix.postad.internal.flows.handleNextAction
import com.syverix.postad.internal.flows.navigateTo
import com.syverix.postad.internal.flows.publishAdvert
import com.syverix.postad.internal.flows.selectedCategoryOrNull
import com.syverix.postad.internal.models.domain.PostAdNextStepInfo
import com.syverix.postad.internal.models.domain.PostAdStep
import com.syverix.postad.internal.models.domain.ValidationError
import com.syverix.postad.internal.repositories.PostAdRepository
import com.syverix.storybook.organisms.PriceAttributeKey
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.base.BaseViewModelFactory
import com.aldenex.base.NavigationCommand
import com.aldenex.core.extensions.orDefault
import com.aldenex.dispatchers.DispatcherProvider
import com.aldenex.extensions.launch

internal class PostAdBduiViewModel(
    private val stepInfo: PostAdNextStepInfo?,
    private val repository: PostAdRepository,
    private val resources: ResourcesProvider,
    private val dispatchers: DispatcherProvider,
    private val analytics: PostAdAnalytics,
) : BaseViewModel<PostAdBduiEvent, PostAdBduiState>() {

    /**
     * The loaded form, null until loadStep succeeds. When stepInfo lacks them, it supplies the
     * step name, draftId and analytics markup.
     */
    private var step: PostAdStep? = null
    /**
     * Single copy of the screen state. Each handler builds a new copy from it, reassigns it and
     * then sends it, so later handlers always start from the last sent state.
     * getDefaultScreenState also returns it.
     */
    private var uiState = PostAdBduiState.UiState()
    /**
     * Guards handlePublish against overlapping publish requests. Only the publish result callback
     * resets it.
     */
    private var isPublishing: Boolean = false

    /**
     * Loading starts as soon as the view model is built. With a null stepInfo, the repository is
     * asked for a form with a null step and a null draftId.
     */
    init {
        loadStep()
    }

    /**
     * Prefers the step passed in over the loaded one. It yields an empty string when neither is
     * known, for example before the first load finishes with no stepInfo.
     */
    private fun currentStep(): String = stepInfo?.step ?: step?.step.orEmpty()

    /**
     * Records the category markup for analytics.
     *
     * Uses the step's own markup when present; otherwise derives it from the selected
     * category in the current [uiState]. Without a selected category the markup is null.
     */
    private fun captureStepMarkup(categoryMarkup: PostAdCategoryMarkup?) {
        val markup = categoryMarkup
            ?: uiState.items.selectedCategoryOrNull()
                ?.let { PostAdCategoryMarkup(category = it) }
        analytics.setStepMarkup(markup)
    }

    /**
     * Returns the live uiState, so a subscriber that attaches late sees the latest form rather
     * than the initial empty state.
     */
    override fun getDefaultScreenState(): PostAdBduiState = uiState

    /**
     * Routes every UI event to one handler. Each value-change handler updates uiState and re-sends
     * it. Retry simply reruns the whole load, including the step-type redirect.
     */
    override fun processUIEvent(event: PostAdBduiEvent) {
        when (event) {
            PostAdBduiEvent.OnBackClick -> navigate(NavigationCommand.Back)
            is PostAdBduiEvent.ControlClick -> handleControlClick(event.control)
            is PostAdBduiEvent.OnToggleValueChangeAction -> {
                handleToggleValueChanging(event.key, event.value)
            }

            is PostAdBduiEvent.OnTextValueChangeAction -> {
                handleTextValueChanging(event.key, event.value)
            }

            is PostAdBduiEvent.OnPickerValueChangeAction -> {
                handlePickerValueChanging(event.key, event.value)
            }

            is PostAdBduiEvent.OnRadioItemChangeAction -> {
                handleRadioItemValueChanging(event.key, event.value)
            }

            is PostAdBduiEvent.OnCheckBoxItemChangeAction -> {
                handleCheckboxValueChanging(event.key, event.value)
            }

            is PostAdBduiEvent.OnTextAreaClickAction -> {
                handleTextAreaClick(event.item)
            }

            is PostAdBduiEvent.ShowCurrencyChooser -> {
                handleShowCurrencyChooserClick(event.key, event.currencyId, event.dialogInfo)
            }

            is PostAdBduiEvent.CurrencyChanged -> {
                handleCurrencyChanging(event.currencyId)
            }

            is PostAdBduiEvent.SingleChoiceSelected -> {
                handleSingleChoiceSelection(event.key, event.value)
            }

            is PostAdBduiEvent.TextAreaTextInputChanging -> {
                handleTextAreaInputChanging(event.key, event.value)
            }

            is PostAdBduiEvent.ContactOptionChanged -> {
                handleContactOptionChanging(event.option, event.isSelected)
            }

            is PostAdBduiEvent.ContactOptionSubOptionSelection -> {
                handleContactOptionSubOptionChanging(event.option, event.subOptions)
            }

            is PostAdBduiEvent.SubOptionSelected -> {
                handleSubOptionSelected(event.option, event.value)
            }

            is PostAdBduiEvent.PriceAttributeChanged -> {
                handlePriceAttributeChanging(event.key, event.isChecked)
            }

            // Reloading clears loadError in onStartLoading, so the error view is replaced by the
            // loading state before the request repeats.
            PostAdBduiEvent.OnRetryLoading -> loadStep()
        }
    }

    /**
     * The launch helper runs the body on the IO dispatcher. onStartLoading first clears any
     * previous error and shows loading. Failures go to onError, which picks between the banned
     * dialog and the inline error state.
     */
    private fun loadStep() = launch(
        context = dispatchers.io,
        onStartLoading = {
            uiState = uiState.copy(loadError = null, isLoading = true).also { sendStateToUi(it) }
        },
        onError = {
            Log.e("TAG", "error = ${it.localizedMessage}", it)
            if (it.isPostAdBanned()) {
                // A banned response becomes a dialog effect rather than an inline error. It uses
                // the server message when one is present and otherwise the generic description
                // string.
                sendStateToUi(
                    Effect.ShowBannedDialog(
                        message = it.getPostAdServerMessage()
                        ?: resources.getString(R.string.common_error_description)
                    )
                )
            } else {
                // Any other failure turns loading off and shows the retryable error, preferring
                // the server's message over the generic description.
                uiState =
                    uiState.copy(
                        loadError = genericLoadStepError(it.getPostAdServerMessage()),
                        isLoading = false
                    )
                sendStateToUi(uiState)
            }
        },
    ) {
        // Both arguments may be null when there is no stepInfo. The repository call then decides
        // which step to return.
        val stepData = repository.getForm(
            step = stepInfo?.step,
            draftId = stepInfo?.draftId,
        )

        // A step that is neither BDUI nor UNKNOWN belongs to another screen type. The code builds
        // a next-step record with status OK, no errors and the incoming edit mode, then hands it
        // to navigateTo instead of rendering it. UNKNOWN steps fall through and are rendered here.
        if (stepData.stepType != StepType.BDUI && stepData.stepType != StepType.UNKNOWN) {
            val nextStepInfo = PostAdNextStepInfo(
                draftId = stepData.draftId,
                status = ValidationStatus.OK,
                step = stepData.step,
                nextStepType = stepData.stepType,
                errors = emptyList(),
                isEditMode = stepInfo?.isEditMode ?: false,
            )
            navigateTo(nextStepInfo) { navigate(it) }
            return@launch
        }

        if (stepData.hasDroppedBlocks) {
            // Some blocks were dropped — show the generic load error instead of an incomplete form.
            uiState = uiState.copy(loadError = genericLoadStepError(), isLoading = false)
            sendStateToUi(uiState)
            return@launch
        }

        // The form is stored and the state is replaced in one copy. Before that, buildControls
        // computes the initial enabled flags from the server's controls, so the buttons start in
        // the right state for prefilled values.
        step = stepData
        uiState = uiState.copy(
            actionBar = stepData.actionBar,
            items = stepData.blocks,
            loadError = null,
            bottomControls = buildControls(stepData.blocks, stepData.bottomControls),
            isLoading = false,
        )
        // Markup is captured before the state is sent, so analytics carries the step's own markup,
        // or the selected category, from the first frame.
        captureStepMarkup(stepData.analytics)
        sendStateToUi(uiState)
    }

    /**
     * With no description the generic description string is used. The title and button always come
     * from the common error resources.
     */
    private fun genericLoadStepError(description: String? = null) = LoadStepError(
        title = resources.getString(R.string.common_error_title),
        description = description
        ?: resources.getString(R.string.common_error_description),
        button = resources.getString(R.string.common_error_btn),
    )

    /**
     * Updates every how-to-contact block. The entry whose contact type matches is replaced by the
     * option carried in the event, with value set to the chosen option's key. All
     * other entries stay as they are.
     */
    private fun handleSubOptionSelected(
        contactOption: ItemContactOption,
        value: Option
    ) {
        // The match is by contactType alone, so every ItemHowToContact block that contains that
        // type receives the same replacement.
        val newContactOptions =
            mutableListOf<ViewTypeItem>()
                .also {
                    for (item in uiState.items) {
                        it.add(
                            if (item is ItemHowToContact) {
                                val contactOptions = item.contactOptions.map { cOption ->
                                    if (cOption.contactType == contactOption.contactType) {
                                        contactOption.copy(
                                            value = value.key
                                        )
                                    } else cOption
                                }
                                item.copy(
                                    contactOptions = contactOptions
                                )
                            } else item
                        )
                    }
                }

        // Controls are rebuilt from the current uiState.bottomControls. copy keeps each control's
        // disabledIf, so the rules can be evaluated again on every edit.
        uiState = uiState.copy(
            items = newContactOptions,
            bottomControls = buildControls(newContactOptions, uiState.bottomControls)
        )
        sendStateToUi(uiState)
    }

    /**
     * Only opens the sub-option modal. The choice comes back later as a SubOptionSelected event.
     */
    private fun handleContactOptionSubOptionChanging(
        option: ItemContactOption,
        subOptions: List<Option>
    ) {
        sendStateToUi(
            Effect.ShowContactOptionSubOptionModal(option, subOptions)
        )
    }

    /**
     * Unlike handleSubOptionSelected, this keeps the stored entry and flips only isSelected. Any
     * value already chosen for that contact type is therefore kept when it is deselected and
     * selected again.
     */
    private fun handleContactOptionChanging(
        option: ItemContactOption,
        isSelected: Boolean
    ) {
        val newContactOptions =
            mutableListOf<ViewTypeItem>()
                .also {
                    for (item in uiState.items) {
                        it.add(
                            if (item is ItemHowToContact) {
                                val contactOptions = item.contactOptions.map { cOption ->
                                    if (cOption.contactType == option.contactType) {
                                        cOption.copy(
                                            isSelected = isSelected,
                                        )
                                    } else cOption
                                }
                                item.copy(
                                    contactOptions = contactOptions
                                )
                            } else item
                        )
                    }
                }

        uiState = uiState.copy(
            items = newContactOptions,
            bottomControls = buildControls(newContactOptions, uiState.bottomControls)
        )
        sendStateToUi(uiState)
    }

    /**
     * Each error-capable item takes the message of the first error whose field equals its key or
     * its valueKey. An item with no matching error gets null, which clears an error left from an
     * earlier attempt. Only the five listed item types are rewritten.
     */
    private fun applyPublishErrors(errors: List<ValidationError>) {
        uiState = uiState.copy(
            items = uiState.items.map { item ->
                if (item is SupportErrorViewTypeItem) {
                    val errorMessage = errors
                        .find {
                            it.field == item.key || it.field == item.valueKey
                        }
                        ?.message
                    when (item) {
                        is ItemPriceWithCurrency -> item.copy(error = errorMessage)
                        is ItemNumberInput -> item.copy(error = errorMessage)
                        is ItemTextInput -> item.copy(error = errorMessage)
                        is ItemTextArea -> item.copy(error = errorMessage)
                        is ItemVideoWidget -> item.copy(error = errorMessage)
                        else -> item
                    }
                } else item
            }
        )
        sendStateToUi(uiState)

        // Every key and valueKey of error-capable items counts as known, whatever the item type.
        val knownKeys = uiState.items
            .filterIsInstance<SupportErrorViewTypeItem>()
            .flatMap { listOf(it.key, it.valueKey) }
            .toSet()

        // Errors that name no field on this form cannot be shown inline. Each one becomes its own
        // publish toast. Example: errors for "price" and "phone" on a form whose only
        // error-capable item is keyed "price" set the price error and raise one toast for phone.
        val unmatchedErrors = errors.filter { it.field !in knownKeys }
        unmatchedErrors.forEach { sendStateToUi(Effect.ShowPublishErrorToast(it.message)) }
    }

    /**
     * Applies the new currency to every price item. The option whose id equals the id as text
     * supplies its key as the formatter suffix. Example: currencyId 3 matches option id "3". If no
     * option matches, currencyId still changes but the formatter keeps its old suffix.
     */
    private fun handleCurrencyChanging(currencyId: Int) {
        val newItems = mutableListOf<ViewTypeItem>()
            .also {
                for (item in uiState.items) {
                    it.add(
                        if (item is ItemPriceWithCurrency) {
                            val currencyStorageKey =
                                item.dialogInfo.payload.options
                                    .find { option ->
                                        option.id == currencyId.toString()
                                    }?.key
                            item.copy(
                                currencyId = currencyId,
                                formatter = currencyStorageKey?.let {
                                    item.formatter.copy(suffix = currencyStorageKey)
                                } ?: item.formatter
                            )
                        } else item
                    )
                }
            }
        uiState = uiState.copy(
            items = newItems,
            bottomControls = buildControls(newItems, uiState.bottomControls)
        )
        sendStateToUi(uiState)
    }

    /**
     * Only an ItemTextArea with the same key changes. Its error is cleared so the field stops
     * showing a stale validation message while the user edits.
     */
    private fun handleTextAreaInputChanging(key: String, value: String) {
        val newItems = mutableListOf<ViewTypeItem>()
            .also {
                for (item in uiState.items) {
                    it.add(
                        if (item.key == key && item is ItemTextArea) {
                            item.copy(value = value, error = null)
                        } else item
                    )
                }
            }
        uiState = uiState.copy(
            items = newItems,
            bottomControls = buildControls(newItems, uiState.bottomControls)
        )
        sendStateToUi(uiState)
    }

    /**
     * The value picked in the single-choice modal is written into the text area that opened it,
     * matched by key. Any error on it is cleared.
     */
    private fun handleSingleChoiceSelection(key: String, value: String) {
        val newItems = mutableListOf<ViewTypeItem>()
            .also {
                for (item in uiState.items) {
                    it.add(
                        if (item.key == key && item is ItemTextArea) {
                            item.copy(value = value, error = null)
                        } else item
                    )
                }
            }
        uiState = uiState.copy(
            items = newItems,
            bottomControls = buildControls(newItems, uiState.bottomControls)
        )
        sendStateToUi(uiState)
    }

    /**
     * The incoming key names a price attribute, not an item, so every price item on the form is
     * updated. The attribute list is toggled, and the value is recomputed by priceValueAfterToggle
     * from the current value and that key.
     */
    private fun handlePriceAttributeChanging(key: PriceAttributeKey, isChecked: Boolean) {
        val newItems = uiState.items.map { item ->
            if (item !is ItemPriceWithCurrency) return@map item
            val newAttributes = item.attributes.togglePriceAttribute(key, isChecked)

            item.copy(
                attributes = newAttributes,
                value = priceValueAfterToggle(item.value, key)
            )
        }

        uiState = uiState.copy(
            items = newItems,
            bottomControls = buildControls(newItems, uiState.bottomControls)
        )
        sendStateToUi(uiState)
    }

    /**
     * Pass-through: the chooser's result returns as a CurrencyChanged event carrying only the id.
     */
    private fun handleShowCurrencyChooserClick(
        key: String,
        currencyId: Int?,
        dialogInfo: DialogInfo,
    ) {
        sendStateToUi(
            Effect.ShowCurrencyChooser(
                key = key,
                currencyId = currencyId,
                dialogInfo = dialogInfo
            )
        )
    }

    /**
     * Nothing happens for a text area without a dialog. Only the TEXT_INPUT and SINGLE_CHOICE
     * dialog types emit a modal.
     */
    private fun handleTextAreaClick(item: ItemTextArea) {
        item.dialog?.let { actionButtons ->
            when (actionButtons.type) {
                DialogType.MULTI_CHOICE -> {

                }

                // The modal starts from the current value and placeholder, and uses the shared
                // apply-button string for its confirm button.
                DialogType.TEXT_INPUT -> sendStateToUi(
                    Effect.ShowTextInputModal(
                        key = item.key,
                        value = item.value,
                        dialogInfo = actionButtons,
                        placeholder = item.placeholder,
                        button = resources.getString(R.string.btn_apply)
                    )
                )

                DialogType.SINGLE_CHOICE -> sendStateToUi(
                    Effect.ShowSingleChoiceModal(
                        key = item.key,
                        value = item.value,
                        dialogInfo = actionButtons
                    )
                )

                DialogType.PRICE_WITH_CURRENCY -> {

                }

                DialogType.NUMBER_INPUT -> {

                }
            }
        }

    }

    /**
     * Pickers behave as one selection across the whole form. The chosen picker gets the value and
     * every other picker is reset to null. Example: with pickers "a" and "b", choosing on "b"
     * nulls "a". The bottom controls are not recomputed here, because choosing immediately
     * continues to the next step.
     */
    private fun handlePickerValueChanging(key: String, value: String) {
        val newItems = uiState.items.map {
            when {
                it is ItemPicker && it.key == key -> {
                    it.copy(value = value)
                }

                it is ItemPicker -> {
                    it.copy(value = null)
                }

                else -> it
            }
        }
        uiState = uiState.copy(
            items = newItems
        )
        sendStateToUi(uiState)

        handleNextStep()
    }

    /**
     * For each control with a disabledIf rule, this recomputes isEnabled from the items grouped by
     * valueKey. Controls without a rule keep their current isEnabled. With no items at all, every
     * control is returned unchanged.
     */
    fun buildControls(
        items: List<ViewTypeItem>,
        bottomControls: List<BottomControl>
    ): List<BottomControl> {

        val grouped = items
            .groupBy { it.valueKey }

        return bottomControls.map { control ->
            val disable = control.disabledIf ?: return@map control

            if (grouped.isEmpty()) return@map control

            val conditions = disable.conditions
            // With a condition list, the control is disabled when all conditions hold under ALL,
            // and when at least one holds under ANY or a missing mode. Example: with conditions on
            // "title" and "price" where only the title is empty, ALL leaves the control enabled
            // and ANY disables it. Without a list, the rule itself is the single condition.
            val isDisabled = if (!conditions.isNullOrEmpty()) {
                // составной режим: результаты условий объединяются по mode
                val allMustBeEmpty = conditions.map { isConditionDisabled(it, grouped) }
                when (disable.mode) {
                    DisableMode.ALL -> allMustBeEmpty.all { it }
                    DisableMode.ANY, null -> allMustBeEmpty.any { it }
                }
            } else {
                // обычный режим, проверяем обычный DisabledIf
                isConditionDisabled(disable, grouped)
            }

            control.copy(isEnabled = !isDisabled)
        }
    }

    /**
     * Sends the current items forward through the shared next-step helper. The step name and
     * draftId prefer stepInfo over the loaded step, and edit mode defaults when stepInfo or its
     * flag is absent.
     */
    private fun handleNextStep() {
        // Refresh the category markup so the tracked step carries the current selection.
        captureStepMarkup(step?.analytics)
        analytics.trackStepContinue(step = currentStep())
        handleNextAction(
            step = stepInfo?.step ?: step?.step,
            draftId = stepInfo?.draftId ?: step?.draftId,
            isEdiMode = stepInfo?.isEditMode.orDefault(),
            postAdRepository = repository,
            items = uiState.items,
            dispatchers = dispatchers,
            onValidationError = { errors ->
                analytics.trackStepError(step = currentStep(), type = PostAdErrorType.VALIDATION)
                uiState = uiState.copy(
                    items = uiState.items.map { item ->
                        if (item is SupportErrorViewTypeItem) {
                            // The same field-matching as applyPublishErrors: the first error with
                            // the item's key or valueKey wins, and items without one get their
                            // error cleared. Unmatched errors here become validation toasts rather
                            // than publish toasts.
                            val errorMessage = errors
                                .find {
                                    it.field == item.key || it.field == item.valueKey
                                }
                                ?.message
                            when (item) {
                                is ItemPriceWithCurrency -> item.copy(error = errorMessage)
                                is ItemNumberInput -> item.copy(error = errorMessage)
                                is ItemTextInput -> item.copy(error = errorMessage)
                                is ItemTextArea -> item.copy(error = errorMessage)
                                is ItemVideoWidget -> item.copy(error = errorMessage)
                                else -> item
                            }
                        } else item
                    }
                )
                sendStateToUi(uiState)

                val knownKeys = uiState.items
                    .filterIsInstance<SupportErrorViewTypeItem>()
                    .flatMap { listOf(it.key, it.valueKey) }
                    .toSet()

                val unmatchedErrors = errors.filter { it.field !in knownKeys }
                unmatchedErrors.forEach { sendStateToUi(Effect.ShowValidationErrorToast(it.message)) }
            },
            onNetworkError = { message ->
                analytics.trackStepError(step = currentStep(), type = PostAdErrorType.NETWORK)
                sendStateToUi(
                    Effect.ShowValidationErrorToast(
                        message
                        ?: resources.getString(R.string.common_error_description)
                    )
                )
            },
            navigate = { navigate(it) }
        )
    }

    /**
     * Only the checkbox with the given key changes. Other checkboxes keep their values, so several
     * can be checked at once.
     */
    private fun handleCheckboxValueChanging(key: String, value: Boolean) {
        val newItems = uiState.items.map { item ->
            when {
                item is ItemCheckbox && item.key == key -> {
                    item.copy(value = value)
                }

                else -> item
            }
        }

        uiState = uiState.copy(
            items = newItems,
            bottomControls = buildControls(newItems, uiState.bottomControls)
        )
        sendStateToUi(uiState)
    }

    /**
     * Radios act as one group across the whole form. The chosen radio takes the value and every
     * other radio is set to an empty string, which isEmptyValue treats as unfilled.
     */
    private fun handleRadioItemValueChanging(key: String, value: String) {
        val newItems = uiState.items.map { item ->
            when {
                item is ItemRadio && item.key == key -> {
                    item.copy(value = value)
                }

                item is ItemRadio -> {
                    item.copy(value = "")
                }

                else -> item
            }
        }

        uiState = uiState.copy(
            items = newItems,
            bottomControls = buildControls(newItems, uiState.bottomControls)
        )
        sendStateToUi(uiState)
    }

    /**
     * Items are matched by key, and only text, number and price inputs are updated. Their error is
     * cleared on each keystroke. Any other item type that shares the key is left as is.
     */
    private fun handleTextValueChanging(key: String, value: String) {
        val newItems = uiState.items.map { item ->
            if (item.key != key) return@map item

            when (item) {
                is ItemPriceWithCurrency -> item.copy(error = null, value = value)
                is ItemNumberInput -> item.copy(error = null, value = value)
                is ItemTextInput -> item.copy(value = value, error = null)
                else -> item
            }
        }

        uiState = uiState.copy(
            items = newItems,
            bottomControls = buildControls(newItems, uiState.bottomControls)
        )
        sendStateToUi(uiState)
    }

    /**
     * Only the toggle with the given key changes. Since isEmptyValue counts an off toggle as
     * empty, the recomputed controls can switch as a result.
     */
    private fun handleToggleValueChanging(key: String, value: Boolean) {
        val newItems = uiState.items.map { item ->
            when {
                item is ItemToggle && item.key == key -> {
                    item.copy(value = value)
                }

                else -> item
            }
        }

        uiState = uiState.copy(
            items = newItems,
            bottomControls = buildControls(newItems, uiState.bottomControls)
        )
        sendStateToUi(uiState)
    }

    /**
     * Maps the control's action to a flow step. NONE gives a control that does nothing when
     * clicked.
     */
    private fun handleControlClick(action: BottomControl) {
        when (action.action) {
            BDUIAction.NEXT -> handleNextStep()
            BDUIAction.NONE -> Unit
            BDUIAction.PUBLISH -> handlePublish()
            BDUIAction.SKIP -> handleSkipStep()
        }
    }

    /**
     * The skip is tracked before the request. The helper receives blankedForSkip copies of the
     * items, while uiState keeps the user's values. A network error shows a toast with the server
     * message or the generic description.
     */
    private fun handleSkipStep() {
        analytics.trackStepSkip(step = currentStep())
        handleNextAction(
            step = stepInfo?.step ?: step?.step,
            draftId = stepInfo?.draftId ?: step?.draftId,
            isEdiMode = stepInfo?.isEditMode.orDefault(),
            postAdRepository = repository,
            items = uiState.items.map { it.blankedForSkip() },
            dispatchers = dispatchers,
            onNetworkError = { message ->
                sendStateToUi(
                    Effect.ShowValidationErrorToast(
                        message
                        ?: resources.getString(R.string.common_error_description)
                    )
                )
            },
            navigate = { navigate(it) }
        )
    }

    private fun handlePublish() {
        // Ignore repeated publish requests while one is in flight.
        if (isPublishing) return
        // The flag is cleared only by onResultReady, so a publish that never reaches it blocks later
        // attempts.
        isPublishing = true
        // The draftId prefers stepInfo over the loaded step. Success closes the screen with the
        // new advert id, validation errors are spread over the fields by applyPublishErrors, and a
        // network error's message goes straight into a publish toast.
        publishAdvert(
            draftId = stepInfo?.draftId ?: step?.draftId,
            items = uiState.items,
            repository = repository,
            resources = resources,
            dispatchers = dispatchers,
            onResultReady = { isPublishing = false },
            onSuccess = { advertId ->
                analytics.trackPublishSuccess(advertId = advertId)
                sendStateToUi(Effect.CloseWithSuccessResult(advertId))
            },
            onValidationError = { errors ->
                analytics.trackStepError(step = currentStep(), type = PostAdErrorType.VALIDATION)
                applyPublishErrors(errors)
            },
            onNetworkError = { message ->
                analytics.trackStepError(step = currentStep(), type = PostAdErrorType.NETWORK)
                sendStateToUi(Effect.ShowPublishErrorToast(message))
            },
        )
    }

    /**
     * A condition holds only when its field has at least one item and every item grouped under
     * that valueKey is empty. Example: two items share the valueKey "price", so the condition
     * holds only while both are empty. A NONE operator or a field absent from the form never
     * disables.
     */
    private fun isConditionDisabled(
        condition: DisabledIf,
        grouped: Map<String, List<ViewTypeItem>>
    ): Boolean {

        if (condition.operator == DisableOperator.NONE) return false

        val field = condition.field
        val targets = grouped[field].orEmpty()
        if (targets.isEmpty()) return false

        return targets.all { item ->
            isEmptyValue(item)
        }
    }

    /**
     * Decides which values count as unfilled for disabledIf. Checkboxes and toggles count as empty
     * when off, and radios when their value is an empty string.
     */
    private fun isEmptyValue(viewItem: ViewTypeItem): Boolean {
        return when (viewItem) {
            is ItemTextInput ->
                viewItem.value.isNullOrBlank()

            is ItemNumberInput ->
                viewItem.value.isBlank()

            is ItemTextArea ->
                viewItem.value.isNullOrBlank()

            is ItemPicker ->
                viewItem.value.isNullOrBlank()

            is ItemPriceWithCurrency -> {
                // A blank price is still treated as filled when the free-price attribute is
                // selected, so a "free" ad can pass a rule that requires a price.
                viewItem.value.isBlank() && !viewItem.attributes.isFreePriceSelected()
            }

            is ItemRadio ->
                viewItem.value.isEmpty()

            is ItemCheckbox ->
                !viewItem.value

            is ItemToggle ->
                !viewItem.value

            // остальные — считаем что всегда заполнены
            else -> false
        }
    }

    /**
     * Creation contract whose input type matches the optional stepInfo constructor parameter.
     */
    interface Factory : BaseViewModelFactory<PostAdNextStepInfo?, PostAdBduiViewModel>
}
