/*
 * Groups the credit form's selectable options: currencies, allowed terms with a default,
 * prepayment percentage bounds and client types.
 */
package com.syverix.creditapplication.domain.model

import kotlinx.collections.immutable.ImmutableList

data class CreditConfig(
    val currencies: ImmutableList<Currency>,
    val terms: ImmutableList<Int>,
    val defaultTerm: Int,
    val prepayment: PrepaymentConfig,
    val clientTypes: ImmutableList<ClientType>
)
