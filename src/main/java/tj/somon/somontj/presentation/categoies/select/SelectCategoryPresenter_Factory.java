/*
 * Builds SelectCategoryPresenter instances from two kinds of input. Six services are resolved from
 * Dagger providers. Five values come from the caller at creation time: a flow router, a category
 * id and three flags. The class implements no Dagger factory interface because get() needs those
 * runtime arguments. Callers reach it through SelectCategoryPresenter_Factory_Impl, which forwards
 * each create call here, and each call yields a new presenter.
 */
package tj.somon.somontj.presentation.categoies.select;

import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.repository.PermissionsRepository;
import tj.somon.somontj.model.system.FlowRouter;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.model.system.message.SystemMessageNotifier;

public final class SelectCategoryPresenter_Factory {
  public final Provider<CategoryInteractor> categoryInteractorProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  public final Provider<SystemMessageNotifier> systemMessageNotifierProvider;

  public final Provider<PermissionsRepository> permissionsRepositoryProvider;

  public final Provider<ProfileInteractor> profileInteractorProvider;

  /**
   * Stores the providers only. None is resolved until get() runs, so building this factory creates
   * none of the six services.
   */
  public SelectCategoryPresenter_Factory(
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SystemMessageNotifier> systemMessageNotifierProvider,
      Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourcesProvider = resourcesProvider;
    this.systemMessageNotifierProvider = systemMessageNotifierProvider;
    this.permissionsRepositoryProvider = permissionsRepositoryProvider;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  /**
   * The caller's arguments follow the six provider values in the constructor call, in the order
   * declared here. The three trailing booleans share a type, so swapping two of them still
   * compiles. Keep their order in step with newInstance and the presenter constructor.
   */
  public SelectCategoryPresenter get(FlowRouter router, int categoryId, boolean showAllCategory,
      boolean showEmptyCategory, boolean isCheckPermissions) {
    // Each provider is asked once per call, from left to right. If any of them throws, no
    // presenter is created and the later providers are not consulted.
    return newInstance(categoryInteractorProvider.get(), schedulersProvider.get(), resourcesProvider.get(), systemMessageNotifierProvider.get(), permissionsRepositoryProvider.get(), profileInteractorProvider.get(), router, categoryId, showAllCategory, showEmptyCategory, isCheckPermissions);
  }

  /**
   * Static entry point used for wiring. It only wraps the six providers in a new factory and
   * resolves none of them.
   */
  public static SelectCategoryPresenter_Factory create(
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SystemMessageNotifier> systemMessageNotifierProvider,
      Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new SelectCategoryPresenter_Factory(categoryInteractorProvider, schedulersProvider, resourcesProvider, systemMessageNotifierProvider, permissionsRepositoryProvider, profileInteractorProvider);
  }

  /**
   * Lets a caller build a presenter from values it already holds, bypassing the providers. The
   * parameter list mirrors the full presenter constructor, services first and runtime arguments
   * last.
   */
  public static SelectCategoryPresenter newInstance(CategoryInteractor categoryInteractor,
      SchedulersProvider schedulersProvider, ResourcesProvider resourcesProvider,
      SystemMessageNotifier systemMessageNotifier, PermissionsRepository permissionsRepository,
      ProfileInteractor profileInteractor, FlowRouter router, int categoryId,
      boolean showAllCategory, boolean showEmptyCategory, boolean isCheckPermissions) {
    return new SelectCategoryPresenter(categoryInteractor, schedulersProvider, resourcesProvider, systemMessageNotifier, permissionsRepository, profileInteractor, router, categoryId, showAllCategory, showEmptyCategory, isCheckPermissions);
  }
}
