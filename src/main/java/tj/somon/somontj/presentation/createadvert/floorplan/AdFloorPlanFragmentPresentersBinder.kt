/*
 * Connects Moxy to AdFloorPlanFragment's single presenter field. It registers that field, gets the
 * instance from the fragment's providePresenter, and writes it back into the fragment.
 */
package tj.somon.somontj.presentation.createadvert.floorplan

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AdFloorPlanFragment$$PresentersBinder` : moxy.PresenterBinder<AdFloorPlanFragment>() {

    override fun getPresenterFields(): List<PresenterField<in AdFloorPlanFragment>> {
        val result = ArrayList<PresenterField<in AdFloorPlanFragment>>(1)
        result.add(PresenterBinder())
        return result
    }

    inner class PresenterBinder : PresenterField<AdFloorPlanFragment>(
        "presenter",
        null,
        AdFloorPlanPresenter::class.java
    ) {

        override fun bind(
            target: AdFloorPlanFragment,
            presenter: MvpPresenter<*>,
        ) {
            // The cast only succeeds because providePresenter returns an AdFloorPlanPresenter for
            // this field.
            target.presenter = presenter as AdFloorPlanPresenter
        }

        override fun providePresenter(delegated: AdFloorPlanFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
