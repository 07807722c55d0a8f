/*
 * Dagger factory for ViewModelFactory. create() or the constructor stores the provider of the map
 * from view model class to provider; get() resolves that map and calls newInstance.
 */
package tj.somon.somontj.presentation.common;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Hands the ViewModel map provider through to a new ViewModelFactory on each get().
 */
public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  public final Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelsProvider;

  public ViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Nothing is cached: two get() calls resolve the map twice and return two distinct factories.
    return newInstance(viewModelsProvider.get());
  }

  public static ViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelsProvider) {
    return new ViewModelFactory_Factory(viewModelsProvider);
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModels) {
    // Static path for callers that already hold the map.
    return new ViewModelFactory(viewModels);
  }
}
