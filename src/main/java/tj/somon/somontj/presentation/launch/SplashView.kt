package tj.somon.somontj.presentation.launch

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.presentation.global.BaseMvpView

/**
 * The splash screen under LaunchPresenter: it starts the app once the device checks pass.
 */
interface SplashView : BaseMvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startWorking()
}
