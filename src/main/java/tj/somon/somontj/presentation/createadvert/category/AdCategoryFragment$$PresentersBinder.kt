/*
 * Moxy calls getPresenterFields() to learn the fragment's presenter slots. It asks each
 * PresenterBinder for an instance through providePresenter(), then passes that instance to bind()
 * to set the field.
 */
package tj.somon.somontj.presentation.createadvert.category

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy binder of AdCategoryFragment: one presenter field, "presenter", whose instance comes from the fragment's
 * providePresenter.
 */
class `AdCategoryFragment$$PresentersBinder` : moxy.PresenterBinder<AdCategoryFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AdCategoryFragment>> {
        // Capacity one matches the single field.
        val presenters = ArrayList<PresenterField<in AdCategoryFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<AdCategoryFragment>("presenter", null, AdCategoryPresenter::class.java) {
        override fun bind(target: AdCategoryFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other class fails here with a ClassCastException.
            target.presenter = presenter as AdCategoryPresenter
        }

        override fun providePresenter(delegated: AdCategoryFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
