/*
 * Lets Moxy reach the fragment's presenter field. Moxy asks providePresenter for a new instance,
 * which returns the fragment's Hilt-injected one, and bind writes the instance Moxy keeps back
 * into the fragment's presenter field with a cast.
 */
package tj.somon.somontj.presentation.createadvert.suggest

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AdSuggestFragment$$PresentersBinder` : moxy.PresenterBinder<AdSuggestFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AdSuggestFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<AdSuggestFragment>(
            "presenter", null, AdSuggestPresenter::class.java) {

                    override fun bind(target: AdSuggestFragment, presenter: MvpPresenter<*>) {
                        target.presenter = presenter as AdSuggestPresenter
                    }

                    override fun providePresenter(delegated: AdSuggestFragment): MvpPresenter<*> = delegated.providePresenter()
                }

}
