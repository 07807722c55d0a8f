/*
 * Gives Moxy the list of presenter fields to fill on the final-step fragment. Moxy builds the
 * instance through providePresenter and then hands it to bind, which stores it in the fragment's
 * field.
 */
package tj.somon.somontj.presentation.createadvert.finalstep

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy binder of AdFinalStepFragment: one presenter field, "presenter", whose instance comes from the fragment's
 * providePresenter.
 */
class `AdFinalStepFragment$$PresentersBinder` : moxy.PresenterBinder<AdFinalStepFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AdFinalStepFragment>> {
        // Capacity 1 fits the single field added below.
        val presenters = ArrayList<PresenterField<in AdFinalStepFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<AdFinalStepFragment>("presenter", null, AdFinalStepPresenter::class.java) {
        override fun bind(target: AdFinalStepFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AdFinalStepPresenter
        }

        override fun providePresenter(delegated: AdFinalStepFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
