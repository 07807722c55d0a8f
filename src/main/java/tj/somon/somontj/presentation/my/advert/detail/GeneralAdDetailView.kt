/*
 * Screen contract for one of the user's own adverts, covering progress, errors, dialogs and
 * navigation to edit, promote or show it; switchToDetail and switchToHistory return the sub-view
 * now on screen for the caller to drive.
 */
package tj.somon.somontj.presentation.my.advert.detail

import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.presentation.my.advert.history.AdHistoryView

interface GeneralAdDetailView {

    fun showTopView(aAdId: Int, aExtentTop: Boolean)

    fun finish()

    fun showAdNotFound(aAdId: Int)

    fun showError(aMessage: String)

    fun showHeader(aMyAdvert: MyAdvert)

    fun showProgress()

    fun hideProgress()

    fun showProgress(isShow: Boolean)

    fun switchToDetail(): AdDetailView

    fun switchToHistory(aAnimate: Boolean): AdHistoryView

    fun showDeleteError(aMessage: String)

    fun showMessageConfirmationDialog(aDayStr: String, aCallback: Callback)

    fun startPaidRiseIntent(aAdId: Int)

    fun back()

    fun showRestoreError(aMessage: String)

    fun editAd(aAdId: Int, aActivateAd: Boolean)

    fun showAd(aAdId: Int)

    fun showFreeRiseActivity(aAdId: Int)

    fun showPaid(aAdId: Int)

    /**
     * The operator invoke lets a held callback be called simply as callback().
     */
    interface Callback {
        operator fun invoke()
    }
}
