/*
 * Connects the fragment's presenter field to Moxy. The single field binder asks the fragment's
 * providePresenter for the instance and assigns it back to presenter with a cast. The field name
 * and presenter class given here must match the fragment's field.
 */
package tj.somon.somontj.presentation.createadvert.imei

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AdImeiFragment$$PresentersBinder` : moxy.PresenterBinder<AdImeiFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AdImeiFragment>> {
        val presenters = ArrayList<PresenterField<in AdImeiFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<AdImeiFragment>(
            "presenter", null, AdImeiPresenter::class.java
        ) {
        override fun bind(target: AdImeiFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AdImeiPresenter
        }

        override fun providePresenter(delegated: AdImeiFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
