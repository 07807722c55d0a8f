/*
 * Records each PaymentCodeView call as a Moxy command and forwards it to every attached view. Each
 * override builds a command, passes it to viewCommands.beforeApply so its strategy can queue or
 * drop it, and returns early when no view is attached. Otherwise it calls each view directly and
 * then afterApply. When a view attaches later, queued commands are replayed through their apply
 * methods. Screen state such as the description, errors and countdown uses AddToEndSingleStrategy;
 * navigation, closing and progress use OneExecutionStateStrategy; showError uses SkipStrategy.
 */
package tj.somon.somontj.ui.payment.phone

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

import tj.somon.somontj.domain.entity.TariffEntity

class `PaymentCodeView$$State` : MvpViewState<PaymentCodeView>(), PaymentCodeView {
    override fun bindDescription(phone: String) {
        val command = BindDescriptionCommand(phone)
        // The command must reach beforeApply before the view check, so it is stored even when no
        // view is attached and can be replayed on attach.
        viewCommands.beforeApply(command)

        // With no view, the method returns before afterApply, so a queued command stays pending
        // until a view appears.
        if (hasNotView()) return

        for (view in views) {
            view.bindDescription(phone)
        }
        // afterApply lets the strategy clean up once views have run the command; for one-shot
        // strategies this removes it from the queue.
        viewCommands.afterApply(command)
    }

    override fun showFieldError(error: String) {
        val command = ShowFieldErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showFieldError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun handleSuccessResult() {
        val command = HandleSuccessResultCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.handleSuccessResult()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The latest enabled state replaces earlier ones under AddToEndSingleStrategy, so a reattached
     * view sees only the last value.
     */
    override fun enableSendBtn(isClickable: Boolean) {
        val command = EnableSendBtnCommand(isClickable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.enableSendBtn(isClickable)
        }
        viewCommands.afterApply(command)
    }

    override fun resendTimeComplete() {
        val command = ResendTimeCompleteCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.resendTimeComplete()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Called on each countdown tick; AddToEndSingleStrategy keeps only the newest time, so
     * reattaching does not replay every tick.
     */
    override fun updateCountDownTime(time: Long) {
        val command = UpdateCountDownTimeCommand(time)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateCountDownTime(time)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Progress is one-shot, so a reattached view is not shown an old progress state again once it
     * has been applied.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A navigation request raised while no view is attached stays queued and runs once when a view
     * attaches.
     */
    override fun openPaymentScreen(advertId: Int, tariff: TariffEntity?, slug: String?) {
        val command = OpenPaymentScreenCommand(advertId, tariff, slug)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openPaymentScreen(advertId, tariff, slug)
        }
        viewCommands.afterApply(command)
    }

    override fun openPersonalAdvert(advertId: Int, tariff: TariffEntity?, slug: String?) {
        val command = OpenPersonalAdvertCommand(advertId, tariff, slug)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openPersonalAdvert(advertId, tariff, slug)
        }
        viewCommands.afterApply(command)
    }

    override fun closeScreen() {
        val command = CloseScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.closeScreen()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under SkipStrategy an error shown while no view is attached is dropped and never replayed.
     */
    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This overload takes a numeric error and gets its own command class so it does not clash with
     * the String version.
     */
    override fun showError(error: Int) {
        val command = ShowError1Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The tag paired with AddToEndSingleStrategy makes a new bindDescription replace any earlier
     * one in the queue.
     */
    inner class BindDescriptionCommand(val phone: String) :
        ViewCommand<PaymentCodeView>("bindDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.bindDescription(phone)
        }
    }

    inner class ShowFieldErrorCommand(val error: String) :
        ViewCommand<PaymentCodeView>("showFieldError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.showFieldError(error)
        }
    }

    inner class HandleSuccessResultCommand :
        ViewCommand<PaymentCodeView>("handleSuccessResult", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.handleSuccessResult()
        }
    }

    inner class EnableSendBtnCommand(val isClickable: Boolean) :
        ViewCommand<PaymentCodeView>("enableSendBtn", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.enableSendBtn(isClickable)
        }
    }

    inner class ResendTimeCompleteCommand :
        ViewCommand<PaymentCodeView>("resendTimeComplete", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.resendTimeComplete()
        }
    }

    /**
     * The captured time is replayed as-is; it is not recomputed when a view attaches later.
     */
    inner class UpdateCountDownTimeCommand(val time: Long) :
        ViewCommand<PaymentCodeView>("updateCountDownTime", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.updateCountDownTime(time)
        }
    }

    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<PaymentCodeView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.showProgress(show)
        }
    }

    /**
     * The nullable tariff and slug are passed through unchanged to the view.
     */
    inner class OpenPaymentScreenCommand(val advertId: Int, val tariff: TariffEntity?, val slug: String?) :
        ViewCommand<PaymentCodeView>("openPaymentScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.openPaymentScreen(advertId, tariff, slug)
        }
    }

    inner class OpenPersonalAdvertCommand(
        val advertId: Int, val tariff: TariffEntity?, val slug: String?,
    ) : ViewCommand<PaymentCodeView>("openPersonalAdvert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.openPersonalAdvert(advertId, tariff, slug)
        }
    }

    inner class CloseScreenCommand :
        ViewCommand<PaymentCodeView>("closeScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.closeScreen()
        }
    }

    /**
     * Both showError commands share the tag showError, but neither is queued under SkipStrategy,
     * so the shared tag does not make one replace the other.
     */
    inner class ShowErrorCommand(val error: String) :
        ViewCommand<PaymentCodeView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.showError(error)
        }
    }

    /**
     * Same behaviour as ShowErrorCommand, but the Int argument is passed to the view's Int
     * overload.
     */
    inner class ShowError1Command(val error: Int) :
        ViewCommand<PaymentCodeView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: PaymentCodeView) {
            mvpView.showError(error)
        }
    }

}
