/*
 * Contract the payment presenter drives. Its one-execution strategy runs each command once and
 * does not replay it when a view reattaches.
 */
package tj.somon.somontj.ui.payment

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.presentation.global.BaseMvpView

@StateStrategyType(OneExecutionStateStrategy::class)
interface BasePaymentView : BaseMvpView {

    fun openPersonalAdvert(advertId: Int, tariff: TariffEntity?, slug: String?)

    fun closeScreen()

    fun openPaymentScreen(advertId: Int, tariff: TariffEntity?, slug: String?)

    fun showProgress(show: Boolean)
}
