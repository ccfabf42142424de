package com.dalveren.react.sdk.packagemanager.update.hotfix;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The hot-fix state: 0 none, 1 an update is due, 2 the update is downloaded.
 */
@IntDef({0, 1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface HotfixState {
}
