/*
 * Adds onActivityResult to the path navigation callback, so one implementer handles both
 * navigation and returned activity results.
 */
package com.dalveren.sz.livechat.addon.navigateapprl;

import android.app.Activity;
import android.content.Intent;

import com.dalveren.sz.livechat.addon.navigateapppath.NavigateAppPathListener;

public interface NavigateAppRlHandler extends NavigateAppPathListener {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
