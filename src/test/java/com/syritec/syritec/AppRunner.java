package com.syritec.syritec;

import android.app.Activity;
import android.app.Instrumentation;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import backend.Backend;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.lang.reflect.Method;

/**
 * Robolectric with the backend stand-in: the stand-in starts on loopback before any application is created, and the
 * app's base-URL setting points at it. The sandbox shares the stand-in's classes, so tests can read its state.
 */
public class AppRunner extends RobolectricTestRunner {

    public static final Backend BACKEND = Backend.start(0);

    static {
        System.setProperty("syritec.base_url", BACKEND.baseUrl());
    }

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend")
                .doNotAcquireClass(AppRunner.class.getName())
                .build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return Host.class;
    }

    /**
     * When a run ends the user has left the app: the system pauses and stops the activities still on screen, so what
     * they registered on start (EventBus subscribers among them) is let go, as on a device.
     */
    public static class Host extends DefaultTestLifecycle {
        @Override
        public void afterTest(Method method) {
            Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
                instrumentation.callActivityOnPause(activity);
            }
            for (Stage stage : new Stage[]{Stage.PAUSED, Stage.STARTED}) {
                for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                    instrumentation.callActivityOnStop(activity);
                }
            }
            super.afterTest(method);
        }
    }
}
