package com.dalveren.xlog.storage.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One log upload task, keyed by its config id, with its time window and upload progress.
 */
@Entity(tableName = "uploadTask")
public class UploadTaskEntity {

    @PrimaryKey
    @ColumnInfo(name = "config_id")
    private int configId;
    @ColumnInfo(name = "status")
    private int status;
    @ColumnInfo(name = "priority")
    private int priority;
    @ColumnInfo(name = "start_time")
    private long startTime;
    @ColumnInfo(name = "end_time")
    private long endTime;
    @ColumnInfo(name = "log_level")
    private int logLevel;
    @ColumnInfo(name = "file_path")
    private String uploadFilePath;
    @ColumnInfo(name = "chunk_size")
    private int chunkSize;
    @ColumnInfo(name = "chunk_index")
    private int chunkIndex;
    @ColumnInfo(name = "chunk_num")
    private int chunkNum;
    @ColumnInfo(name = "upload_id")
    private int uploadId;

    public int getConfigId() { return configId; }
    public void setConfigId(int configId) { this.configId = configId; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public int getLogLevel() { return logLevel; }
    public void setLogLevel(int logLevel) { this.logLevel = logLevel; }
    public String getUploadFilePath() { return uploadFilePath; }
    public void setUploadFilePath(String uploadFilePath) { this.uploadFilePath = uploadFilePath; }
    public int getChunkSize() { return chunkSize; }
    public void setChunkSize(int chunkSize) { this.chunkSize = chunkSize; }
    public int getChunkIndex() { return chunkIndex; }
    public void setChunkIndex(int chunkIndex) { this.chunkIndex = chunkIndex; }
    public int getChunkNum() { return chunkNum; }
    public void setChunkNum(int chunkNum) { this.chunkNum = chunkNum; }
    public int getUploadId() { return uploadId; }
    public void setUploadId(int uploadId) { this.uploadId = uploadId; }

    /**
     * Tasks are the same job when config id and time window match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadTaskEntity)) {
            return false;
        }
        UploadTaskEntity other = (UploadTaskEntity) o;
        return configId == other.configId && startTime == other.startTime && endTime == other.endTime;
    }

    @Override
    public int hashCode() {
        int result = configId;
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        return result;
    }

    public static class Builder {
        private final UploadTaskEntity entity = new UploadTaskEntity();

        public Builder configId(int configId) { entity.configId = configId; return this; }
        public Builder status(int status) { entity.status = status; return this; }
        public Builder priority(int priority) { entity.priority = priority; return this; }
        public Builder logLevel(int logLevel) { entity.logLevel = logLevel; return this; }
        public Builder startTime(long startTime) { entity.startTime = startTime; return this; }
        public Builder endTime(long endTime) { entity.endTime = endTime; return this; }

        public UploadTaskEntity build() {
            return entity;
        }
    }
}
