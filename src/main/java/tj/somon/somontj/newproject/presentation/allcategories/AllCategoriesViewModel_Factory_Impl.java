/*
 * Adapts AllCategoriesViewModel_Factory to the AllCategoriesViewModel.Factory interface, the type
 * that AllCategoriesFragment_MembersInjector assigns to the fragment. create(Args) just forwards
 * to the delegate's get(Args).
 */
package tj.somon.somontj.newproject.presentation.allcategories;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AllCategoriesViewModel_Factory_Impl implements AllCategoriesViewModel.Factory {
  public final AllCategoriesViewModel_Factory delegateFactory;

  public AllCategoriesViewModel_Factory_Impl(AllCategoriesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AllCategoriesViewModel create(Args args) {
    return delegateFactory.get(args);
  }

  public static Provider<AllCategoriesViewModel.Factory> createFactoryProvider(
      AllCategoriesViewModel_Factory delegateFactory) {
    // InstanceFactory returns this same adapter on every get(), so every injection shares one
    // adapter and one delegate.
    return InstanceFactory.create(new AllCategoriesViewModel_Factory_Impl(delegateFactory));
  }
}
