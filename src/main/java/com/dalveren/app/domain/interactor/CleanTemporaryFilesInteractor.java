package com.dalveren.app.domain.interactor;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.log.LogUtil;

import org.androidannotations.api.BackgroundExecutor;

import java.io.File;

/**
 * Empties the app's cache folders (internal and external) in the background, for the "clear
 * cache" setting.
 */
public class CleanTemporaryFilesInteractor {

    private static final String TAG = "CleanTemporaryFilesInteractor";

    public void execute() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ShopeeApplication app = ShopeeApplication.get();
                deleteContents(app.getCacheDir());
                deleteContents(app.getExternalCacheDir());
            }
        });
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            if (!file.delete()) {
                LogUtil.warn(TAG, "could not delete " + file);
            }
        }
    }
}
