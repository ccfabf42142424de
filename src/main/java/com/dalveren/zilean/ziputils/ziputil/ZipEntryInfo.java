package com.dalveren.zilean.ziputils.ziputil;

import java.util.zip.ZipEntry;

/**
 * One zip entry's header data; copies are independent.
 */
public class ZipEntryInfo {

    private final String name;
    private int method;
    private long size;
    private long compressedSize;
    private long crc = -1;
    private long time = -1;
    private long localHeaderOffset;

    public ZipEntryInfo(String name) {
        this.name = name;
    }

    public ZipEntryInfo(ZipEntryInfo other) {
        this.name = other.name;
        this.method = other.method;
        this.size = other.size;
        this.compressedSize = other.compressedSize;
        this.crc = other.crc;
        this.time = other.time;
        this.localHeaderOffset = other.localHeaderOffset;
    }

    public ZipEntryInfo(ZipEntry entry) {
        this.name = entry.getName();
        this.method = entry.getMethod();
        this.size = entry.getSize();
        this.compressedSize = entry.getCompressedSize();
        this.crc = entry.getCrc();
        this.time = entry.getTime();
    }

    public String getName() {
        return name;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getCompressedSize() {
        return compressedSize;
    }

    public void setCompressedSize(long compressedSize) {
        this.compressedSize = compressedSize;
    }

    public long getCrc() {
        return crc;
    }

    public void setCrc(long crc) {
        this.crc = crc;
    }

    public long getTime() {
        return time;
    }

    public long getLocalHeaderOffset() {
        return localHeaderOffset;
    }

    public void setLocalHeaderOffset(long localHeaderOffset) {
        this.localHeaderOffset = localHeaderOffset;
    }
}
