/*
 * Callback-based file operations used by the file bridges: openFile reports a file id and path
 * through OpenCallback, and the later calls take that file id; instances come from
 * FileProviderFactory given a Context.
 */
package com.dalveren.addon.file;

import android.content.Context;

import com.dalveren.addon.file.proto.FileCallback;
import com.dalveren.addon.file.proto.OpenCallback;

public interface FileProvider {
    interface FileProviderFactory {
        FileProvider init(Context context);
    }

    void openFile(String fileName, int accessMode, OpenCallback callback);
    void closeFile(String fileId, FileCallback callback);
    void readFromFile(String fileId, int length, FileCallback callback);
    void writeToFile(String fileId, String writeData, FileCallback callback);
    void readLineFromFile(String fileId, FileCallback callback);
}
