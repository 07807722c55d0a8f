/*
 * Moxy reads getPresenterFields to learn the fragment's presenters, asks each field's
 * providePresenter for an instance, then calls bind to store it in the fragment.
 */
package tj.somon.somontj.ui.payment.instruction

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy binder of QPayPaymentInstructionFragment: one presenter field, "presenter", whose instance comes from the fragment's
 * providePresenter.
 */
class `QPayPaymentInstructionFragment$$PresentersBinder` : moxy.PresenterBinder<QPayPaymentInstructionFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in QPayPaymentInstructionFragment>> {
        val presenters = ArrayList<PresenterField<in QPayPaymentInstructionFragment>>(1)
        // Exactly one field is added, matching the capacity of 1 above.
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<QPayPaymentInstructionFragment>("presenter", null, QPayPaymentInstructionPresenter::class.java) {
        override fun bind(target: QPayPaymentInstructionFragment, presenter: MvpPresenter<*>) {
            // The as-cast throws ClassCastException if the instance is not a
            // QPayPaymentInstructionPresenter, the class given to the field.
            target.presenter = presenter as QPayPaymentInstructionPresenter
        }

        override fun providePresenter(delegated: QPayPaymentInstructionFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
