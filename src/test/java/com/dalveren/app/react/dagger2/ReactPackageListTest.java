package com.dalveren.app.react.dagger2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalveren.app.react.ReactManager;
import com.dalveren.app.react.ReactPackageWrapper;
import com.dalveren.app.react.modules.ui.location.LocationModule;
import com.facebook.react.NativeModuleRegistryBuilder;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * After the app's start, the React host's package list (ReactDaggerModule's wrapper with the
 * features providers' packages) goes through React's own registry builder, which throws when a
 * module name is made twice, and makes the application, dynamic features and location modules,
 * the media SDK's module and the APM SDK's custom event and RN crash modules.
 * The start tasks run once per process, so the pom runs this class in a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactPackageListTest {

    @Test
    public void thePackageListMakesEachModuleOnce() throws Exception {
        RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100 && ReactManager.INSTANCE.packageWrapper == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        ReactPackageWrapper wrapper = ReactManager.INSTANCE.packageWrapper;
        assertNotNull("the React init task injects the package list", wrapper);

        NativeModuleRegistryBuilder builder =
                new NativeModuleRegistryBuilder(new ReactApplicationContext(RuntimeEnvironment.getApplication()), null);
        for (ReactPackage reactPackage : wrapper.getPackages()) {
            builder.processPackage(reactPackage);
        }
        NativeModuleRegistry registry = builder.build();
        for (String name : new String[] {"GAApplication", "DynamicFeatures", "GALocation",
                "SSZMediaSDKRNModule", "CustomEventFeatures", "RNCrashFeatures"}) {
            assertTrue(name, registry.hasModule(name));
        }
        assertTrue(registry.getModule("GALocation") instanceof LocationModule);
    }
}
