/*
 * Cleans a package's storage directory by deleting every entry except the one named after the
 * version to keep.
 */
package com.dalveren.react.sdk.packagemanager.update;

import androidx.annotation.NonNull;

import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.util.FileUtils;

import java.io.File;
import java.io.FilenameFilter;

public class PackageOrganizer implements IOrganizer {

    private static final String TAG = "PackageOrganizer";

    @Override
    public void deleteUselessPackage(@NonNull String fileDirPath, int version) {
        // Version 0 is rejected before the directory is read.
        if (version == 0) {
            ReactLog.w(TAG, "deleteUselessPackage: invalid version");
            return;
        }

        final File file = new File(fileDirPath);
        if (!FileUtils.isDir(file)) {
            ReactLog.w(TAG, "deleteUselessPackage: invalid fileDirPath");
            return;
        }

        // The kept entry is matched by the decimal version string: for version 5, a child named
        // "5" stays while "3" and "4" are deleted with their contents.
        final String v = String.valueOf(version);

        for (final File f : file.listFiles(new UselessFileFilter(v))) {
            if (f != null) {
                final boolean result = FileUtils.deleteDir(f);
                ReactLog.d(TAG, "deleteUselessPackage: delete result" + f.getName() + "==" + result);
            }
        }
    }

    /**
     * Accepts names that are not in the given list, so listFiles returns exactly the entries to
     * delete.
     */
    public static class UselessFileFilter implements FilenameFilter {

        private final String[] usefulFileName;

        public UselessFileFilter(String... usefulFileName) {
            this.usefulFileName = usefulFileName;
        }

        @Override
        public boolean accept(File dir, String name) {
            for (final String fileName : usefulFileName) {
                if (fileName.equals(name)) {
                    return false;
                }
            }

            return true;
        }
    }
}
