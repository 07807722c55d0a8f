/*
 * Buffers and forwards every QPayPaymentInstructionView call, including those inherited from
 * BasePaymentView, so a presenter can talk to the screen whether or not one is attached. Each
 * override wraps its arguments in a ViewCommand, hands it to viewCommands.beforeApply, calls the
 * same method on every attached view, then calls afterApply; with no view attached it stops after
 * beforeApply. When a view attaches, Moxy replays the queued commands through their apply methods.
 * What survives depends on each command's strategy: AddToEndSingle keeps the latest of its kind,
 * OneExecution runs once, and Skip is never stored.
 */
package tj.somon.somontj.ui.payment.instruction

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import tj.somon.somontj.domain.entity.TariffEntity

class `QPayPaymentInstructionView$$State` : MvpViewState<QPayPaymentInstructionView>(), QPayPaymentInstructionView {
    override fun showQPayBanksToPay(viewData: QPayModel) {
        ShowQPayBanksToPayCommand(viewData).run {
            // Queuing happens before the view check, so a command issued while the screen is
            // detached is still there to replay once a view attaches.
            viewCommands.beforeApply(this)

            // With no attached view the method returns here, leaving the command queued and
            // skipping afterApply.
            if (hasNotView()) return

            // Attached views get the method directly here; apply is used only on replay.
            views.forEach { it.showQPayBanksToPay(viewData) }

            // afterApply lets the strategy act after delivery; for OneExecutionStateStrategy
            // commands this is the step that drops them from the queue.
            viewCommands.afterApply(this)
        }
    }

    override fun showRetryButton(show: Boolean, isPendingTransaction: Boolean) {
        // Both flags are stored together, so a replay restores the same pair. Under
        // AddToEndSingleStrategy a new call replaces the earlier one: show=true followed by
        // show=false leaves only the hide.
        ShowRetryButtonCommand(show, isPendingTransaction).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.showRetryButton(show, isPendingTransaction) }

            viewCommands.afterApply(this)
        }
    }

    override fun showQPayPendingTransactionInfo(info: Int) {
        ShowQPayPendingTransactionInfoCommand(info).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.showQPayPendingTransactionInfo(info) }

            viewCommands.afterApply(this)
        }
    }

    override fun showPaymentSuccess(text: Int) {
        ShowPaymentSuccessCommand(text).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.showPaymentSuccess(text) }

            viewCommands.afterApply(this)
        }
    }

    override fun showPaymentFailure() {
        ShowPaymentFailureCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.showPaymentFailure() }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The command holds the QPayModel reference it was given, and replay passes that same object
     * to the new view.
     */
    inner class ShowQPayBanksToPayCommand(@JvmField val viewData: QPayModel) :
        ViewCommand<QPayPaymentInstructionView>("showQPayBanksToPay", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QPayPaymentInstructionView) {
            mvpView.showQPayBanksToPay(viewData)
        }
    }

    inner class ShowRetryButtonCommand(@JvmField val show: Boolean, @JvmField val isPendingTransaction: Boolean) :
        ViewCommand<QPayPaymentInstructionView>("showRetryButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QPayPaymentInstructionView) {
            mvpView.showRetryButton(show, isPendingTransaction)
        }
    }

    inner class ShowQPayPendingTransactionInfoCommand(@JvmField val info: Int) :
        ViewCommand<QPayPaymentInstructionView>("showQPayPendingTransactionInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QPayPaymentInstructionView) {
            mvpView.showQPayPendingTransactionInfo(info)
        }
    }

    inner class ShowPaymentSuccessCommand(@JvmField val text: Int) :
        ViewCommand<QPayPaymentInstructionView>("showPaymentSuccess", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QPayPaymentInstructionView) {
            mvpView.showPaymentSuccess(text)
        }
    }

    /**
     * It has no arguments, so repeated failures still leave a single queued entry.
     */
    inner class ShowPaymentFailureCommand :
        ViewCommand<QPayPaymentInstructionView>("showPaymentFailure", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: QPayPaymentInstructionView) {
            mvpView.showPaymentFailure()
        }
    }

    /**
     * OneExecutionStateStrategy queues the command while no view is attached, runs it once on
     * attach or on a direct call, then removes it, so a recreated view does not see it again.
     */
    inner class ShowProgressCommand(@JvmField val show: Boolean) :
        ViewCommand<QPayPaymentInstructionView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: QPayPaymentInstructionView) {
            mvpView.showProgress(show)
        }
    }

    /**
     * Navigation commands use the one-shot strategy too, so recreating the screen does not reopen
     * a target screen; tariff and slug are passed through even when null.
     */
    inner class OpenPaymentScreenCommand(@JvmField val advertId: Int, @JvmField val tariff: TariffEntity?, @JvmField val slug: String?) :
        ViewCommand<QPayPaymentInstructionView>("openPaymentScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: QPayPaymentInstructionView) {
            mvpView.openPaymentScreen(advertId, tariff, slug)
        }
    }

    inner class OpenPersonalAdvertCommand(@JvmField val advertId: Int, @JvmField val tariff: TariffEntity?, @JvmField val slug: String?) :
        ViewCommand<QPayPaymentInstructionView>("openPersonalAdvert", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: QPayPaymentInstructionView) {
            mvpView.openPersonalAdvert(advertId, tariff, slug)
        }
    }

    inner class CloseScreenCommand :
        ViewCommand<QPayPaymentInstructionView>("closeScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: QPayPaymentInstructionView) {
            mvpView.closeScreen()
        }
    }

    /**
     * SkipStrategy never stores the command, so an error sent while no view is attached is lost
     * rather than shown later.
     */
    inner class ShowErrorCommand(@JvmField val error: String) :
        ViewCommand<QPayPaymentInstructionView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: QPayPaymentInstructionView) {
            mvpView.showError(error)
        }
    }

    /**
     * This carries the Int overload of showError. It shares the "showError" tag with
     * ShowErrorCommand but is a separate class.
     */
    inner class ShowError1Command(@JvmField val error: Int) :
        ViewCommand<QPayPaymentInstructionView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: QPayPaymentInstructionView) {
            mvpView.showError(error)
        }
    }

    /**
     * The inherited overrides build the command in a local rather than a run block, keeping the
     * same order: beforeApply, view check, forward, afterApply.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgress(show) }

        viewCommands.afterApply(command)
    }

    override fun openPaymentScreen(advertId: Int, tariff: TariffEntity?, slug: String?) {
        val command = OpenPaymentScreenCommand(advertId, tariff, slug)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openPaymentScreen(advertId, tariff, slug) }

        viewCommands.afterApply(command)
    }

    override fun openPersonalAdvert(advertId: Int, tariff: TariffEntity?, slug: String?) {
        val command = OpenPersonalAdvertCommand(advertId, tariff, slug)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openPersonalAdvert(advertId, tariff, slug) }

        viewCommands.afterApply(command)
    }

    override fun closeScreen() {
        val command = CloseScreenCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.closeScreen() }

        viewCommands.afterApply(command)
    }

    override fun showError(error: String) {
        val command = ShowErrorCommand(error)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(error) }

        viewCommands.afterApply(command)
    }

    override fun showError(error: Int) {
        val command = ShowError1Command(error)

        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showError(error) }

        viewCommands.afterApply(command)
    }
}
