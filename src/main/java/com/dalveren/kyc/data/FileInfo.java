/*
 * Plain holder for one file's name, type, local path, URL and size. Only filePath is marked
 * nullable.
 */
package com.dalveren.kyc.data;

import androidx.annotation.Nullable;

public class FileInfo {

    public String fileName;
    public String fileType;
    @Nullable
    public String filePath;
    public String fileUrl;
    public long fileSize;

    @Nullable
    public String getFilePath() {
        return filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    @Override
    public String toString() {
        // Includes every field, and prints null fields as "null".
        return "FileInfo{" +
            "fileName='" + fileName + '\'' +
            ", fileType='" + fileType + '\'' +
            ", filePath='" + filePath + '\'' +
            ", fileUrl='" + fileUrl + '\'' +
            ", fileSize=" + fileSize +
            '}';
    }
}
