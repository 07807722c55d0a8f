/*
 * Base activity that connects CarsMultiselectActivity to Hilt. A context-available listener
 * triggers one-time field injection through the activity component manager, which is created
 * lazily under a lock and then shared. In onCreate it gives the retained SavedStateHandleHolder
 * the default view-model creation extras, and in onDestroy it clears that holder. Its view-model
 * factory comes from Hilt's activity factory, built around the superclass default.
 */
package tj.somon.somontj.ui.carsmultiselect;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CarsMultiselectActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * The field is volatile so that the double-checked creation in componentManager() shows a fully
   * built manager to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject() so that injection runs once, even if the context becomes available more than
   * once.
   */
  public boolean injected = false;

  public Hilt_CarsMultiselectActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection runs when the context becomes available, which happens inside super.onCreate, so
    // fields are set before the subclass's own onCreate code runs.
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
    // A holder is taken only when the application exposes a Hilt component. Otherwise
    // savedStateHandleHolder stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder reports itself invalid, so a holder that already has
      // extras keeps them.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Allows creating saved state handle holders on activity's onCreate.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // This is null when the application has no Hilt component, because initSavedStateHandleHolder
    // then never assigns it.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Overridable hook that componentManager() calls at most once, under the lock, to build the
   * manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Double-checked locking: the lock is taken only while no manager exists, so later calls just
   * read the volatile field.
   */
  public final ActivityComponentManager componentManager() {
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
    // The flag is set before calling into the component, so a nested call cannot inject a second
    // time.
    if (!injected) {
      injected = true;
      ((CarsMultiselectActivity_GeneratedInjector) generatedComponent()).injectCarsMultiselectActivity(UnsafeCasts.<CarsMultiselectActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass default factory into Hilt's activity factory, so view models are
    // created through Hilt.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
