/*
 * Supplies MenuInteractor instances whose only dependency is the preference manager. get() asks
 * the stored provider for it and passes it to newInstance, which calls the MenuInteractor
 * constructor.
 */
package tj.somon.somontj.model.interactor.menu;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;

public final class MenuInteractor_Factory implements Factory<MenuInteractor> {
  public final Provider<PrefManager> prefProvider;

  public MenuInteractor_Factory(Provider<PrefManager> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public MenuInteractor get() {
    return newInstance(prefProvider.get());
  }

  public static MenuInteractor_Factory create(Provider<PrefManager> prefProvider) {
    return new MenuInteractor_Factory(prefProvider);
  }

  /**
   * Takes an existing PrefManager directly and ignores the provider field.
   */
  public static MenuInteractor newInstance(PrefManager pref) {
    return new MenuInteractor(pref);
  }
}
