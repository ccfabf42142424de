package com.dalveren.luban.module.javacrash.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalveren.luban.api.NonFatalRecorderApi;
import com.dalveren.luban.api.javacrash.JavaCrashModuleApi;
import com.dalveren.luban.common.spear.SpearRegistry;
import com.dalveren.luban.module.manager.ModuleManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The APM SDK's Java crash module, deployed and installed by the Application's start. */
@RunWith(RobolectricTestRunner.class)
public class JavaCrashModuleTest {

    /** The module this start deployed, once the start has installed it. */
    private static JavaCrashModule installedModule() throws InterruptedException {
        RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100; i++) {
            Function0<?> factory = SpearRegistry.INSTANCE.factories().get(JavaCrashModuleApi.class);
            Object module = factory == null ? null : factory.invoke();
            if (module instanceof JavaCrashModule && ModuleManager.installedModules().contains(module)) {
                return (JavaCrashModule) module;
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        return null;
    }

    private static File[] records(JavaCrashModule module) {
        File[] files = module.cacheDir().toFile().listFiles(f -> f.isFile());
        return files == null ? new File[0] : files;
    }

    @Test
    public void anUncaughtExceptionOnAWorkerThreadLeavesOneCrashRecord() throws Exception {
        JavaCrashModule module = installedModule();
        assertNotNull("the start installs the Java crash module", module);
        assertEquals(0, records(module).length);

        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker broke");
        }, "crash-worker");
        worker.start();
        worker.join(20000);

        File[] records = records(module);
        assertEquals(1, records.length);
        String record = new String(Files.readAllBytes(records[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(record, record.contains("JAVA_CRASH") && record.contains("worker broke")
                && record.contains("crash-worker") && record.contains("\"unhandled\":true"));
    }

    @Test
    public void aProtectedExceptionIsRecordedAsHandled() throws Exception {
        JavaCrashModule module = installedModule();
        assertNotNull(module);

        new NonFatalRecorderApi().reportProtectedException(new RuntimeException("kept going"));
        for (int i = 0; i < 50 && records(module).length == 0; i++) {
            Thread.sleep(100);
        }

        File[] records = records(module);
        assertEquals(1, records.length);
        String record = new String(Files.readAllBytes(records[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(record, record.contains("kept going") && record.contains("\"unhandled\":false"));
    }
}
