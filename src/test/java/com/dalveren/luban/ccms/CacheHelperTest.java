package com.dalveren.luban.ccms;

import static org.junit.Assert.assertNull;

import android.app.Application;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cache store could not be opened (no store root set up), so its lazy instance is null. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheHelperTest {

    @Test
    public void decodeStringSetGivesNullWhenTheStoreDidNotOpen() throws Exception {
        // The state a failed open leaves: the lazy store holds null.
        Field delegate = CacheHelper.class.getDeclaredField("mmkv$delegate");
        delegate.setAccessible(true);
        Object lazy = delegate.get(null);
        Field value = lazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        Object opened = value.get(lazy);
        value.set(lazy, null);
        try {
            assertNull(CacheHelper.INSTANCE.decodeStringSet("keys", Collections.<String>emptySet()));
        } finally {
            value.set(lazy, opened);
        }
    }
}
