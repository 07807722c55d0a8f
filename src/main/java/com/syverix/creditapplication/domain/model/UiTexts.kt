/*
 * Groups the nullable text sets for each result and form screen, plus a number format.
 */
package com.syverix.creditapplication.domain.model

data class UiTexts(
    val screenCalculator: CalculatorTexts?,
    val screenContacts: ContactsTexts?,
    val screenSuccess: ResultScreenTexts?,
    val screenError: ErrorScreenTexts?,
    val screenDuplicate: ResultScreenTexts?,
    val numberFormat: NumberFormat?
)
