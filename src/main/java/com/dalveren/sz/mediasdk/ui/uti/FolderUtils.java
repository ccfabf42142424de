/*
 * Helpers of the album folders and the SDK's working folder, plus the keyboard calls of the text
 * editor. init sets the working folder under the app's files.
 */
package com.dalveren.sz.mediasdk.ui.uti;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.io.File;

public final class FolderUtils {
    /** Name of the album folder that lists all media. */
    public static final String DEFAULT_FOLDER_NAME = "";

    private static File workDir;

    private FolderUtils() {
    }

    public static synchronized void init(Context context) {
        if (workDir == null && context != null) {
            workDir = new File(context.getApplicationContext().getFilesDir(), "media_sdk");
            workDir.mkdirs();
        }
    }

    /** The working folder; null before init. */
    public static synchronized File getWorkDir() {
        return workDir;
    }

    public static boolean isEmpty(String folderName) {
        return TextUtils.isEmpty(folderName);
    }

    /** The folder that lists all media (it has no own name). */
    public static boolean isDefaultFolder(String folderName) {
        return TextUtils.isEmpty(folderName) || DEFAULT_FOLDER_NAME.equals(folderName);
    }

    /** A response body with nothing in it. */
    public static boolean isEmptyResponse(String body) {
        return TextUtils.isEmpty(body) || TextUtils.isEmpty(body.trim());
    }

    public static void showKeyboard(Activity activity, View view) {
        KeyboardUtils.showSoftInput(activity, view);
    }

    public static void hideKeyboard(Activity activity, View view) {
        KeyboardUtils.hideSoftInput(activity, view);
    }
}
