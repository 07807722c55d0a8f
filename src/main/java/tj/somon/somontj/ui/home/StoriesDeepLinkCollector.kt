/*
 * Handles stories deep links from a flow: null values are ignored; otherwise the link is consumed
 * in the view model first, then handed to the fragment.
 */
package tj.somon.somontj.ui.home

import kotlinx.coroutines.flow.FlowCollector

internal class StoriesDeepLinkCollector(
    private val fragment: HomeComposeFragment,
): FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val deepLink = value ?: return
        fragment.storiesViewerViewModel.consumeDeepLink()
        fragment.handleStoriesDeepLink(deepLink)
    }
}
