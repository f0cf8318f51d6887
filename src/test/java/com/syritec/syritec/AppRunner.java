package com.syritec.syritec;

import backend.Backend;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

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
}
