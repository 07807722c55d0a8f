/*
 * Defines everything a personal ad card screen can emit, all under one base type: a full `UiState`
 * snapshot and a set of per-action effect classes. Each subclass passes an `isSingleEventAction`
 * flag to `BaseState`. `UiState` and `OpenQuickFix` pass false, and every other effect keeps the
 * default true. The effect classes sit inside `Effect` but extend `PersonalAdCardState`, not
 * `Effect`, so the interface only groups them by name.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import com.syverix.sellercabinet.domain.model.myads.ListingScore
import com.syverix.sellercabinet.domain.model.promotion.WalletService
import com.aldenex.base.BaseState
import tj.somon.somontj.domain.entity.HistoryLog
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.domain.remote.WaitingTransaction
import tj.somon.somontj.model.Placement
import java.util.Date

/**
 * The flag defaults to true, so any subclass that passes nothing is marked as a single event.
 */
abstract class PersonalAdCardState(isSingleEventAction: Boolean = true) : BaseState(isSingleEventAction) {
    /**
     * Every field has a default, so `UiState()` is an empty card: `advertId` -1 stands for no
     * advert, and counts and strings start at zero or empty. The button lists are nullable but
     * default to empty lists, so null and empty stay distinct values.
     */
    data class UiState(
        val advertId: Int = -1,
        val needShowHistory: Boolean = false,
        val tariffEntity: TariffEntity? = null,
        val slug: String? = null,
        val followingLifting: Date? = null,
        val advertImageUrl: String? = null,
        val isLoading: Boolean = false,
        val isLoadingError: Boolean = false,
        val price: PersonalAdCardViewModel.PriceData? = null,
        val title: String = "",
        val location: String = "",
        val status: String = "",
        val salary: String = "",
        val currency: String = "",
        val statusCode: Int = 0,
        val viewsCount: Int = 0,
        val phoneViewCount: Int = 0,
        val favoriteCount: Int = 0,
        val isDeletedAdvert: Boolean = false,
        val advertHistory: List<HistoryLog> = emptyList(),
        val waitingTransaction: List<WaitingTransaction>? = null,
        val placements: List<Placement>? = null,
        val isJob: Boolean = false,
        val category: String = "",
        val publicationDate: Date? = null,
        val phone: String = "",
        val email: String = "",
        val topButtons: List<ActionButtonModel>? = emptyList(),
        val middleButtons: List<ActionButtonModel>? = emptyList(),
        val ownAdScore: ListingScore? = null,
        val scoreUiTexts: Map<String, String> = emptyMap(),
        val scorePaywallOptions: List<WalletService> = emptyList(),
    ) : PersonalAdCardState(isSingleEventAction = false)

    interface Effect {
        data class ShowFreeRise(val advertId: Int) : PersonalAdCardState()

        data class ShowPaidRise(val advertId: Int) : PersonalAdCardState()

        data class ShowTop(val advertId: Int) : PersonalAdCardState()

        data class HideAdvert(val advertId: Int) : PersonalAdCardState()

        data class ShowAdvert(val advertId: Int) : PersonalAdCardState()

        data class DeleteAdvert(val advertId: Int) : PersonalAdCardState()

        data class ShowStatistics(val advertId: Int, val title: String) : PersonalAdCardState()

        data class ShowPaid(val advertId: Int) : PersonalAdCardState()

        data class EditAdvert(
            val advertId: Int,
            val needActivateAdvert: Boolean,
        ) : PersonalAdCardState()

        data object Back : PersonalAdCardState()

        /**
         * The items, texts and paywall options travel as JSON strings rather than as the
         * `ListingScore`, map and list held in `UiState`.
         */
        data class OpenScoreRecommendations(
            val advertId: Int,
            val itemsJson: String,
            val uiTextsJson: String,
            val paywallOptionsJson: String,
        ) : PersonalAdCardState()

        /**
         * This is the only effect that passes false, the same flag value as `UiState`.
         * `recommendationJson` may be null, but `uiTextsJson` may not.
         */
        data class OpenQuickFix(
            val advertId: Int,
            val fixKey: String,
            val recommendationJson: String?,
            val uiTextsJson: String,
        ) : PersonalAdCardState(isSingleEventAction = false)
    }
}
