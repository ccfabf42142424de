package com.dalveren.zilean.loader.shareutil;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The record of the installed patch: the app version it was made against (oldVersion) and its own
 * version (newVersion), kept in zilean/patch.info under the app's files dir.
 */
public class SharePatchInfo {

    private static final String OLD_VERSION = "old";
    private static final String NEW_VERSION = "new";

    public String oldVersion;
    public String newVersion;

    public SharePatchInfo(String oldVersion, String newVersion) {
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
    }

    public static File getPatchInfoFile(Context context) {
        return new File(new File(context.getFilesDir(), "zilean"), "patch.info");
    }

    /**
     * Null when no patch has been recorded or the record cannot be read.
     */
    public static SharePatchInfo readSharePatchInfo(Context context) {
        if (context == null) {
            return null;
        }
        File file = getPatchInfoFile(context);
        if (!file.isFile()) {
            return null;
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        } catch (IOException e) {
            ZileanLog.e("SharePatchInfo", e);
            return null;
        }
        return new SharePatchInfo(properties.getProperty(OLD_VERSION), properties.getProperty(NEW_VERSION));
    }

    public static boolean writeSharePatchInfo(Context context, SharePatchInfo info) {
        File file = getPatchInfoFile(context);
        file.getParentFile().mkdirs();
        Properties properties = new Properties();
        properties.setProperty(OLD_VERSION, info.oldVersion == null ? "" : info.oldVersion);
        properties.setProperty(NEW_VERSION, info.newVersion == null ? "" : info.newVersion);
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
            return true;
        } catch (IOException e) {
            ZileanLog.e("SharePatchInfo", e);
            return false;
        }
    }
}
