/*
 * Builds MainFlowViewModel instances from a SavedStateHandle provider. create() wraps the
 * provider, and get() asks it for a handle on every call and passes that handle to newInstance(),
 * which calls the constructor. newInstance() can also be called directly when a handle is already
 * at hand.
 */
package tj.somon.somontj.ui.main;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainFlowViewModel_Factory implements Factory<MainFlowViewModel> {
  public final Provider<SavedStateHandle> savedStateHandleProvider;

  public MainFlowViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MainFlowViewModel get() {
    // Every get() calls the provider again, so whether two view models share a handle depends on
    // that provider.
    return newInstance(savedStateHandleProvider.get());
  }

  public static MainFlowViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MainFlowViewModel_Factory(savedStateHandleProvider);
  }

  public static MainFlowViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new MainFlowViewModel(savedStateHandle);
  }
}
