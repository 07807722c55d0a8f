/*
 * Supplies a CvMVP.Model by reading a Context and a CommonRepository from their providers and
 * passing both to the module's getModel. create() only wires the providers together. The static
 * getModel lets a caller with ready values skip the providers entirely.
 */
package tj.somon.somontj.di.advert.detail.cv;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.ui.detail.cv.CvMVP;

/**
 * Asks the module for a new CvModel on each get(); the component wraps this factory in a
 * DoubleCheck, so one component builds one model.
 */
public final class CVModule_GetModelFactory implements Factory<CvMVP.Model> {
  public final CVModule module;

  public final Provider<Context> aContextProvider;

  public final Provider<CommonRepository> commonRepositoryProvider;

  public CVModule_GetModelFactory(CVModule module, Provider<Context> aContextProvider,
      Provider<CommonRepository> commonRepositoryProvider) {
    this.module = module;
    this.aContextProvider = aContextProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public CvMVP.Model get() {
    // Providers are read here on each get(), not in the constructor, so building the factory does
    // not build its inputs.
    return getModel(module, aContextProvider.get(), commonRepositoryProvider.get());
  }

  public static CVModule_GetModelFactory create(CVModule module,
      Provider<Context> aContextProvider, Provider<CommonRepository> commonRepositoryProvider) {
    return new CVModule_GetModelFactory(module, aContextProvider, commonRepositoryProvider);
  }

  public static CvMVP.Model getModel(CVModule instance, Context aContext,
      CommonRepository commonRepository) {
    // checkNotNullFromProvides throws if the module method returns null, so a null model never
    // reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.getModel(aContext, commonRepository));
  }
}
