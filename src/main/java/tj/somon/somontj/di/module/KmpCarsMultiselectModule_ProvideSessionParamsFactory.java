/*
 * Supplies MultiselectSessionParams from KmpCarsMultiselectModule.INSTANCE. It has no
 * dependencies, so create() hands back one shared factory.
 */
package tj.somon.somontj.di.module;

import com.syverix.carsmultiselect.data.di.MultiselectSessionParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KmpCarsMultiselectModule_ProvideSessionParamsFactory implements Factory<MultiselectSessionParams> {
  @Override
  public MultiselectSessionParams get() {
    // The factory is shared, but the params are not cached here, and each get() asks the module
    // again.
    return provideSessionParams();
  }

  public static KmpCarsMultiselectModule_ProvideSessionParamsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MultiselectSessionParams provideSessionParams() {
    return Preconditions.checkNotNullFromProvides(KmpCarsMultiselectModule.INSTANCE.provideSessionParams());
  }

  /**
   * Lazy holder: INSTANCE is created once, on the first create() call, under the JVM's
   * class-initialization guarantee.
   */
  public static final class InstanceHolder {
    public static final KmpCarsMultiselectModule_ProvideSessionParamsFactory INSTANCE = new KmpCarsMultiselectModule_ProvideSessionParamsFactory();

    private InstanceHolder() {}
  }
}
