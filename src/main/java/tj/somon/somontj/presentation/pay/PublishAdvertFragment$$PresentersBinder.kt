/*
 * Tells Moxy that PublishAdvertFragment has one presenter field. The single binder in the list
 * gets its presenter from the fragment's providePresenter and later assigns whatever presenter
 * Moxy hands back.
 */
package tj.somon.somontj.presentation.pay

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy binder of PublishAdvertFragment: one presenter field, "presenter", whose instance comes from the fragment's
 * providePresenter.
 */
class `PublishAdvertFragment$$PresentersBinder` : moxy.PresenterBinder<PublishAdvertFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PublishAdvertFragment>> {
        val presenters = ArrayList<PresenterField<in PublishAdvertFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<PublishAdvertFragment>("presenter", null, PublishAdvertPresenter::class.java) {
        override fun bind(target: PublishAdvertFragment, presenter: MvpPresenter<*>) {
            // The cast holds for presenters of the class this field declares,
            // PublishAdvertPresenter.
            target.presenter = presenter as PublishAdvertPresenter
        }

        override fun providePresenter(delegated: PublishAdvertFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
