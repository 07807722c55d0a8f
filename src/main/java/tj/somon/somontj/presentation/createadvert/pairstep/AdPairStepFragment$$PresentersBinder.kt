/*
 * Connects the fragment's presenter field to Moxy. Its one PresenterField, named "presenter", gets
 * its instance from the fragment's providePresenter(). On bind it casts the instance to
 * AdPairStepPresenter and stores it in target.presenter.
 */
package tj.somon.somontj.presentation.createadvert.pairstep

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `AdPairStepFragment$$PresentersBinder` : moxy.PresenterBinder<AdPairStepFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in AdPairStepFragment>> {
		return mutableListOf(
			PresenterBinder()
		)
	}

	inner class PresenterBinder: PresenterField<AdPairStepFragment>("presenter", null, AdPairStepPresenter::class.java) {
		override fun bind(target: AdPairStepFragment, presenter: MvpPresenter<*>) {
			target.presenter = presenter as AdPairStepPresenter
		}

		override fun providePresenter(delegated: AdPairStepFragment): MvpPresenter<*> {
			return delegated.providePresenter()
		}
	}
}
