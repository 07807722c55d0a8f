/*
 * Tells Moxy which fragment field receives the presenter. There is one entry, named "presenter"
 * with no tag; its instance comes from the fragment's providePresenter and is cast and assigned
 * back to that field.
 */
package tj.somon.somontj.presentation.createadvert.description

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AdDescriptionFragment$$PresentersBinder` : moxy.PresenterBinder<AdDescriptionFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AdDescriptionFragment>> {
        val presenterFields: MutableList<PresenterField<in AdDescriptionFragment>> = ArrayList(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<AdDescriptionFragment>(
        "presenter",
        null,
        AdDescriptionPresenter::class.java
    ) {
        override fun bind(target: AdDescriptionFragment, presenter: MvpPresenter<*>) {
            // The cast fails if any other presenter type is passed here.
            target.presenter = presenter as AdDescriptionPresenter
        }

        override fun providePresenter(delegated: AdDescriptionFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
