/*
 * Declares the navigation destinations for the seller card as a closed set: one argument-free main
 * destination plus four destinations, each carrying a parameter object that is serialized with the
 * route.
 */
package com.syverix.seller.card.internal.presentation.navigation

import com.syverix.storybook.modal.singleselect.sorting.SortingParams
import kotlinx.serialization.Serializable

/**
 * Every subtype and its params type must also be serializable for the sealed hierarchy to encode.
 */
@Serializable
sealed interface SellerCardRoute {

    @Serializable
    data object Main : SellerCardRoute

    @Serializable
    data class RangeSheet(val params: RangeParams) : SellerCardRoute

    @Serializable
    data class SortingSheet(val params: SortingParams) : SellerCardRoute

    @Serializable
    data class SingleChoiceSheet(val params: SingleChoiceParams) : SellerCardRoute

    @Serializable
    data class MultiChoiceSheet(val params: MultiChoiceParams) : SellerCardRoute
}
