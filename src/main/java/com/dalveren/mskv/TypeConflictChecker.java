/*
 * Throws TypeConflictException when an MMKV store already holds the given key under a type other
 * than the requested class; does nothing until MskvManager reports initialized.
 */
package com.dalveren.mskv;

import com.dalveren.mskv.storage.TypeConflictException;
import com.dalveren.mskv.storage.TypeKeyEnum;
import com.dalveren.mskv.storage.TypeKeyUtil;
import com.tencent.mmkv.MMKV;

public class TypeConflictChecker {

  public static void checkTypeConflict(MMKV mmkv, String key, final Class type) {
    if (!MskvManager.getInstance().isInitialized()) {
      return;
    }

    // Null or empty key lists skip the check.
    String[] allKeys = mmkv.allKeys();
    String[] unwrappedKeys = null;

    if (allKeys != null && allKeys.length > 0) {
      unwrappedKeys = new String[allKeys.length];
      for (int i = 0; i < unwrappedKeys.length; i++) {
        unwrappedKeys[i] = TypeKeyUtil.unwrapKey(allKeys[i]);
      }
    }

    if (allKeys != null && unwrappedKeys != null) {
      for (int i = 0; i < unwrappedKeys.length && i < allKeys.length; ++i) {
        // Only the first stored key whose unwrapped name matches is checked; no match returns
        // normally.
        if (unwrappedKeys[i].equals(key)) {
          if (TypeKeyUtil.getTypeFromKey(allKeys[i]).equals(TypeKeyEnum.getType(type))) {
            break;
          } else {
            throw new TypeConflictException();
          }
        }
      }
    }
  }
}
