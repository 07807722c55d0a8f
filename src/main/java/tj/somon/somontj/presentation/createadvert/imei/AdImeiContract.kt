/*
 * Declares what the IMEI step of advert creation exchanges between presenter and view; view
 * commands use the one-execution strategy.
 */
package tj.somon.somontj.presentation.createadvert.imei

import moxy.viewstate.strategy.alias.OneExecution
import tj.somon.somontj.presentation.createadvert.base.IAdBasePresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView

interface AdImeiContract {
    @OneExecution
    interface View : IBaseAdView {

        fun bindImei(imei: String?)

        fun isValidImei(isValid: Boolean)
    }

    interface Presenter : IAdBasePresenter
}
