/*
 * Parcelable pair of an advert id and optional coordinates, carried together as one domain model.
 */
package com.syverix.presentation.simulardeals

import com.syverix.domain.common.Coordinates
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
class SimilarDealsInfo(
    val advertId: Int,
    val coordinates: Coordinates?
): DomainModel
