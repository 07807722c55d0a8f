/*
 * Connects the fragment's presenter property for Moxy. getPresenterFields returns a single field
 * descriptor, which takes the instance from the fragment's providePresenter and assigns it to that
 * property.
 */
package tj.somon.somontj.presentation.createadvert.price

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy looks this binder up by its class name
class `AdPriceFragment$$PresentersBinder` : moxy.PresenterBinder<AdPriceFragment>() {

    override fun getPresenterFields(): List<PresenterField<in AdPriceFragment>> {
        val list = ArrayList<PresenterField<in AdPriceFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<AdPriceFragment>(
        "presenter", null,
        AdPricePresenter::class.java,
    ) {
        override fun bind(target: AdPriceFragment, presenter: MvpPresenter<*>) {
            // Until this assignment runs, reading the fragment's lateinit presenter throws.
            target.presenter = presenter as AdPricePresenter
        }

        override fun providePresenter(delegated: AdPriceFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
