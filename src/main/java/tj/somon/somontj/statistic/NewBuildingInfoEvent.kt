package tj.somon.somontj.statistic

import com.syverix.domain.newbuilding.card.NewBuildingInfo

/**
 * Event that carries a list of [NewBuildingInfo].
 */
internal interface NewBuildingInfoEvent {
    /**
     * The new-building entries attached to the event, in list order.
     */
    val info: List<NewBuildingInfo>
}
