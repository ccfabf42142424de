/*
 * Describes one block of a file for sliced upload: where it starts, how long it is, its number,
 * its upload state and, once loaded, its bytes and their etag.
 */
package com.dalveren.sz.picuploadsdk.slice;

public class FileSlice {
    public long offset; // 文件块相对于整个文件的偏移
    public int size; // 文件块大小
    public int index; // 文件块编号
    /**
     * FileSliceManager.split sets this to 0 for each new slice; this class assigns no other
     * values.
     */
    public int state; // 文件块当前中传状态
    public String etag = null; // 文件块的 etag
    /**
     * Null until FileSliceManager.loadSliceData reads the block, which also fills etag.
     */
    public byte[] data;

    public int getSize() {
        return size;
    }

    public String getEtag() {
        return etag;
    }

    public long getOffset() {
        return offset;
    }

    public int getIndex() {
        return index;
    }

    public byte[] getData() {
        return data;
    }

    public int getState() {
        return state;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    // no-op
    public void setEtagHook(String etag) {
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setState(int state) {
        this.state = state;
    }
}
