package com.syverix.creditapplication.data.remote.mapper

import com.syverix.creditapplication.data.remote.dto.AdvertDto
import com.syverix.creditapplication.data.remote.dto.ClientTypeDto
import com.syverix.creditapplication.data.remote.dto.CreditConfigDto
import com.syverix.creditapplication.data.remote.dto.CreditFormResponseDto
import com.syverix.creditapplication.data.remote.dto.CurrencyDto
import com.syverix.creditapplication.data.remote.dto.ExistingApplicationDto
import com.syverix.creditapplication.data.remote.dto.UiTextsDto
import com.syverix.creditapplication.data.remote.dto.ValidationRulesDto
import com.syverix.creditapplication.domain.model.Advert
import com.syverix.creditapplication.domain.model.CalculatorTexts
import com.syverix.creditapplication.domain.model.ClientType
import com.syverix.creditapplication.domain.model.ContactsTexts
import com.syverix.creditapplication.domain.model.CreditConfig
import com.syverix.creditapplication.domain.model.CreditFormData
import com.syverix.creditapplication.domain.model.Currency
import com.syverix.creditapplication.domain.model.ErrorScreenTexts
import com.syverix.creditapplication.domain.model.ExistingApplication
import com.syverix.creditapplication.domain.model.FieldValidation
import com.syverix.creditapplication.domain.model.NumberFormat
import com.syverix.creditapplication.domain.model.PhoneValidation
import com.syverix.creditapplication.domain.model.PrepaymentConfig
import com.syverix.creditapplication.domain.model.PrepaymentValidation
import com.syverix.creditapplication.domain.model.ResultScreenTexts
import com.syverix.creditapplication.domain.model.UiTexts
import com.syverix.creditapplication.domain.model.ValidationRules
import kotlinx.collections.immutable.toImmutableList

/**
 * Holds no state, so one instance can be reused for any number of responses. The extension
 * functions are declared as members, so outside this class they are only callable within a
 * CreditFormMapper scope, such as with(mapper).
 */
class CreditFormMapper {

    /**
     * Each of the five sections uses a safe call. A response with canApply set but no advert, for
     * example, yields a CreditFormData whose advert is null while the other sections are still
     * mapped.
     */
    fun toDomain(dto: CreditFormResponseDto): CreditFormData {
        return CreditFormData(
            canApply = dto.canApply,
            existingApplication = dto.existingApplication?.mapExistingApplication(),
            advert = dto.advert?.mapAdvert(),
            config = dto.config?.mapConfig(),
            uiTexts = dto.uiTexts?.mapUiTexts(),
            validation = dto.validation?.mapValidation(),
        )
    }

    /**
     * Copies the id, creation value and status of an application the server reports as already
     * existing.
     */
    fun ExistingApplicationDto.mapExistingApplication() = ExistingApplication(
        id = id,
        created = created,
        status = status,
    )

    /**
     * Copies the advert's identity, title, price, currency and fuel type as received, with no
     * price formatting.
     */
    fun AdvertDto.mapAdvert() = Advert(
        id = id,
        title = title,
        price = price,
        currency = currency,
        fuelType = fuelType,
    )

    /**
     * Element order from the server is kept in currencies, terms and clientTypes. Each list is
     * copied into an immutable list, so domain code cannot change the list it receives. The nested
     * prepayment block is rebuilt as a PrepaymentConfig with the same three percentages.
     */
    fun CreditConfigDto.mapConfig() = CreditConfig(
        currencies = currencies.map { it.mapCurrency() }.toImmutableList(),
        terms = terms.toImmutableList(),
        defaultTerm = defaultTerm,
        prepayment = PrepaymentConfig(
            minPercent = prepayment.minPercent,
            maxPercent = prepayment.maxPercent,
            defaultPercent = prepayment.defaultPercent,
        ),
        clientTypes = clientTypes.map { it.mapClientType() }.toImmutableList(),
    )

    /**
     * Both rate and exchangeRate are carried over untouched, and so is the isDefault flag used to
     * pick an initial currency.
     */
    fun CurrencyDto.mapCurrency() = Currency(
        id = id,
        code = code,
        name = name,
        symbol = symbol,
        rate = rate,
        isDefault = isDefault,
        exchangeRate = exchangeRate,
    )

    fun ClientTypeDto.mapClientType() = ClientType(
        id = id,
        name = name,
        isDefault = isDefault,
    )

    /**
     * Each screen's text block is optional on its own. Only the blocks the server sends are built,
     * so a response carrying only calculator texts leaves the other four screens and the number
     * format null.
     */
    fun UiTextsDto.mapUiTexts() = UiTexts(
        screenCalculator = screenCalculator?.let {
            CalculatorTexts(
                title = it.title,
                monthlyPaymentLabel = it.monthlyPaymentLabel,
                currencyLabel = it.currencyLabel,
                termLabel = it.termLabel,
                termSuffix = it.termSuffix,
                prepaymentLabel = it.prepaymentLabel,
                prepaymentHint = it.prepaymentHint,
                prepaymentHelperText = it.prepaymentHelperText,
                buttonContinue = it.buttonContinue,
            )
        },
        screenContacts = screenContacts?.let {
            ContactsTexts(
                title = it.title,
                backButton = it.backButton,
                clientTypeLabel = it.clientTypeLabel,
                nameLabel = it.nameLabel,
                namePlaceholder = it.namePlaceholder,
                phoneLabel = it.phoneLabel,
                phonePlaceholder = it.phonePlaceholder,
                phoneMask = it.phoneMask,
                disclaimer = it.disclaimer,
                buttonSubmit = it.buttonSubmit,
                buttonLoading = it.buttonLoading,
            )
        },
        screenSuccess = screenSuccess?.let {
            ResultScreenTexts(
                icon = it.icon,
                title = it.title,
                subtitle = it.subtitle,
                button = it.button,
            )
        },
        screenError = screenError?.let {
            ErrorScreenTexts(
                icon = it.icon,
                title = it.title,
                subtitle = it.subtitle,
                buttonClose = it.buttonClose,
            )
        },
        screenDuplicate = screenDuplicate?.let {
            ResultScreenTexts(
                icon = it.icon,
                title = it.title,
                subtitle = it.subtitle,
                button = it.button,
            )
        },
        numberFormat = numberFormat?.let {
            NumberFormat(
                thousandsSeparator = it.thousandsSeparator,
                decimalSeparator = it.decimalSeparator,
                decimalPlaces = it.decimalPlaces,
            )
        },
    )

    /**
     * The three nested rule blocks are non-null in the DTO, so no safe calls are needed here.
     * Prepayment validation keeps only the minimum percent and its error text.
     */
    fun ValidationRulesDto.mapValidation() = ValidationRules(
        clientName = FieldValidation(
            minLength = clientName.minLength,
            maxLength = clientName.maxLength,
            required = clientName.required,
            errorRequired = clientName.errorRequired,
            errorMin = clientName.errorMin,
            errorMax = clientName.errorMax,
        ),
        clientPhoneNumber = PhoneValidation(
            pattern = clientPhoneNumber.pattern,
            required = clientPhoneNumber.required,
            errorRequired = clientPhoneNumber.errorRequired,
            errorFormat = clientPhoneNumber.errorFormat,
        ),
        prepayment = PrepaymentValidation(
            minPercent = prepayment.minPercent,
            errorMin = prepayment.errorMin,
        ),
    )
}
