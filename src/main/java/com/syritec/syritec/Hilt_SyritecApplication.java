/*
 * Hilt base class for SyritecApplication. The component manager holds a supplier for the singleton
 * component, and generatedComponent() always goes through that manager. onCreate injects the
 * application before running Application.onCreate, and a flag limits the injector to one run.
 */
package com.syritec.syritec;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Superclass of SyritecApplication. It owns the singleton component, built on first use from this
 * application's context, and injects the application at the start of onCreate.
 */
public abstract class Hilt_SyritecApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Keeps hiltInternalInject() to one injection even if it is called again.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // ApplicationContextModule gets this application, so the application context in the
      // singleton graph is this instance.
      return DaggerSyritecApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_SyritecApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injecting before super.onCreate() means a subclass's fields are set once its own call to
    // super.onCreate() returns.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((SyritecApplication_GeneratedInjector) generatedComponent()).injectSyritecApplication(UnsafeCasts.<SyritecApplication>unsafeCast(this));
    }
  }
}
