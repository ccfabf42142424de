/*
 * ARouter provider contract for opening scheme URLs from an activity. The second method adds a
 * flag for whether a loading indicator is shown, and neither method's activity or URL may be null.
 */
package com.dalveren.core.services;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IScheme extends IProvider {
    /**
     * open scheme url with activity
     */
    void openScheme(@NonNull Activity activity, @NonNull String schemeUrl);

    void openSchemeWithFlag(@NonNull Activity activity, @NonNull String schemeUrl, boolean shouldShowLoading);
}
