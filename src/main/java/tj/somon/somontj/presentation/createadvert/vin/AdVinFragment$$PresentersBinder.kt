/*
 * Lets Moxy find and fill AdVinFragment's presenter: it walks the list from getPresenterFields,
 * gets a presenter from each field's providePresenter, then calls bind to store it back into the
 * fragment.
 */
package tj.somon.somontj.presentation.createadvert.vin

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy binder of AdVinFragment: one presenter field, "presenter", whose instance comes from the fragment's
 * providePresenter.
 */
class `AdVinFragment$$PresentersBinder` : moxy.PresenterBinder<AdVinFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AdVinFragment>> {
        // Capacity 1 matches the single field added below.
        val presenters = ArrayList<PresenterField<in AdVinFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<AdVinFragment>("presenter", null, AdVinPresenter::class.java) {
        override fun bind(target: AdVinFragment, presenter: MvpPresenter<*>) {
            // The cast expects the presenter this field supplied, an AdVinPresenter.
            target.presenter = presenter as AdVinPresenter
        }

        override fun providePresenter(delegated: AdVinFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
