/*
 * What one download fetches and where it goes: the url, the folder and file name, the md5 the file
 * must have (empty: not checked), whether a zip is unpacked into the folder, and the cache type
 * it belongs to (the md5 is then recorded beside the folder, so a later cache check can trust it).
 */
package com.dalveren.sz.mediasdk.mediautils.download.core;

public class DownloadRequest {
    private final String url;
    private final String targetDir;
    private final String fileName;
    private final long startPosition;
    private final long totalSize;
    private final String taskTag;
    private final String md5;
    private final boolean autoUnzip;
    private final int cacheType;

    private DownloadRequest(DownloadRequestBuilder b) {
        url = b.url;
        targetDir = b.targetDir;
        fileName = b.fileName;
        startPosition = b.startPosition;
        totalSize = b.totalSize;
        taskTag = b.taskTag;
        md5 = b.md5;
        autoUnzip = b.autoUnzip;
        cacheType = b.cacheType;
    }

    public String getUrl() {
        return url;
    }

    public String getTargetDir() {
        return targetDir;
    }

    public String getFileName() {
        return fileName;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getTaskTag() {
        return taskTag;
    }

    public String getMd5() {
        return md5;
    }

    public boolean isAutoUnzip() {
        return autoUnzip;
    }

    public int getCacheType() {
        return cacheType;
    }

    public static class DownloadRequestBuilder {
        private String url;
        private String targetDir;
        private String fileName;
        private long startPosition;
        private long totalSize;
        private String taskTag;
        private String md5;
        private boolean autoUnzip;
        private int cacheType = -1;

        public DownloadRequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public DownloadRequestBuilder targetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public DownloadRequestBuilder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public DownloadRequestBuilder startPosition(long startPosition) {
            this.startPosition = startPosition;
            return this;
        }

        public DownloadRequestBuilder totalSize(long totalSize) {
            this.totalSize = totalSize;
            return this;
        }

        public DownloadRequestBuilder taskTag(String taskTag) {
            this.taskTag = taskTag;
            return this;
        }

        public DownloadRequestBuilder md5(String md5) {
            this.md5 = md5;
            return this;
        }

        public DownloadRequestBuilder autoUnzip(boolean autoUnzip) {
            this.autoUnzip = autoUnzip;
            return this;
        }

        public DownloadRequestBuilder cacheType(int cacheType) {
            this.cacheType = cacheType;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }

    /** The same request under the names the music download uses: downloadDir, resourceType, uuid. */
    public static class Builder {
        private final DownloadRequestBuilder builder = new DownloadRequestBuilder();

        public Builder url(String url) {
            builder.url(url);
            return this;
        }

        public Builder downloadDir(String downloadDir) {
            builder.targetDir(downloadDir);
            return this;
        }

        public Builder fileName(String fileName) {
            builder.fileName(fileName);
            return this;
        }

        public Builder startPosition(long startPosition) {
            builder.startPosition(startPosition);
            return this;
        }

        public Builder resourceType(int resourceType) {
            builder.cacheType(resourceType);
            return this;
        }

        public Builder uuid(String uuid) {
            builder.taskTag(uuid);
            return this;
        }

        public Builder md5(String md5) {
            builder.md5(md5);
            return this;
        }

        public DownloadRequest build() {
            return builder.build();
        }
    }
}
