/*
 * Hilt base class for FeatureActivity. Either constructor registers a context-available listener
 * that calls inject(), which casts generatedComponent() to FeatureActivity's injector.
 * generatedComponent() reads from the activity component manager, which componentManager() builds
 * lazily. The only shared state is that manager, its lock, and the injected flag.
 */
package com.syritec.app_entry;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Superclass of FeatureActivity that injects it from the activity component as soon as a context
 * is available, before FeatureActivity.onCreate runs, and hands out Hilt's view-model factory.
 */
public abstract class Hilt_FeatureActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager() sees a fully built manager that
   * another thread published under the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so inject() runs the injector at most once per instance, however often
   * the listener fires.
   */
  private boolean injected = false;

  Hilt_FeatureActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_FeatureActivity(int contentLayoutId) {
    super(contentLayoutId);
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

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Called at most once, from inside the lock in componentManager(), so an override's result is
   * cached for the activity's lifetime.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Created once, on first use, under the lock.
   */
  @Override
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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FeatureActivity_GeneratedInjector) this.generatedComponent()).injectFeatureActivity(UnsafeCasts.<FeatureActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass's factory is passed to Hilt as the delegate for view models that Hilt does
    // not create itself.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
