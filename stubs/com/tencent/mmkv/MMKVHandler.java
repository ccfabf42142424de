/*
 * Stand-in for the MMKV key-value store's callback (com.tencent.mmkv.MMKVHandler); see MMKV.
 * Receives the store's log lines (when wantLogRedirecting is true) and decides what happens to a
 * store file that fails its checksum or length check.
 */
package com.tencent.mmkv;

public interface MMKVHandler {

    MMKVRecoverStrategic onMMKVCRCCheckFail(String mmapID);

    MMKVRecoverStrategic onMMKVFileLengthError(String mmapID);

    boolean wantLogRedirecting();

    void mmkvLog(MMKVLogLevel level, String file, int line, String function, String message);
}
