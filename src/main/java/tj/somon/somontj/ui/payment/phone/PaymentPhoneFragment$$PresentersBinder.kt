/*
 * Lets Moxy fill PaymentPhoneFragment's presenter. getPresenterFields returns the one field; Moxy
 * obtains its presenter by calling providePresenter and then passes that instance to bind to store
 * on the fragment.
 */
package tj.somon.somontj.ui.payment.phone

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy binder of PaymentPhoneFragment: one presenter field, "presenter", whose instance comes from the fragment's
 * providePresenter.
 */
class `PaymentPhoneFragment$$PresentersBinder` : moxy.PresenterBinder<PaymentPhoneFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PaymentPhoneFragment>> {
        val presenters = ArrayList<PresenterField<in PaymentPhoneFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<PaymentPhoneFragment>("presenter", null, PaymentPhonePresenter::class.java) {
        override fun bind(target: PaymentPhoneFragment, presenter: MvpPresenter<*>) {
            // Only a PaymentPhonePresenter, the class named to PresenterField, gets past this
            // cast; any other presenter throws ClassCastException.
            target.presenter = presenter as PaymentPhonePresenter
        }

        override fun providePresenter(delegated: PaymentPhoneFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
