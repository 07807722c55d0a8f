/*
 * Base activity for NewPaymentActivity that injects its fields and owns its Hilt component. The
 * constructor registers a context-available listener, so inject() runs when the activity first
 * gets its context, before onCreate. componentManager() builds the ActivityComponentManager
 * lazily, guarded by a dedicated lock. onCreate then binds the SavedStateHandleHolder, and
 * onDestroy clears it. The default view-model factory is wrapped so that Hilt view models can be
 * created.
 */
package tj.somon.somontj.ui.payment;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import moxy.MvpAppCompatActivity;

public abstract class Hilt_NewPaymentActivity extends MvpAppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in componentManager() never lets another thread
   * see a partly built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so any later inject() does nothing and fields are never injected
   * twice.
   */
  public boolean injected = false;

  public Hilt_NewPaymentActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Takes the activity's SavedStateHandleHolder from the retained component and gives it this
   * activity's creation extras the first time, so view models get their SavedStateHandle.
   */
  private void initSavedStateHandleHolder() {
    // When the Application is not a component holder, the holder stays null, and onDestroy skips
    // clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clear all of the vended SavedStateHandles from HiltViewModels on Activity destroy.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Called once, from inside the lock in componentManager(); a subclass may override it to supply
   * a different manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // First check without the lock keeps later calls cheap; the second check inside the lock stops
    // two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((NewPaymentActivity_GeneratedInjector) generatedComponent()).injectNewPaymentActivity(UnsafeCasts.<NewPaymentActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the superclass factory as the fallback, so view models without Hilt bindings still go
    // through the default path.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
