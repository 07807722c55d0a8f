/*
 * Tells Moxy that AdAddPhotoFragment has one presenter field, presenter. Moxy gets the instance
 * through the fragment's providePresenter and then assigns it in bind.
 */
package tj.somon.somontj.presentation.createadvert.photo

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AdAddPhotoFragment$$PresentersBinder` : moxy.PresenterBinder<AdAddPhotoFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AdAddPhotoFragment>> {
        val presenterFields = ArrayList<PresenterField<in AdAddPhotoFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<AdAddPhotoFragment>(
        "presenter",
        null,
        AdAddPhotoPresenter::class.java
    ) {
        override fun bind(target: AdAddPhotoFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns an AdAddPhotoPresenter.
            target.presenter = presenter as AdAddPhotoPresenter
        }

        override fun providePresenter(delegated: AdAddPhotoFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
