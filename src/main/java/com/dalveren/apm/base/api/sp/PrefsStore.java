/*
 * Key-value preferences contract: getters take a fallback default, puts return the store for
 * chaining, and writes end with commit, which returns a boolean, or apply.
 */
package com.dalveren.apm.base.api.sp;

import androidx.annotation.NonNull;

public interface PrefsStore {

    boolean getBoolean(@NonNull String key, boolean defValue);

    long getLong(@NonNull String key, long defValue);

    String getString(@NonNull String key, String defValue);

    PrefsStore putBoolean(@NonNull String key, boolean value);

    PrefsStore putLong(@NonNull String key, long value);

    PrefsStore putString(@NonNull String key, @NonNull String value);

    boolean commit();

    void apply();
}
