/*
 * Holds the phone payment screen's view commands so that presenter calls reach every attached view
 * and, for some calls, are replayed when a view attaches later. Each PaymentPhoneView method
 * builds a command, registers it through viewCommands.beforeApply, and returns early if no view is
 * attached. Otherwise it calls the method on each view and then calls afterApply. The strategy on
 * each command decides its fate. AddToEndSingleStrategy keeps only the latest command per tag for
 * replay, while SkipStrategy commands are never queued and are lost when no view is attached.
 */
package tj.somon.somontj.ui.payment.phone

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The views set and the viewCommands queue come from MvpViewState and are shared by all methods
 * below.
 */
class `PaymentPhoneView$$State` : MvpViewState<PaymentPhoneView>(), PaymentPhoneView {

    override fun showProgress(visible: Boolean) {
        val command = ShowProgressCommand(visible)
        // beforeApply runs before the view check, so a replayable command is queued even while no
        // view is attached.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Every attached view gets the call, not just one.
        for (view in views) {
            view.showProgress(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy, a new showProgress replaces the previous one, so a view that
     * reattaches sees only the last visibility.
     */
    inner class ShowProgressCommand(@JvmField val visible: Boolean) : ViewCommand<PaymentPhoneView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentPhoneView) {
            mvpView.showProgress(visible)
        }
    }

    override fun bindPhonesPrefix(phonesPrefix: List<String>) {
        val command = BindPhonesPrefixCommand(phonesPrefix)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.bindPhonesPrefix(phonesPrefix)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest prefix list is kept for replay, so reattaching does not rebind older lists.
     */
    inner class BindPhonesPrefixCommand(@JvmField val phonesPrefix: List<String>) : ViewCommand<PaymentPhoneView>("bindPhonesPrefix", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentPhoneView) {
            mvpView.bindPhonesPrefix(phonesPrefix)
        }
    }

    override fun showPhonesPrefixNoLoadMessage() {
        val command = ShowPhonesPrefixNoLoadMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPhonesPrefixNoLoadMessage()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command carries no data, but its tag still lets a newer call replace an older queued
     * one.
     */
    inner class ShowPhonesPrefixNoLoadMessageCommand : ViewCommand<PaymentPhoneView>("showPhonesPrefixNoLoadMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentPhoneView) {
            mvpView.showPhonesPrefixNoLoadMessage()
        }
    }

    override fun bindPhone(phone: String) {
        val command = BindPhoneCommand(phone)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.bindPhone(phone)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replay keeps only the most recent phone string.
     */
    inner class BindPhoneCommand(@JvmField val phone: String) : ViewCommand<PaymentPhoneView>("bindPhone", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentPhoneView) {
            mvpView.bindPhone(phone)
        }
    }

    override fun bindDescription(price: String) {
        val command = BindDescriptionCommand(price)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.bindDescription(price)
        }

        viewCommands.afterApply(command)
    }

    inner class BindDescriptionCommand(@JvmField val price: String) : ViewCommand<PaymentPhoneView>("bindDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PaymentPhoneView) {
            mvpView.bindDescription(price)
        }
    }

    override fun showFieldError(error: String) {
        val command = ShowFieldErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showFieldError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy means a field error sent while no view is attached is dropped, and an attached
     * view does not get it again after recreation.
     */
    inner class ShowFieldErrorCommand(@JvmField val error: String) : ViewCommand<PaymentPhoneView>("showFieldError", SkipStrategy::class.java) {
        override fun apply(mvpView: PaymentPhoneView) {
            mvpView.showFieldError(error)
        }
    }

    override fun openCodePhone(data: PaymentPhoneCodeData) {
        val command = OpenCodePhoneCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openCodePhone(data)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Opening the code step is a one-shot action under SkipStrategy, so it is not repeated when a
     * view reattaches.
     */
    inner class OpenCodePhoneCommand(@JvmField val data: PaymentPhoneCodeData) : ViewCommand<PaymentPhoneView>("openCodePhone", SkipStrategy::class.java) {
        override fun apply(mvpView: PaymentPhoneView) {
            mvpView.openCodePhone(data)
        }
    }

    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(@JvmField val error: String) : ViewCommand<PaymentPhoneView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: PaymentPhoneView) {
            mvpView.showError(error)
        }
    }

    /**
     * This overload takes an Int and has its own command class, but it uses the same "showError"
     * tag as the String version.
     */
    override fun showError(error: Int) {
        val command = ShowError1Command(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both error commands share a tag, but neither is queued under SkipStrategy, so they never
     * replace each other.
     */
    inner class ShowError1Command(@JvmField val error: Int) : ViewCommand<PaymentPhoneView>("showError", SkipStrategy::class.java) {
        override fun apply(mvpView: PaymentPhoneView) {
            mvpView.showError(error)
        }
    }
}
