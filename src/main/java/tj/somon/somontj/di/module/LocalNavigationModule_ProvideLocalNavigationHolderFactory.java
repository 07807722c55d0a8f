package tj.somon.somontj.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tj.somon.somontj.di.LocalCiceroneHolder;

public final class LocalNavigationModule_ProvideLocalNavigationHolderFactory implements Factory<LocalCiceroneHolder> {
  /**
   * This field is not final and no constructor sets it. It must be assigned before get() is
   * called, or that call throws NullPointerException.
   */
  public LocalNavigationModule module;

  @Override
  public LocalCiceroneHolder get() {
    return provideLocalNavigationHolder(module);
  }

  public static LocalCiceroneHolder provideLocalNavigationHolder(LocalNavigationModule instance) {
    // A null result is rejected with NullPointerException and never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalNavigationHolder());
  }
}
