/*
 * Exposes the assisted SelectCategoryPresenter.Factory interface. Every create call is forwarded
 * to the provider-backed delegate, with the arguments unchanged and in order.
 */
package tj.somon.somontj.presentation.categoies.select;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import tj.somon.somontj.model.system.FlowRouter;

public final class SelectCategoryPresenter_Factory_Impl implements SelectCategoryPresenter.Factory {
  public final SelectCategoryPresenter_Factory delegateFactory;

  public SelectCategoryPresenter_Factory_Impl(SelectCategoryPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SelectCategoryPresenter create(FlowRouter router, int categoryId, boolean showAllCategory,
      boolean showEmptyCategory, boolean isCheckPermissions) {
    // Nothing is checked here. categoryId and the three flags reach the presenter exactly as
    // given.
    return delegateFactory.get(router, categoryId, showAllCategory, showEmptyCategory, isCheckPermissions);
  }

  public static Provider<SelectCategoryPresenter.Factory> createFactoryProvider(
      SelectCategoryPresenter_Factory delegateFactory) {
    // InstanceFactory returns this one adapter on every get(), so all injection points share the
    // same forwarding object and, through it, the same delegate.
    return InstanceFactory.create(new SelectCategoryPresenter_Factory_Impl(delegateFactory));
  }
}
