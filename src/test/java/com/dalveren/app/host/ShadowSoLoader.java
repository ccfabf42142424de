package com.dalveren.app.host;

import android.content.Context;

import com.facebook.soloader.SoFileLoader;
import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's side of SoLoader's start. On a device SoLoader reads the app's native libraries from
 * the folder that Android gives it (ApplicationInfo.nativeLibraryDir); Robolectric gives none and
 * no native library of the app loads on the JVM, so every init puts SoLoader in its test mode.
 */
@Implements(value = SoLoader.class, isInAndroidSdk = false)
public class ShadowSoLoader {

    @Implementation
    protected static void init(Context context, int flags, SoFileLoader soFileLoader, String[] denyRegisterFiles) {
        SoLoader.setInTestMode();
    }
}
