/*
 * Toothpick factory that constructs a CategoryPresenter from eight dependencies, FlowRouter
 * through SystemMessageNotifier, each looked up in the scope passed to createInstance and cast to
 * the class it was requested by. The values go to the constructor by position, so the order param0
 * to param7 must follow the presenter's constructor signature. The factory reports no scope or
 * singleton annotation, and every call runs the constructor, so nothing here caches the presenter.
 */
package tj.somon.somontj.presentation.categoies;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class CategoryPresenter__Factory implements Factory<tj.somon.somontj.presentation.categoies.CategoryPresenter> {
  @Override
  public tj.somon.somontj.presentation.categoies.CategoryPresenter createInstance(Scope scope) {
    // getTargetScope hands back the same scope, so lookups start from the caller's scope rather
    // than from a fixed one.
    Scope targetScope = getTargetScope(scope);
    // Each getInstance result is cast to the class it was requested by. A binding that yields an
    // object of another type fails here with a ClassCastException.
    tj.somon.somontj.model.system.FlowRouter param0 = (tj.somon.somontj.model.system.FlowRouter) targetScope.getInstance(tj.somon.somontj.model.system.FlowRouter.class);
    tj.somon.somontj.model.interactor.category.CategoryInteractor param1 = (tj.somon.somontj.model.interactor.category.CategoryInteractor) targetScope.getInstance(tj.somon.somontj.model.interactor.category.CategoryInteractor.class);
    tj.somon.somontj.domain.settings.interactor.SettingsInteractor param2 = (tj.somon.somontj.domain.settings.interactor.SettingsInteractor) targetScope.getInstance(tj.somon.somontj.domain.settings.interactor.SettingsInteractor.class);
    tj.somon.somontj.model.system.SchedulersProvider param3 = (tj.somon.somontj.model.system.SchedulersProvider) targetScope.getInstance(tj.somon.somontj.model.system.SchedulersProvider.class);
    tj.somon.somontj.model.system.PrefManager param4 = (tj.somon.somontj.model.system.PrefManager) targetScope.getInstance(tj.somon.somontj.model.system.PrefManager.class);
    tj.somon.somontj.model.system.ResourceManager param5 = (tj.somon.somontj.model.system.ResourceManager) targetScope.getInstance(tj.somon.somontj.model.system.ResourceManager.class);
    tj.somon.somontj.model.interactor.currency.CurrencyInteractor param6 = (tj.somon.somontj.model.interactor.currency.CurrencyInteractor) targetScope.getInstance(tj.somon.somontj.model.interactor.currency.CurrencyInteractor.class);
    // Like the others, SystemMessageNotifier must be bound in this scope or a parent.
    tj.somon.somontj.model.system.message.SystemMessageNotifier param7 = (tj.somon.somontj.model.system.message.SystemMessageNotifier) targetScope.getInstance(tj.somon.somontj.model.system.message.SystemMessageNotifier.class);
    // The arguments are positional, so swapping two lookups of different types would not compile,
    // but swapping two of the same type would compile silently.
    return new tj.somon.somontj.presentation.categoies.CategoryPresenter(param0, param1, param2, param3, param4, param5, param6, param7);
  }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Returning false for both flags leaves the presenter unscoped, so each injection gets a
    // freshly built instance.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
