/*
 * A nullable title and type pair, used as the action of RemoteAdvertReviewsEmptyItem.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

data class RemoteAdvertReviewsAction(
    val title: String? = null,
    val type: String? = null,
)
