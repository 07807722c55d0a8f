/*
 * Tells Moxy which presenter field the fragment has and how to fill it. The field list has a
 * single entry. When the presenter is first needed, it is created through the fragment's
 * `providePresenter`; `bind` then stores it into the fragment's `presenter` property.
 */
package tj.somon.somontj.presentation.createadvert.category.subcategory

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Binds the Moxy presenter field of AdSubCategoryFragment.
public class `AdSubCategoryFragment$$PresentersBinder` : moxy.PresenterBinder<AdSubCategoryFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in AdSubCategoryFragment>> {
    val arrayList = ArrayList<PresenterField<in AdSubCategoryFragment>>(1)
    arrayList.add(PresenterBinder())
    return arrayList
  }

  /**
   * A null tag is passed, with the field name and presenter class as the other two arguments.
   */
  public inner class PresenterBinder : PresenterField<AdSubCategoryFragment>("presenter",  null, AdSubCategoryPresenter::class.java) {
    override fun bind(target: AdSubCategoryFragment, presenter: MvpPresenter<*>) {
      // The unchecked cast holds only as long as `providePresenter` returns an
      // `AdSubCategoryPresenter`.
      target.presenter = presenter as AdSubCategoryPresenter
    }

    override fun providePresenter(delegated: AdSubCategoryFragment): MvpPresenter<*> =
        delegated.providePresenter()
  }
}
