package com.syverix.presentation.newbuilding.bottomsheets

import com.syverix.domain.newbuilding.ListingSorting
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

/**
 * Свойства доступных значений сортировок + текущей выбранной сортировки
 */
@Parcelize
class SortingInfo(
    val sortingChoices: List<ListingSorting>,
) : DomainModel
