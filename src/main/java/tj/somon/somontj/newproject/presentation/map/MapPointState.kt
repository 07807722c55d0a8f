/*
 * The map screen's only state: the title is always present, and the location appears once the map
 * is ready.
 */
package tj.somon.somontj.newproject.presentation.map

import com.syverix.domain.common.Coordinates
import com.aldenex.base.BaseState

sealed class MapPointState(isSingleAction: Boolean) : BaseState(isSingleAction) {

    data class UiState(
        val title: String,
        val location: Coordinates? = null,
    ) : MapPointState(false)
}
