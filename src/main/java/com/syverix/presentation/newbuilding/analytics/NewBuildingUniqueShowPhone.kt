/*
 * Defines the UniqueShowPhone card event, which hands advert id, price, user id and the info list
 * to the shared new-building card event base.
 */
package com.syverix.presentation.newbuilding.analytics

import com.syverix.domain.newbuilding.card.NewBuildingInfo
import tj.somon.somontj.statistic.Event

class NewBuildingUniqueShowPhone(
        advertId: Long,
        price: String,
        userId: Int,
        override val info: List<NewBuildingInfo>
) : Event.NewBuildingCardCommonEvent("UniqueShowPhone", advertId, price, userId, info)
