/*
 * Writes eight dependencies into fields of a HomeComposeFragment, one static method per field.
 * Each method only stores its argument and keeps no state of its own, so the calls can run in any
 * order, and a field keeps its default until its method has run. No argument is checked, so a null
 * is stored as null. The fields are written directly from another class, so they cannot be private
 * to the fragment.
 */
package tj.somon.somontj.ui.home;

import com.syverix.advert.review.domain.usecase.GetDealDialogUseCase;
import com.syverix.core.providers.SystemProvider;
import com.syverix.fuelprices.ui.di.FuelPricesUiComponent;
import com.syverix.stories.ui.di.StoriesUiComponent;

import tj.somon.somontj.di.module.AdvertDetailsLauncher;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;

public final class HomeComposeFragment_MembersInjector {
  public static void injectDealDialogUseCase(HomeComposeFragment instance,
      GetDealDialogUseCase dealDialogUseCase) {
    instance.dealDialogUseCase = dealDialogUseCase;
  }

  public static void injectAuthorNavigator(HomeComposeFragment instance,
      AuthorNavigator authorNavigator) {
    instance.authorNavigator = authorNavigator;
  }

  public static void injectAdvertDetailsLauncher(HomeComposeFragment instance,
      AdvertDetailsLauncher advertDetailsLauncher) {
    instance.advertDetailsLauncher = advertDetailsLauncher;
  }

  /**
   * Replaces any PrefManager already held by the fragment; calling it twice keeps only the second
   * value.
   */
  public static void injectPrefManager(HomeComposeFragment instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectStoriesUiComponent(HomeComposeFragment instance,
      StoriesUiComponent storiesUiComponent) {
    instance.storiesUiComponent = storiesUiComponent;
  }

  /**
   * PromoStoriesSessionGate sits in this same package, so it needs no import;
   * PromoStoriesSessionGate_Factory.newInstance builds one with no arguments.
   */
  public static void injectPromoStoriesSessionGate(HomeComposeFragment instance,
      PromoStoriesSessionGate promoStoriesSessionGate) {
    instance.promoStoriesSessionGate = promoStoriesSessionGate;
  }

  public static void injectFuelPricesUiComponent(HomeComposeFragment instance,
      FuelPricesUiComponent fuelPricesUiComponent) {
    instance.fuelPricesUiComponent = fuelPricesUiComponent;
  }

  public static void injectSystemProvider(HomeComposeFragment instance,
      SystemProvider systemProvider) {
    instance.systemProvider = systemProvider;
  }
}
