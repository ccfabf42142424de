/*
 * Holds feature-tip toggles in a key-value storage that is opened on first access.
 */
package com.dalveren.app.datastore

import com.dalveren.mskv.MskvManager
import com.dalveren.mskv.storage.Storage
import com.dalveren.util.extension.fastLazy

object FeatureTipsDataStore {
    val dataStore: Storage by fastLazy {
        MskvManager.getInstance().openStorage("feature_tips_toggle", 1)
    }

    /**
     * Returns true only until the tip is consumed: the flag defaults to true, and a true read is
     * overwritten with false straight away.
     */
    fun consumeShortcutTips(): Boolean {
        val shown = dataStore.getBool("SHOW_SHORTCUT_TIPS", true)
        if (shown) {
            dataStore.put("SHOW_SHORTCUT_TIPS", false)
        }
        return shown
    }
}
