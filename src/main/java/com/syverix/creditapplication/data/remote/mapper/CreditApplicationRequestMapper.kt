/*
 * Builds the request body for sending a credit application by copying each domain field one-to-one
 * into the remote DTO.
 */
package com.syverix.creditapplication.data.remote.mapper

import com.syverix.creditapplication.data.remote.dto.CreditApplicationRequestDto
import com.syverix.creditapplication.domain.model.CreditApplicationRequest

class CreditApplicationRequestMapper {
    /**
     * Every value passes through unchanged, so any formatting or unit conversion must already be
     * done on the domain object.
     */
    fun toDto(domain: CreditApplicationRequest): CreditApplicationRequestDto {
        return CreditApplicationRequestDto(
            advertId = domain.advertId,
            loanCurrency = domain.loanCurrency,
            loanTerm = domain.loanTerm,
            loanRate = domain.loanRate,
            loanAmount = domain.loanAmount,
            prepayment = domain.prepayment,
            clientType = domain.clientType,
            clientName = domain.clientName,
            clientPhoneNumber = domain.clientPhoneNumber,
        )
    }
}
