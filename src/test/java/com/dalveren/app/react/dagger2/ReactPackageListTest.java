package com.dalveren.app.react.dagger2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalveren.app.react.ReactManager;
import com.dalveren.app.react.ReactPackageWrapper;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * After the app's start, the React host's package list (ReactDaggerModule's wrapper with the
 * features providers' packages) makes the application, dynamic features and location add-on
 * modules, the media SDK's module and the APM SDK's custom event and RN crash modules.
 * The start tasks run once per process, so the pom runs this class in a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactPackageListTest {

    @Test
    public void thePackageListMakesTheAddOnMediaAndApmModules() throws Exception {
        RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100 && ReactManager.INSTANCE.packageWrapper == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        ReactPackageWrapper wrapper = ReactManager.INSTANCE.packageWrapper;
        assertNotNull("the React init task injects the package list", wrapper);

        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        Set<String> names = new HashSet<>();
        for (ReactPackage reactPackage : wrapper.getPackages()) {
            List<NativeModule> modules;
            try {
                modules = reactPackage.createNativeModules(context);
            } catch (RuntimeException e) {
                continue; // packages that need a running React instance
            }
            for (NativeModule module : modules) {
                names.add(module.getName());
            }
        }
        for (String name : new String[] {"GAApplication", "DynamicFeatures", "GALocation",
                "SSZMediaSDKRNModule", "CustomEventFeatures", "RNCrashFeatures"}) {
            assertTrue(name + " in " + names, names.contains(name));
        }
    }
}
