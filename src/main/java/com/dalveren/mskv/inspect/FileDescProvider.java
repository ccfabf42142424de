/*
 * Builds a FileDesc for a storage; MskvManager.openStorage calls inspect.
 */
package com.dalveren.mskv.inspect;

import androidx.annotation.NonNull;

import com.dalveren.mskv.storage.Storage;

public interface FileDescProvider {

    public FileDesc inspect(@NonNull Storage storage);
}
