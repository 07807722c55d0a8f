/*
 * Hooks Hilt field injection into the lifecycle of a bottom-sheet fragment with a view binding.
 * Either onAttach overload wraps the host context once and then injects through the component of a
 * lazily created FragmentComponentManager. getContext and onGetLayoutInflater hand out wrapped
 * contexts, so callers and inflated views reach the same component. The default ViewModel factory
 * is also routed through Hilt. super.onAttach must run before the wrapper is built, because the
 * wrapper is made from super.getContext().
 */
package com.syverix.presentation.statistic;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import tj.somon.somontj.ui.personal.deactivateadvert.view.BaseBottomSheetFragment;
import com.aldenex.base.BaseState;
import com.aldenex.base.BaseViewModel;
import kotlin.jvm.functions.Function3;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of RealEstateStatisticFragment: injects its fields from the fragment component when it is attached, and gives it
 * a context through which Hilt can find that component.
 */
public abstract class Hilt_RealEstateStatisticFragment<BINDING extends ViewBinding, STATE extends BaseState, VM extends BaseViewModel<?, ?>> extends BaseBottomSheetFragment<BINDING, STATE, VM> implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach from the host context; getContext returns it in place of the raw
   * host context.
   */
  public ContextWrapper componentContext;

  /**
   * Read from the host context together with the wrapper; while false, getContext returns null
   * once the fragment is detached.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked first check in componentManager() sees a fully published
   * reference.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Hands the inflate function, which takes inflater, parent and attach flag and returns the
   * binding, unchanged to the base class.
   */
  public Hilt_RealEstateStatisticFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends BINDING> inflate) {
    super(inflate);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment would keep a component from an earlier activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Does nothing after the first call, so every later caller, getContext included, gets the same
   * wrapper.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Before the first attach the flag is still false, so this returns null rather than wrapping a
   * null context.
   */
  @Override
  public Context getContext() {
    // Null once detached, like the plain fragment's context, unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this inflater get a context tied to this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Public and not final, so a subclass may supply another manager; componentManager() calls it at
   * most once per fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Double-checked locking, so only one manager is ever created.
   */
  public final FragmentComponentManager componentManager() {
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
    // The flag limits injection to one run, although both onAttach overloads call it.
    if (!injected) {
      // The flag is set before the injector call, so if injection throws, a later attach does not
      // try again.
      injected = true;
      ((RealEstateStatisticFragment_GeneratedInjector) generatedComponent()).injectRealEstateStatisticFragment(UnsafeCasts.<RealEstateStatisticFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The base class's factory is passed along as the delegate that Hilt wraps.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
