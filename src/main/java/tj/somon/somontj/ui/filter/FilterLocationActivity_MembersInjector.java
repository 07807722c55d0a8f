/*
 * Static helpers that each write one dependency into the same-named field of a
 * FilterLocationActivity: the view-model factory, the language provider or the location-filter
 * repository. The helpers are independent of one another, and none reads or checks the value it
 * stores.
 */
package tj.somon.somontj.ui.filter;

import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.repository.locationfilter.LocationFilterRepository;

import tj.somon.somontj.ui.filter.viewmodel.FilterLocationViewModel;

public final class FilterLocationActivity_MembersInjector {
  public static void injectFactory(FilterLocationActivity instance,
      FilterLocationViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLanguageProvider(FilterLocationActivity instance,
      LanguageProvider languageProvider) {
    instance.languageProvider = languageProvider;
  }

  public static void injectLocationFilterRepository(FilterLocationActivity instance,
      LocationFilterRepository locationFilterRepository) {
    instance.locationFilterRepository = locationFilterRepository;
  }
}
