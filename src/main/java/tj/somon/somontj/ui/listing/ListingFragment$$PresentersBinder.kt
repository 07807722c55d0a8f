package tj.somon.somontj.ui.listing

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Tells Moxy which fragment fields hold presenters and how each one is created.
 */
class `ListingFragment$$PresentersBinder` : moxy.PresenterBinder<ListingFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in ListingFragment>> {
		return mutableListOf(
			PresenterBinder()
		)
	}

	/**
	 * "listingPresenter" must match the property name; the null tag leaves Moxy to derive the tag itself.
	 */
	inner class PresenterBinder: PresenterField<ListingFragment>("listingPresenter", null, ListingPresenter::class.java) {
		override fun bind(target: ListingFragment, presenter: MvpPresenter<*>) {
			target.listingPresenter = presenter as ListingPresenter
		}

		override fun providePresenter(delegated: ListingFragment): MvpPresenter<*> {
			return delegated.createPresenter()
		}
	}
}
