/*
 * Records, for each storage file name, whether that file's data has been migrated into the
 * MskvManager store. Providers call shouldMigrateData when they are built and saveMigrateRecord
 * after they try a migration. A failed attempt is stored as false, so the next construction tries
 * it again.
 */
package com.dalveren.app.react.modules.app.datastore;

import androidx.annotation.NonNull;

import com.dalveren.log.LogUtil;
import com.dalveren.mskv.MskvManager;
import com.dalveren.mskv.storage.Storage;

public class KVDataMigrate {

    public static final String TAG = "KVDataMigrate";
    public static final String MIGRATE_RECORD_FILE_NAME = "migrate_record";
    private Storage migratePreference;

    private KVDataMigrate() {
        migratePreference = MskvManager.getInstance().openStorage(MIGRATE_RECORD_FILE_NAME, 2);
    }

    public static KVDataMigrate get() {
        return StaticSingletonHolder.instance;
    }

    public boolean saveMigrateRecord(@NonNull final String fileName, final boolean result) {
        return migratePreference.put(fileName, result);
    }

    public boolean shouldMigrateData(@NonNull final String fileName) {
        // A name with no record reads as false, so a file that has never been recorded counts as
        // needing migration.
        boolean migrated = migratePreference.getBool(fileName, false);
        LogUtil.debug(TAG, "migrate:" + migrated);
        return !migrated;
    }

    public static class StaticSingletonHolder {
        /**
         * The holder class is initialised only on the first call to get(), and the JVM's
         * class-initialisation guarantees make that creation thread-safe.
         */
        private static final KVDataMigrate instance = new KVDataMigrate();

        private StaticSingletonHolder() {
        }
    }

}
