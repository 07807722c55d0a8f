/*
 * Moxy reads getPresenterFields to find the fragment's presenters, creates each through the
 * field's providePresenter and then stores it in the fragment via bind.
 */
package tj.somon.somontj.ui.payment.main

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy binder of PaymentMainFragment: one presenter field, "presenter", whose instance comes from the fragment's
 * providePresenter.
 */
class `PaymentMainFragment$$PresentersBinder` : moxy.PresenterBinder<PaymentMainFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PaymentMainFragment>> {
        val presenters = ArrayList<PresenterField<in PaymentMainFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<PaymentMainFragment>("presenter", null, PaymentMainPresenter::class.java) {
        override fun bind(target: PaymentMainFragment, presenter: MvpPresenter<*>) {
            // The as-cast throws ClassCastException unless the instance is a PaymentMainPresenter,
            // the class passed to the field.
            target.presenter = presenter as PaymentMainPresenter
        }

        override fun providePresenter(delegated: PaymentMainFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
