/*
 * Dagger members injector that fills four fields of an existing SelectCategoryPresenter: the
 * category interactor, schedulers, resource manager and system message notifier. create stores a
 * provider for each, injectMembers resolves them and calls the static inject methods, and each of
 * those assigns one field directly. The fields are set after construction, so the presenter can
 * use them only once injectMembers has run, not in its constructor.
 */
package tj.somon.somontj.presentation.categoies.select;

import dagger.MembersInjector;

import javax.inject.Provider;

import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.system.ResourceManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.model.system.message.SystemMessageNotifier;

public final class SelectCategoryPresenter_MembersInjector implements MembersInjector<SelectCategoryPresenter> {
  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<SystemMessageNotifier> systemMessageNotifierProvider;

  /**
   * Only keeps the providers; values are resolved at each injectMembers call.
   */
  public SelectCategoryPresenter_MembersInjector(
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<SystemMessageNotifier> systemMessageNotifierProvider) {
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.systemMessageNotifierProvider = systemMessageNotifierProvider;
  }

  public static MembersInjector<SelectCategoryPresenter> create(
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<SystemMessageNotifier> systemMessageNotifierProvider) {
    return new SelectCategoryPresenter_MembersInjector(categoryInteractorProvider, schedulersProvider, resourceManagerProvider, systemMessageNotifierProvider);
  }

  @Override
  public void injectMembers(SelectCategoryPresenter instance) {
    // Fields are set one by one in this order; if a provider throws, the earlier fields stay
    // assigned and the later ones stay unset.
    injectCategoryInteractor(instance, categoryInteractorProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectSystemMessageNotifier(instance, systemMessageNotifierProvider.get());
  }

  /**
   * These direct field writes work only because the presenter's fields are not private and the
   * injector shares its package.
   */
  public static void injectCategoryInteractor(SelectCategoryPresenter instance,
      CategoryInteractor categoryInteractor) {
    instance.categoryInteractor = categoryInteractor;
  }

  public static void injectSchedulers(SelectCategoryPresenter instance,
      SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectResourceManager(SelectCategoryPresenter instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectSystemMessageNotifier(SelectCategoryPresenter instance,
      SystemMessageNotifier systemMessageNotifier) {
    instance.systemMessageNotifier = systemMessageNotifier;
  }
}
