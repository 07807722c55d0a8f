/*
 * Fills the three dependency fields of an AddPanoramaFragment that already exists, pulling each
 * value from its own Provider at injection time. The constructor or create stores the providers.
 * injectMembers then asks each provider for a value and passes it to a static setter. Each setter
 * writes the fragment's field directly, so those fields must not be private.
 */
package tj.somon.somontj.presentation.createadvert.panorama;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.github.terrakok.cicerone.Router;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;

public final class AddPanoramaFragment_MembersInjector implements MembersInjector<AddPanoramaFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<AdvertInteractor> advertInteractorProvider;

  public AddPanoramaFragment_MembersInjector(Provider<Router> routerProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider) {
    this.routerProvider = routerProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.advertInteractorProvider = advertInteractorProvider;
  }

  public static MembersInjector<AddPanoramaFragment> create(Provider<Router> routerProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider) {
    return new AddPanoramaFragment_MembersInjector(routerProvider, categoryInteractorProvider, advertInteractorProvider);
  }

  @Override
  public void injectMembers(AddPanoramaFragment instance) {
    // Each provider is queried on every call, so injecting the same fragment twice reassigns all
    // three fields. With a null instance, the router provider is still queried before the
    // assignment throws NullPointerException.
    injectRouter(instance, routerProvider.get());
    injectCategoryInteractor(instance, categoryInteractorProvider.get());
    injectAdvertInteractor(instance, advertInteractorProvider.get());
  }

  public static void injectRouter(AddPanoramaFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectCategoryInteractor(AddPanoramaFragment instance,
      CategoryInteractor categoryInteractor) {
    instance.categoryInteractor = categoryInteractor;
  }

  public static void injectAdvertInteractor(AddPanoramaFragment instance,
      AdvertInteractor advertInteractor) {
    instance.advertInteractor = advertInteractor;
  }
}
