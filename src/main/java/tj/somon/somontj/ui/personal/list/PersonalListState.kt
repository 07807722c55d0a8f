/*
 * Screen state for the personal adverts list: UiState holds the Groupie groups and a tab count,
 * while the types nested in Effect cover loading, reaching the list end, opening, sharing or
 * creating an ad, and scrolling up.
 */
package tj.somon.somontj.ui.personal.list

import com.aldenex.base.BaseState
import com.xwray.groupie.Group
import tj.somon.somontj.domain.entity.MyAdvert

sealed class PersonalListState(isSingleAction: Boolean = true) : BaseState(isSingleAction) {

    /**
     * This is the only subtype that passes isSingleAction as false; every Effect type keeps the
     * default of true.
     */
    data class UiState(val items: List<Group> = emptyList(), val tabCount: Int = 0) : PersonalListState(isSingleAction = false)

    sealed interface Effect {

        data class Loading(val isRefreshing: Boolean) : PersonalListState()
        data object EndOfListAchieved : PersonalListState()
        data class OpenAd(val id: Int) : PersonalListState()
        data class ShareChangedItem(val ad: MyAdvert) : PersonalListState()
        data object NewAd : PersonalListState()

        data object ScrollToTop : PersonalListState()
    }
}
