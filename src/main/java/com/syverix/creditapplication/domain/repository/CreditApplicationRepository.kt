/*
 * Declares suspend calls that load a credit form for an advert and submit an application; both
 * take a bank code and an optional language, and each wraps its outcome in Result.
 */
package com.syverix.creditapplication.domain.repository

import com.syverix.creditapplication.domain.model.CreditApplicationRequest
import com.syverix.creditapplication.domain.model.CreditApplicationResult
import com.syverix.creditapplication.domain.model.CreditFormData

/**
 * Контракт репозитория заявки на кредит. Все API-методы привязаны к коду банка.
 */
interface CreditApplicationRepository {

    suspend fun getForm(
        bankCode: String,
        advertId: Int,
        lang: String? = null,
    ): Result<CreditFormData>

    suspend fun submitApplication(
        bankCode: String,
        request: CreditApplicationRequest,
        lang: String? = null,
    ): Result<CreditApplicationResult>
}
