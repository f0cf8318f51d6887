package com.syritec.syritec;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import backend.Backend;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowView;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host for the start command and every test: Robolectric as the device, doing what Android and the system would.
 * The backend stand-in starts on loopback before any application is created, and the app's base-URL setting points at
 * it (the sandbox shares the stand-in's classes, so tests can read its state). For every run the system's part: the
 * manifest's content providers are created at process start, before the application's onCreate; the permissions
 * Android grants at install are granted; the app's own services answer bindService with their binder, created when
 * first bound (Robolectric's real bound services); Fresco's image pipeline runs on Java memory (its Android native
 * libraries can't load on this JVM). The display's part: the windows on show are visible and, while time passes on
 * the main looper, drawn frame by frame in real pixels (Robolectric's native graphics and real draw traversals), so
 * view animations run as they are drawn and end. The device's Google Play services are the plain stand-in in
 * stubs/play-services, whose shadows robolectric.properties lists.
 */
public class AppRunner extends RobolectricTestRunner {

    public static final Backend BACKEND = Backend.start(0);

    static {
        System.setProperty("syritec.base_url", BACKEND.baseUrl());
        System.setProperty("robolectric.bindRealServices", "true");
        System.setProperty("robolectric.graphicsMode", "NATIVE");
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        System.setProperty("robolectric.useRealDrawTraversals", "true");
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
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        TestEnvironment environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return Host.class;
    }

    /**
     * Runs in the sandbox. Before each test or start, once the application is created: the install-time permissions,
     * view animations that run as the window is drawn (not Robolectric's own timer), Fresco on Java memory. When a
     * run ends the user has left the app: the system pauses and stops the activities still on screen, so what they
     * registered on start (EventBus subscribers among them) is let go, as on a device.
     */
    public static class Host extends DefaultTestLifecycle {
        private static final String ANDROID = "http://schemas.android.com/apk/res/android";

        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            Application app = RuntimeEnvironment.getApplication();
            grantInstallPermissions(app);
            ShadowView.setUseRealViewAnimations(true);
            Fresco.shutDown();
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                    .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                    .experiment().setNativeCodeDisabled(true)
                    .build());
        }

        /** What Android grants when it installs the app: the permissions the manifest asks for whose protection level
         * is normal, as the platform's own manifest declares them. Runtime permissions stay the user's answer. */
        private static void grantInstallPermissions(Application app) {
            try {
                List<String> requested = Arrays.asList(app.getPackageManager()
                        .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
                XmlResourceParser platform = Resources.getSystem().getAssets().openXmlResourceParser("AndroidManifest.xml");
                for (int event = platform.next(); event != XmlPullParser.END_DOCUMENT; event = platform.next()) {
                    if (event != XmlPullParser.START_TAG || !platform.getName().equals("permission")) continue;
                    String name = platform.getAttributeValue(ANDROID, "name");
                    int level = platform.getAttributeIntValue(ANDROID, "protectionLevel", PermissionInfo.PROTECTION_NORMAL);
                    if (requested.contains(name) && (level & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_NORMAL) {
                        shadowOf(app).grantPermissions(name);
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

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
