/*
 * Keeps the map screen state for one MapPointInfo. It starts with the title only and adds the
 * stored location when the fragment reports MapIsReady. Back is turned into a back navigation
 * command.
 */
package tj.somon.somontj.newproject.presentation.map

import com.aldenex.base.BaseViewModel
import com.aldenex.base.NavigationCommand
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class MapPointViewModel @AssistedInject constructor(@Assisted private val info: MapPointInfo) : BaseViewModel<MapPointEvent, MapPointState>() {

    private var uiState: MapPointState.UiState = MapPointState.UiState(info.title)
    
    override fun getDefaultScreenState(): MapPointState = uiState

    override fun processUIEvent(event: MapPointEvent) {
        when(event) {
            MapPointEvent.Back -> navigate(NavigationCommand.Back)
            MapPointEvent.MapIsReady -> {
                // Holding the location back until this event means the fragment only gets
                // coordinates once it has a map to draw them on.
                uiState = uiState.copy(location = info.location)
                sendStateToUi(uiState)
            }
        }
    }

    /**
     * The info comes from the fragment arguments at run time, so it is passed through this factory
     * instead of being injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(info: MapPointInfo): MapPointViewModel
    }
}
