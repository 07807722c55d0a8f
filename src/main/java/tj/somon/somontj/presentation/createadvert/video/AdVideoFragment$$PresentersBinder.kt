/*
 * Binds the Moxy presenter for AdVideoFragment: its one field entry gets the presenter from the
 * fragment's providePresenter() and bind() writes it into the fragment's presenter property.
 */
package tj.somon.somontj.presentation.createadvert.video

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AdVideoFragment$$PresentersBinder` : moxy.PresenterBinder<AdVideoFragment>() {

    inner class PresenterBinder : PresenterField<AdVideoFragment>(
        "presenter",
        null,
        AdVideoPresenter::class.java
    ) {
        override fun bind(target: AdVideoFragment, presenter: MvpPresenter<*>?) {
            // The cast is to a non-null type, so a null presenter throws here instead of leaving
            // the property unset.
            target.presenter = presenter as AdVideoPresenter
        }

        override fun providePresenter(delegated: AdVideoFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in AdVideoFragment>> {
        return mutableListOf(PresenterBinder())
    }
}
