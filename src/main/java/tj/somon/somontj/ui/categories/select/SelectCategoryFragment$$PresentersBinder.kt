/*
 * Lets Moxy fill SelectCategoryFragment's "presenter" field. Its single field entry gets a new
 * instance from the fragment's providePresenter, and bind casts that instance to
 * SelectCategoryPresenter before storing it.
 */
package tj.somon.somontj.ui.categories.select

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import tj.somon.somontj.presentation.categoies.select.SelectCategoryPresenter

class `SelectCategoryFragment$$PresentersBinder` : moxy.PresenterBinder<SelectCategoryFragment>() {

	override fun getPresenterFields(): MutableList<PresenterField<in SelectCategoryFragment>> {
		return mutableListOf(
			PresenterBinder()
		)
	}

	inner class PresenterBinder: PresenterField<SelectCategoryFragment>("presenter", null, SelectCategoryPresenter::class.java) {
		override fun bind(target: SelectCategoryFragment, presenter: MvpPresenter<*>) {
			// The cast throws if providePresenter returns another presenter type.
			target.presenter = presenter as SelectCategoryPresenter
		}

		override fun providePresenter(delegated: SelectCategoryFragment): MvpPresenter<*> {
			return delegated.providePresenter()
		}
	}
}
