/*
 * Runs a two-step credit application screen. It loads a form from the repository, lets the user
 * pick currency, term and prepayment on a calculator step, then client type, name and phone on a
 * contacts step, and submits the application. UI events enter through onEvent, and every handler
 * writes an immutable copy of CreditApplicationState into one StateFlow. One-off navigation goes
 * out through the effect flow. A shared CoroutineExceptionHandler turns any uncaught failure in
 * the launched coroutines into either a form-loading error or a visible error result, depending on
 * whether the form was still loading.
 */
package com.syverix.creditapplication.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syverix.creditapplication.domain.model.ClientType
import com.syverix.creditapplication.domain.model.Currency
import com.syverix.creditapplication.domain.model.CreditApplicationRequest
import com.syverix.creditapplication.domain.repository.CreditApplicationRepository
import com.syverix.creditapplication.domain.usecase.CalculateMonthlyPaymentUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * bankCode and lang are passed to every repository call. advertId is used only to fetch the form;
 * submission takes the advert id from the loaded form instead. The monthly-payment use case is
 * invoked like a function, so a test can inject its own instance.
 */
class CreditApplicationViewModel(
    private val repository: CreditApplicationRepository,
    val strings: CreditApplicationStrings,
    private val bankCode: String,
    private val advertId: Int,
    private val lang: String? = null,
    private val calculateMonthlyPayment: CalculateMonthlyPaymentUseCase = CalculateMonthlyPaymentUseCase(),
) : ViewModel() {

    /**
     * At start the state holds only the strings; step, loading flags, calculator and contacts take
     * CreditApplicationState defaults until loadForm fills them.
     */
    private val _state = MutableStateFlow(CreditApplicationState(strings = strings))
    internal val state: StateFlow<CreditApplicationState> = _state.asStateFlow()

    /**
     * Created with no replay and no extra buffer, so an effect emitted while nothing collects is
     * dropped, and emit suspends until current collectors take it.
     */
    private val _effect = MutableSharedFlow<CreditApplicationEffect>()
    val effect: SharedFlow<CreditApplicationEffect> = _effect.asSharedFlow()

    /**
     * Uses isFormLoading to tell where the failure happened. During form loading it shows the
     * loading-error state so RetryLoadForm can be offered. Otherwise it clears both loading flags
     * and shows an ERROR result whose message is the form's error subtitle, which is null when no
     * form has loaded.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        _state.update {
            if (it.loading.isFormLoading) {
                it.copy(loading = it.loading.copy(isFormLoading = false, hasLoadingError = true))
            } else {
                val subtitle = it.formData?.uiTexts?.screenError?.subtitle
                it.copy(
                    loading = it.loading.copy(isFormLoading = false, isSubmitting = false),
                    result = ResultState(visible = true, type = ResultType.ERROR, errorMessage = subtitle)
                )
            }
        }
    }

    /**
     * LoadForm and RetryLoadForm run the same path. Close always leaves the screen, while
     * NavigateBack first steps back from contacts to the calculator.
     */
    internal fun onEvent(event: CreditApplicationEvent) {
        when (event) {
            is CreditApplicationEvent.LoadForm -> loadForm()
            is CreditApplicationEvent.RetryLoadForm -> loadForm()
            is CreditApplicationEvent.SelectCurrency -> selectCurrency(event.currency)
            is CreditApplicationEvent.SelectTerm -> selectTerm(event.term)
            is CreditApplicationEvent.ChangePrepayment -> changePrepayment(event.text)
            is CreditApplicationEvent.Continue -> onContinue()
            is CreditApplicationEvent.ChangeClientType -> changeClientType(event.clientType)
            is CreditApplicationEvent.ChangeName -> changeName(event.name)
            is CreditApplicationEvent.ChangePhone -> changePhone(event.phone)
            is CreditApplicationEvent.Submit -> submit()
            is CreditApplicationEvent.DismissResult -> dismissResult()
            is CreditApplicationEvent.NavigateBack -> onNavigateBack()
            is CreditApplicationEvent.Close -> {
                viewModelScope.launch(exceptionHandler) { _effect.emit(CreditApplicationEffect.NavigateBack) }
            }
        }
    }

    // region Handlers

    private fun loadForm() {
        // Clears any earlier loading error before the request, so a retry shows loading instead of
        // the old error.
        _state.update { it.copy(loading = it.loading.copy(isFormLoading = true, hasLoadingError = false)) }
        viewModelScope.launch(exceptionHandler) {
            // getForm returns a Result; a failure only sets hasLoadingError, and exceptions thrown
            // outside the Result reach exceptionHandler.
            repository.getForm(bankCode, advertId, lang).onSuccess { form ->
                if (!form.canApply) {
                    // When the form says the user cannot apply, it is stored but the calculator
                    // keeps its defaults, and the DUPLICATE result is shown at once.
                    _state.update {
                        it.copy(
                            loading = it.loading.copy(isFormLoading = false),
                            formData = form,
                            result = ResultState(visible = true, type = ResultType.DUPLICATE)
                        )
                    }
                } else {
                    // Picks the currency flagged as default, else the first listed one, else null.
                    // A null currency later gives rate 0 and leaves the price unconverted.
                    val defaultCurrency = form.config?.currencies?.firstOrNull { it.isDefault }
                        ?: form.config?.currencies?.firstOrNull()
                    val defaultTerm = form.config?.defaultTerm ?: 0
                    // Example: advert price 12,000,000 and exchangeRate 12,000 give 1,000; the
                    // default 20% prepayment is then 200.0.
                    val price = convertPrice(form.advert?.price ?: 0.0, defaultCurrency)
                    val defaultPct = form.config?.prepayment?.defaultPercent ?: 20
                    val prepaymentAmount = price * defaultPct / 100.0
                    val defaultClientType = form.config?.clientTypes?.firstOrNull { it.isDefault }
                        ?: form.config?.clientTypes?.firstOrNull()
                    // The annual rate comes from the selected currency and the term from config;
                    // both fall back to 0 when missing.
                    val monthly = calculateMonthlyPayment(price, prepaymentAmount, defaultCurrency?.rate ?: 0, defaultTerm)

                    _state.update {
                        it.copy(
                            loading = it.loading.copy(isFormLoading = false),
                            formData = form,
                            calculator = CalculatorState(
                                selectedCurrency = defaultCurrency,
                                selectedTerm = defaultTerm,
                                prepaymentText = formatRawPrepaymentValue(prepaymentAmount),
                                prepaymentAmount = prepaymentAmount,
                                monthlyPayment = monthly,
                                priceInSelectedCurrency = price,
                            ),
                            contacts = ContactsState(
                                selectedClientType = defaultClientType,
                            ),
                        )
                    }
                }
            }.onFailure {
                _state.update {
                    it.copy(loading = it.loading.copy(isFormLoading = false, hasLoadingError = true))
                }
            }
        }
    }

    /**
     * Switching currency recomputes the price from the raw advert price, not from the previous
     * converted price. It also resets the prepayment to the default percent, discarding any amount
     * the user typed, and clears the prepayment error.
     */
    private fun selectCurrency(currency: Currency) {
        _state.update { current ->
            val rawPrice = current.formData?.advert?.price ?: 0.0
            val newPrice = convertPrice(rawPrice, currency)
            val defaultPct = current.formData?.config?.prepayment?.defaultPercent ?: 20
            val newAmount = newPrice * defaultPct / 100.0
            current.copy(
                calculator = current.calculator.copy(
                    selectedCurrency = currency,
                    prepaymentText = formatRawPrepaymentValue(newAmount),
                    prepaymentAmount = newAmount,
                    priceInSelectedCurrency = newPrice,
                    prepaymentError = null,
                    monthlyPayment = calculateMonthlyPayment(
                        price = newPrice,
                        prepayment = newAmount,
                        annualRate = currency.rate,
                        termMonths = current.calculator.selectedTerm
                    )
                )
            )
        }
    }

    /**
     * Only the term changes; the stored converted price and prepayment are reused, so the user's
     * typed prepayment survives.
     */
    private fun selectTerm(term: Int) {
        _state.update { current ->
            val monthly = calculateMonthlyPayment(
                price = current.calculator.priceInSelectedCurrency,
                prepayment = current.calculator.prepaymentAmount,
                annualRate = current.calculator.selectedCurrency?.rate ?: 0,
                termMonths = term
            )
            current.copy(
                calculator = current.calculator.copy(
                    selectedTerm = term,
                    monthlyPayment = monthly
                )
            )
        }
    }

    /**
     * Example: input "1 2a3" becomes "123" and amount 123.0; empty input gives amount 0.0. Inputs
     * over 15 digits leave the state untouched, so the field keeps its previous value. Up to 15
     * digits every whole number converts to a Double exactly.
     */
    private fun changePrepayment(text: String) {
        // Keep digits only; longer inputs are ignored
        val digits = text.filter { it.isDigit() }
        if (digits.length > 15) return
        val amount = digits.toDoubleOrNull()
            ?.coerceAtLeast(0.0)
            ?: 0.0
        // The text keeps the bare digits with no grouping, while loadForm and selectCurrency write
        // truncated whole numbers.
        val formatted = digits
        _state.update { current ->
            val monthly = calculateMonthlyPayment(
                price = current.calculator.priceInSelectedCurrency,
                prepayment = amount,
                annualRate = current.calculator.selectedCurrency?.rate ?: 0,
                termMonths = current.calculator.selectedTerm
            )
            current.copy(
                calculator = current.calculator.copy(
                    prepaymentText = formatted,
                    prepaymentAmount = amount,
                    prepaymentError = null,
                    monthlyPayment = monthly
                )
            )
        }
    }

    /**
     * Reads a snapshot, then writes either an error or the step change. Example: price 1,000 and
     * minPercent 30 give minAmount 300.0; a prepayment of 250 sets the error and the step stays on
     * the calculator. Only the minimum is checked here.
     */
    private fun onContinue() {
        val s = _state.value
        val minPct = s.formData?.config?.prepayment?.minPercent ?: 20
        val minAmount = s.calculator.priceInSelectedCurrency * minPct / 100.0

        if (s.calculator.prepaymentAmount < minAmount) {
            // The server-provided message wins; the built-in text is used only when the form has
            // no such message.
            val error = s.formData?.validation?.prepayment?.errorMin
                ?: "Minimum ${minPct}%"
            _state.update { it.copy(calculator = it.calculator.copy(prepaymentError = error)) }
        } else {
            _state.update { it.copy(currentStep = Step.CONTACTS) }
        }
    }

    private fun changeClientType(clientType: ClientType) {
        _state.update { it.copy(contacts = it.contacts.copy(selectedClientType = clientType)) }
    }

    private fun changeName(name: String) {
        _state.update { it.copy(contacts = it.contacts.copy(clientName = name, clientNameError = null)) }
    }

    /**
     * Only digits are stored; the mask prefix is added later by buildFullPhone during submit.
     */
    private fun changePhone(phone: String) {
        val digits = phone.filter { it.isDigit() }
        _state.update { it.copy(contacts = it.contacts.copy(clientPhone = digits, clientPhoneError = null)) }
    }

    /**
     * Validates the name and phone against the form's rules first. The request is sent only when
     * both pass; otherwise the errors are written to the contacts state and nothing is launched.
     */
    private fun submit() {
        val s = _state.value
        val v = s.formData?.validation

        var nameError: String? = null
        val trimmedName = s.contacts.clientName.trim()
        // Checks run in order, and only the first failure is kept. An empty name that is not
        // required can still get errorMin when minLength is above 0. Without validation rules
        // there is no check at all.
        v?.clientName?.let { rules ->
            if (rules.required && trimmedName.isEmpty()) nameError = rules.errorRequired
            else if (trimmedName.length < rules.minLength) nameError = rules.errorMin
            else if (trimmedName.length > rules.maxLength) nameError = rules.errorMax
        }

        var phoneError: String? = null
        val rawPhone = s.contacts.clientPhone.trim()
        val mask = s.formData?.uiTexts?.screenContacts?.phoneMask
        // Example: mask "+7 XXX XXX" and digits "9001234567" give "+79001234567". The regex is
        // matched against this full string, not the raw digits.
        val fullPhone = buildFullPhone(mask, rawPhone)
        v?.clientPhoneNumber?.let { rules ->
            phoneError = when {
                rules.required && rawPhone.isEmpty() -> rules.errorRequired
                // With no pattern, return@let leaves the lambda before the assignment, so
                // phoneError stays null and only the required check applies. matches needs the
                // whole string to fit the pattern.
                !fullPhone.matches(Regex(rules.pattern ?: return@let)) -> rules.errorFormat
                else -> null
            }
        }

        if (nameError == null && phoneError == null) {
            // The flag is set before launching. The request is built from snapshot s, taken when
            // submit was called, so edits made meanwhile are not sent.
            _state.update { it.copy(loading = it.loading.copy(isSubmitting = true)) }

            viewModelScope.launch(exceptionHandler) {
                // loanAmount is price minus prepayment in the selected currency. For example,
                // 1,000 - 300 gives 700.0. A missing client type is sent as an empty string, and a
                // missing currency as id 0 and rate 0.
                repository.submitApplication(
                    bankCode = bankCode,
                    request = CreditApplicationRequest(
                        advertId = s.formData?.advert?.id ?: 0,
                        loanCurrency = s.calculator.selectedCurrency?.id ?: 0,
                        loanTerm = s.calculator.selectedTerm,
                        loanRate = s.calculator.selectedCurrency?.rate ?: 0,
                        loanAmount = s.calculator.priceInSelectedCurrency - s.calculator.prepaymentAmount,
                        prepayment = s.calculator.prepaymentAmount,
                        clientType = s.contacts.selectedClientType?.id ?: "",
                        clientName = trimmedName,
                        clientPhoneNumber = fullPhone,
                    ),
                    lang = lang
                ).onSuccess { result ->
                    var hasAmountError = false
                    var calcError: String? = null

                    // Server errors under "prepayment" or "loan_amount" send the user back to the
                    // calculator step. The first prepayment message wins over the loan amount one.
                    if (result is com.syverix.creditapplication.domain.model.CreditApplicationResult.ValidationError) {
                        hasAmountError = result.errors.containsKey("prepayment") ||
                                result.errors.containsKey("loan_amount")
                        calcError = (result.errors["prepayment"]?.firstOrNull())
                            ?: (result.errors["loan_amount"]?.firstOrNull())
                    }

                    // CanNotApply is shown as DUPLICATE. ValidationError hides the dialog but
                    // keeps the server errors in the result. Contact errors are replaced from
                    // "client_name" and "client_phone_number", which also clears any field the
                    // server did not flag.
                    _state.update { current ->
                        current.copy(
                            loading = current.loading.copy(isSubmitting = false),
                            currentStep = if (hasAmountError) Step.CALCULATOR else current.currentStep,
                            result = when (result) {
                                is com.syverix.creditapplication.domain.model.CreditApplicationResult.Success ->
                                    ResultState(visible = true, type = ResultType.SUCCESS)
                                is com.syverix.creditapplication.domain.model.CreditApplicationResult.Duplicate ->
                                    ResultState(visible = true, type = ResultType.DUPLICATE)
                                is com.syverix.creditapplication.domain.model.CreditApplicationResult.CanNotApply ->
                                    ResultState(visible = true, type = ResultType.DUPLICATE)
                                is com.syverix.creditapplication.domain.model.CreditApplicationResult.ValidationError ->
                                    ResultState(visible = false, type = ResultType.NONE, serverErrors = result.errors)
                                is com.syverix.creditapplication.domain.model.CreditApplicationResult.BankError ->
                                    ResultState(visible = true, type = ResultType.ERROR, errorMessage = result.message)
                                is com.syverix.creditapplication.domain.model.CreditApplicationResult.ServerError ->
                                    ResultState(visible = true, type = ResultType.ERROR, errorMessage = result.message)
                            },
                            calculator = if (calcError != null) {
                                current.calculator.copy(prepaymentError = calcError)
                            } else {
                                current.calculator
                            },
                            contacts = if (result is com.syverix.creditapplication.domain.model.CreditApplicationResult.ValidationError) {
                                current.contacts.copy(
                                    clientNameError = result.errors["client_name"]?.firstOrNull(),
                                    clientPhoneError = result.errors["client_phone_number"]?.firstOrNull()
                                )
                            } else {
                                current.contacts
                            },
                        )
                    }
                }.onFailure { throwable ->
                    _state.update {
                        // The throwable's message may be null, so the error result can carry no
                        // text.
                        it.copy(
                            loading = it.loading.copy(isSubmitting = false),
                            result = ResultState(visible = true, type = ResultType.ERROR, errorMessage = throwable.message)
                        )
                    }
                }
            }
        } else {
            // Both fields are written, so a field that now passes loses its earlier error.
            _state.update {
                it.copy(
                    contacts = it.contacts.copy(
                        clientNameError = nameError,
                        clientPhoneError = phoneError
                    )
                )
            }
        }
    }

    private fun dismissResult() {
        // Type and formData presence are read before the result is reset, since the branch below
        // depends on the result being dismissed.
        val type = _state.value.result.type
        val hasFormData = _state.value.formData != null
        _state.update { it.copy(result = ResultState()) }
        // Leave the screen after a final result, or after an error when there is no form to return to
        when (type) {
            ResultType.SUCCESS, ResultType.DUPLICATE -> {
                viewModelScope.launch(exceptionHandler) {
                    _effect.emit(CreditApplicationEffect.NavigateBack)
                }
            }
            ResultType.ERROR -> {
                if (!hasFormData) {
                    viewModelScope.launch(exceptionHandler) {
                        _effect.emit(CreditApplicationEffect.NavigateBack)
                    }
                }
            }
            // A dismissed validation result only clears the dialog and keeps the user on the
            // current step.
            ResultType.NONE -> {}
        }
    }

    private fun onNavigateBack() {
        // From contacts, back returns to the calculator without navigating; from any other step
        // the screen is left.
        if (_state.value.currentStep == Step.CONTACTS) {
            _state.update { it.copy(currentStep = Step.CALCULATOR) }
        } else {
            viewModelScope.launch(exceptionHandler) {
                _effect.emit(CreditApplicationEffect.NavigateBack)
            }
        }
    }

    // endregion

    // region Helpers

    private fun convertPrice(price: Double, currency: Currency?): Double {
        // A missing, zero or negative exchange rate returns the price unchanged instead of
        // dividing by it.
        val rate = currency?.exchangeRate
        return if (rate != null && rate > 0.0) price / rate else price
    }

    private fun formatRawPrepaymentValue(value: Double): String {
        // toLong truncates toward zero. For example, 199.9 shows as "199" while prepaymentAmount
        // keeps 199.9 until the user edits the field.
        return value.toLong().toString()
    }

    // Mask prefix up to the first 'X' placeholder, without spaces, followed by the entered digits
    private fun buildFullPhone(mask: String?, digits: String): String {
        if (mask == null) return digits
        val xIndex = mask.indexOf('X')
        // A null mask or a mask without 'X' yields the digits alone. Only spaces are removed from
        // the prefix, so "+7 (XXX)" gives "+7(" before the digits.
        if (xIndex < 0) return digits
        val prefix = mask.substring(0, xIndex)
        return prefix.replace(" ", "") + digits
    }

    // endregion
}
