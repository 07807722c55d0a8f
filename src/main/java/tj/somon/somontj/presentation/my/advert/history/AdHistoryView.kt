/*
 * Accepts a list of history items to show and toggles a progress indicator.
 */
package tj.somon.somontj.presentation.my.advert.history

import tj.somon.somontj.ui.personal.detail.HistoryItem

interface AdHistoryView {

    fun showHistory(aHistoryLog: List<HistoryItem>)

    fun showProgress()

    fun hideProgress()

}
