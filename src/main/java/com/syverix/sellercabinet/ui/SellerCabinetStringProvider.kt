/*
 * Declares the translated strings the cabinet module reads for sheet errors, the promotion success
 * message and loading errors, and implementations supply each value.
 */
package com.syverix.sellercabinet.ui

/**
 * Интерфейс для предоставления переведённых строк модулю кабинета.
 */
@Deprecated("Используется только для совместимости.")
interface SellerCabinetStringProvider {
    val sheetErrorTitle: String
    val sheetErrorMessage: String
    val sheetErrorCancel: String
    val sheetErrorRetry: String
    val promotionAppliedSuccess: String
    val loadingErrorTitle: String
    val loadingErrorDescription: String
    val loadingErrorRetry: String
}
