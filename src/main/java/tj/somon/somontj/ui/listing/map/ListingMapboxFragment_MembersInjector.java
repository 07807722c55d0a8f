/*
 * Assigns a ListingMapboxFragment's view model factory and language provider directly to its
 * fields. Each method sets one field, and they can be called in either order.
 */
package tj.somon.somontj.ui.listing.map;

import com.syverix.core.network.providers.LanguageProvider;

public final class ListingMapboxFragment_MembersInjector {
  public static void injectFactory(ListingMapboxFragment instance,
      ListingMapboxViewModel.Factory factory) {
    instance.factory = factory;
  }

  public static void injectLanguageProvider(ListingMapboxFragment instance,
      LanguageProvider languageProvider) {
    instance.languageProvider = languageProvider;
  }
}
