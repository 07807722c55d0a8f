/*
 * Tells Moxy about the fragment's single presenter field: Moxy asks the fragment's
 * providePresenter for an instance and writes it into presenter through bind.
 */
package tj.somon.somontj.presentation.createadvert.rubric

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy finds this binder by its class name
class `AdRubricFragment$$PresentersBinder` : moxy.PresenterBinder<AdRubricFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AdRubricFragment>> {
        val list = ArrayList<PresenterField<in AdRubricFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<AdRubricFragment> (
        "presenter",
        null,
        AdRubricPresenter::class.java
    ) {
        override fun bind(target: AdRubricFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with AdRubricPresenter as its presenter
            // class.
            target.presenter = presenter as AdRubricPresenter
        }

        override fun providePresenter(delegated: AdRubricFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
