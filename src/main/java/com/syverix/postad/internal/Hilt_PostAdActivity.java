/*
 * Base activity that connects PostAdActivity to Hilt dependency injection. The constructor
 * registers a context listener, so inject runs when a context becomes available. inject gets the
 * activity component from a lazily created ActivityComponentManager and calls the injector
 * interface to fill the activity's fields. onCreate gives creation extras to the
 * SavedStateHandleHolder, and onDestroy clears it. The view model factory is routed through Hilt's
 * activity factory.
 */
package com.syverix.postad.internal;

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

public abstract class Hilt_PostAdActivity extends AppCompatActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so that a thread checking it outside the lock sees a fully built manager
   * once the field is set.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes inject fill fields at most once, even if the context listener fires more than once.
   */
  public boolean injected = false;

  public Hilt_PostAdActivity() {
    super();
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
    // Runs after super.onCreate. If inject has not created the component manager yet, it gets
    // created here.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder is null when the application was not a GeneratedComponentManager, and then the
    // clear is skipped.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Overridable hook that componentManager calls under the lock, at most once per activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking. The outer check skips the lock once the manager is set. The inner
      // check stops two threads that both saw null from each creating a manager.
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
      // The flag is set before the injector call, so a nested call returns without injecting
      // twice. The cast needs the component to implement PostAdActivity_GeneratedInjector and this
      // object to be a PostAdActivity.
      injected = true;
      ((PostAdActivity_GeneratedInjector) generatedComponent()).injectPostAdActivity(UnsafeCasts.<PostAdActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt's activity factory can build injected view models and
    // fall back to the default one.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
