/*
 * Opens the full tech report screen for the advert in the given UI state and passes its advert id
 * as an intent extra.
 */
package tj.somon.somontj.ui.advertdetailredesign

import android.content.Context
import android.content.Intent
import tj.somon.somontj.ui.detail.FullTechReportActivity

internal class OpenFullTechReportAction(
    private val context: Context,
    private val state: AdvertDetailRedesignState.UiState,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(context, FullTechReportActivity::class.java)
        // The id comes from the state captured when the action was built.
        intent.putExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", state.advertId)
        context.startActivity(intent)
    }
}
