/*
 * Exposes MyPackagesViewModel_Factory through the MyPackagesViewModel.Factory interface. Each
 * create call delegates to get and so builds a new view model. createFactoryProvider wraps a
 * single adapter instance in a provider that always returns that instance.
 */
package tj.somon.somontj.ui.mypackages;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class MyPackagesViewModel_Factory_Impl implements MyPackagesViewModel.Factory {
  public final MyPackagesViewModel_Factory delegateFactory;

  public MyPackagesViewModel_Factory_Impl(MyPackagesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MyPackagesViewModel create() {
    return delegateFactory.get();
  }

  public static Provider<MyPackagesViewModel.Factory> createFactoryProvider(
      MyPackagesViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MyPackagesViewModel_Factory_Impl(delegateFactory));
  }
}
