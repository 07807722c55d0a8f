/*
 * Assigns GeoPointMapActivity's map language provider and view model factory fields directly. Each
 * method sets one field and can be called on its own.
 */
package tj.somon.somontj.ui.geopoint;

import com.syverix.core.network.providers.LanguageProvider;

import tj.somon.somontj.ui.geopoint.viewmodel.GeoPointViewModel;

public final class GeoPointMapActivity_MembersInjector {
  public static void injectMapLanguageProvider(GeoPointMapActivity instance,
      LanguageProvider mapLanguageProvider) {
    instance.mapLanguageProvider = mapLanguageProvider;
  }

  public static void injectFactory(GeoPointMapActivity instance,
      GeoPointViewModel.Factory factory) {
    instance.factory = factory;
  }
}
