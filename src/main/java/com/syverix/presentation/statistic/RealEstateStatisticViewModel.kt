/*
 * Loads a property's statistics card for one advert and turns it into Groupie items for the
 * screen. Loading starts from init: a loading placeholder is sent first, then the repository
 * result replaces it either with built items or with a full-screen error whose reload action
 * repeats the same load. Only a successful response is stored in uiState, so the loading and error
 * lists are sent but never kept, and getDefaultScreenState returns the last successful content.
 * buildItems maps each card block to an item by its type.
 */
package com.syverix.presentation.statistic

import com.syverix.bazaraki.R
import com.syverix.coreui.items.CommonFullScreenErrorItem
import com.syverix.coreui.items.statistic.LoadingRealEstateStatisticItem
import com.syverix.coreui.items.statistic.RealEstateBaseStatisticBlockItem
import com.syverix.coreui.items.statistic.RealEstateHorizontalChartItem
import com.syverix.coreui.items.statistic.RealEstateLinearChartItem
import com.syverix.domain.newbuilding.statistic.RealEstateStatisticCard
import com.syverix.domain.newbuilding.statistic.StatisticBlockType
import com.syverix.repository.NewBuildingRepository
import com.aldenex.ResourcesProvider
import com.aldenex.base.BaseViewModel
import com.aldenex.coreui.items.statistic.RealEstateLastTransactionsItem
import com.xwray.groupie.Group

import io.reactivex.rxkotlin.subscribeBy

class RealEstateStatisticViewModel(
    private val advertId: Int,
    private val resources: ResourcesProvider,
    private val repository: NewBuildingRepository
) : BaseViewModel<Any, RealEstateStatisticState>() {

    /**
     * Last successfully loaded state; it starts with an empty title and no items.
     */
    private var uiState = RealEstateStatisticState.UiState()

    override fun getDefaultScreenState(): RealEstateStatisticState = uiState

    /**
     * Property initialisers and init blocks run in declaration order, so this block must stay
     * below uiState or the first load would read an uninitialised field.
     */
    init {
        loadStatistics(advertId)
    }

    fun loadStatistics(advertId: Int) {
        // The stored state is copied, so a title from an earlier successful load stays visible
        // while the placeholder replaces the items.
        sendStateToUi(uiState.copy(items = listOf(LoadingRealEstateStatisticItem)))

        // The error branch sends a copy without assigning uiState, and its reload action calls
        // this method again with the same advert id.
        connect(repository.getRealEstateStatisticCard(advertId).subscribeBy(
            onError = {
                sendStateToUi(
                    uiState.copy(
                        items = listOf(CommonFullScreenErrorItem(
                            description = resources.getString(R.string.common_error_description),
                            onReloadAction = { loadStatistics(advertId) }
                        ))
                    )
                )
            },
            onSuccess = { response ->
                uiState = uiState.copy(
                    title = response.title,
                    items = buildItems(response)
                )
                sendStateToUi(uiState)
            }
        ))
    }

    /**
     * Keeps the card's block order and adds at most one item per block; blocks of any other type
     * are skipped. For example, blocks [BASE_STATISTICS, LAST_TRANSACTIONS with a null table,
     * LINE_CHART] give two items: the base block and the line chart.
     */
    fun buildItems(card: RealEstateStatisticCard): List<Group> {
        val itemsToShow = mutableListOf<Group>()

        card.items.forEach { cardItem ->
            when (cardItem.type) {
                StatisticBlockType.BASE_STATISTICS -> {
                    itemsToShow.add(
                        RealEstateBaseStatisticBlockItem(
                            block = cardItem
                        )
                    )
                }

                StatisticBlockType.HORIZONTAL_CHART -> {
                    itemsToShow.add(
                        RealEstateHorizontalChartItem(
                            block = cardItem
                        )
                    )
                }

                StatisticBlockType.LINE_CHART -> {
                    itemsToShow.add(
                        RealEstateLinearChartItem(
                            block = cardItem
                        )
                    )
                }

                StatisticBlockType.LAST_TRANSACTIONS -> {
                    // Transactions are shown only when the block carries a table; without one the
                    // block adds nothing.
                    cardItem.table?.let {
                        itemsToShow.add(
                            RealEstateLastTransactionsItem(
                                title = cardItem.title,
                                table = it
                            )
                        )
                    }
                }

                else -> {}
            }
        }

        return itemsToShow
    }

    /**
     * Builds a view model for the given advert id, which starts loading as soon as it is
     * constructed.
     */
    interface Factory {
        fun create(
            advertId: Int
        ): RealEstateStatisticViewModel
    }
}
