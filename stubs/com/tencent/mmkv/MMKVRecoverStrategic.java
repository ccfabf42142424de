/*
 * Stand-in for the MMKV key-value store's answer to a damaged file
 * (com.tencent.mmkv.MMKVRecoverStrategic); see MMKV. OnErrorDiscard drops the file's content,
 * OnErrorRecover keeps the entries read before the damage.
 */
package com.tencent.mmkv;

public enum MMKVRecoverStrategic {
    OnErrorDiscard,
    OnErrorRecover
}
