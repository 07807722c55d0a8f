/*
 * Lists the actions the home screen can handle, each carrying only the data that action needs.
 */
package tj.somon.somontj.ui.home

import com.syverix.usecase.DataRequest

sealed class HomeEvent {
    /**
     * When no request is given, it defaults to DataRequest.FRESH.
     */
    data class UpdateScreen(val request: DataRequest = DataRequest.FRESH): HomeEvent()
    data class StoriesDeepLink(val deepLink: String): HomeEvent()
    data class LoadTreeV2(val isNeedRecreate: Boolean = false): HomeEvent()
    data object FetchMoreItems : HomeEvent()
    data object OpenSearch : HomeEvent()
}
