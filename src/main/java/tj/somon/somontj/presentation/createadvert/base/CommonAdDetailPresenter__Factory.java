/*
 * Builds a CommonAdDetailPresenter by pulling each of its eight constructor arguments from the
 * given Toothpick scope and passing them in declaration order. The scope is used as given. Both
 * annotation checks return false, so the factory declares neither a scope nor a singleton binding,
 * and each createInstance call constructs a new presenter.
 */
package tj.somon.somontj.presentation.createadvert.base;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.presentation.my.advert.detail.GeneralAdDetailView;

import toothpick.Factory;
import toothpick.Scope;

public final class CommonAdDetailPresenter__Factory implements Factory<CommonAdDetailPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public CommonAdDetailPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are fetched by bare class only, so the Integer and Boolean passed last are
    // whichever unqualified Integer and Boolean bindings the scope holds.
    return new CommonAdDetailPresenter(
        (AdvertInteractor) targetScope.getInstance(AdvertInteractor.class),
        (GeneralAdDetailView) targetScope.getInstance(GeneralAdDetailView.class),
        (PaymentInteractor) targetScope.getInstance(PaymentInteractor.class),
        (ProfileInteractor) targetScope.getInstance(ProfileInteractor.class),
        (SettingsInteractor) targetScope.getInstance(SettingsInteractor.class),
        (CategoryInteractor) targetScope.getInstance(CategoryInteractor.class),
        (Integer) targetScope.getInstance(Integer.class),
        (Boolean) targetScope.getInstance(Boolean.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
