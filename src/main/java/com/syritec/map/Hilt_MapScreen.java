/*
 * Hilt base class for MapScreen. The type parameters are only passed through to BaseScreen. Both
 * onAttach overloads build the component context once and then call inject(), which casts
 * generatedComponent() to MapScreen's injector. getContext() and onGetLayoutInflater() return that
 * component context or wrappers of it. The component manager is created lazily under a lock, and
 * the injected flag and the context fields are shared by these paths.
 */
package com.syritec.map;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.syritec.common.fragment.BaseScreen;
import com.syritec.common.viewmodel.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Superclass of MapScreen that injects it from the fragment component when it is attached, wraps
 * its context and layout inflater in the fragment's component context, and hands out Hilt's
 * view-model factory.
 */
public abstract class Hilt_MapScreen<VM extends BaseViewModel<I, S, E>, S, I, E> extends BaseScreen<VM, S, I, E> implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach. After that it is kept across detach, which lets
   * onAttach(Activity) compare a later activity against it.
   */
  private ContextWrapper componentContext;

  /**
   * False until the first attach. While it is false, getContext() returns null whenever the
   * fragment has no host.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the double-checked null test in componentManager() never sees a half-built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MapScreen() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // AndroidX's onAttach(Context) calls onAttach(Activity) when there is a host activity. So for
    // an activity host, the overload below has already built the context and injected by the time
    // the next two lines run.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when the context is still null, and on a re-attach to the same
    // activity. Attaching to any other activity throws.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The component context's LayoutInflater comes from the base context, not cloned from the
      // fragment's own inflater.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Detached with the flag false returns null, so callers cannot hold a context from a stale
    // host. With the flag true, the old component context is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made on every call, so views inflated for the fragment get a context that
    // carries the fragment component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Created once, on first use, under the lock.
   */
  @Override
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

  protected void inject() {
    if (!injected) {
      // On the first attach, inject() is reached from both onAttach overloads. This flag keeps the
      // injection to that first call.
      injected = true;
      ((MapScreen_GeneratedInjector) this.generatedComponent()).injectMapScreen(UnsafeCasts.<MapScreen>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass's factory is passed to Hilt as the delegate for view models that Hilt does
    // not create itself.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
