package com.dalveren.zilean.loader.shareutil;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads and checks the metadata of a patch file before it is applied.
 */
public class ShareSecurityCheck {

    private final Context context;
    private final Map<String, String> packageProperties = new HashMap<>();

    public ShareSecurityCheck(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Reads assets/package_meta.txt (key=value lines) from the patch; false when it is missing.
     */
    public boolean verifyPatchMetaSignature(File path) {
        packageProperties.clear();
        try (ZipFile zipFile = new ZipFile(path)) {
            ZipEntry entry = zipFile.getEntry("assets/package_meta.txt");
            if (entry == null) {
                return false;
            }
            java.util.Scanner scanner = new java.util.Scanner(zipFile.getInputStream(entry));
            while (scanner.hasNextLine()) {
                String line = scanner.nextLine().trim();
                int eq = line.indexOf('=');
                if (eq > 0) {
                    packageProperties.put(line.substring(0, eq), line.substring(eq + 1));
                }
            }
            return true;
        } catch (Exception e) {
            ZileanLog.e("ShareSecurityCheck", e);
            return false;
        }
    }

    public Map<String, String> getPackagePropertiesIfPresent() {
        return packageProperties;
    }
}
