package com.dalveren.instant_log.storage;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One instant log waiting to be sent: its JSON text.
 */
@Entity(tableName = "instant_log")
public class LogEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "log_id")
    private long logId;

    @ColumnInfo(name = "text")
    private String text;

    public LogEntity() {
    }

    public LogEntity(String text) {
        this.text = text;
    }

    public long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
