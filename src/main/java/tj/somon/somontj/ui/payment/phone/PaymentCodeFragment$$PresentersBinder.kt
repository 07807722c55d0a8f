/*
 * Tells Moxy how to fill the presenter of PaymentCodeFragment. Moxy reads the field list, gets a
 * presenter from providePresenter and hands it to bind, which stores it on the fragment.
 */
package tj.somon.somontj.ui.payment.phone

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy binder of PaymentCodeFragment: one presenter field, "presenter", whose instance comes from the fragment's
 * providePresenter.
 */
class `PaymentCodeFragment$$PresentersBinder` : moxy.PresenterBinder<PaymentCodeFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PaymentCodeFragment>> {
        val presenters = ArrayList<PresenterField<in PaymentCodeFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<PaymentCodeFragment>("presenter", null, PaymentCodePresenter::class.java) {
        override fun bind(target: PaymentCodeFragment, presenter: MvpPresenter<*>) {
            // The cast holds only for a PaymentCodePresenter, the class passed to PresenterField;
            // any other presenter throws ClassCastException.
            target.presenter = presenter as PaymentCodePresenter
        }

        override fun providePresenter(delegated: PaymentCodeFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
