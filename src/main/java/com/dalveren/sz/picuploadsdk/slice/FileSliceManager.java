/*
 * Splits a file into consecutive slices and reads their bytes on demand for upload. The
 * constructor opens the file read-only and builds the slice list at once. It keeps the
 * RandomAccessFile open for later loadSliceData calls, so close() must be called when the slices
 * are no longer needed. Each loaded slice gets its own etag computed from its bytes, while getEtag
 * computes the whole-file etag lazily from the file.
 */
package com.dalveren.sz.picuploadsdk.slice;

import android.util.Log;

import com.dalveren.sz.picuploadsdk.etag.EtagCalculator;
import com.dalveren.sz.picuploadsdk.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class FileSliceManager {
    public File sourceFile;
    /**
     * Only stored and returned by getThreadCount; this class starts no threads.
     */
    public int threadCount = 2; // 默认线程数
    public long fileSize = 0; // 文件大小
    public int sliceSize = 1024 * 1024; // 每片文件块大小
    public List<FileSlice> slices = null;

    public int sliceCount = 0;
    public RandomAccessFile accessFile = null;

    public String etag = null; // 用于上传的etag

    /**
     * sliceSize must be positive, because split divides by it. slices ends up null when the file
     * cannot be opened or is empty.
     */
    public FileSliceManager(File file, int sliceSize, int threadCount) {
        this.sourceFile = file;
        this.sliceSize = sliceSize;
        this.threadCount = threadCount;
        slices = split();
    }

    public void close() {
        if (accessFile != null) {
            try {
                accessFile.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getEtag() {
        // Computed once and cached. If the calculation throws, etag stays empty and the next call
        // tries again.
        if (StringUtils.isEmpty(etag)) {
            try {
                etag = EtagCalculator.etagOfFile(sourceFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return etag;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public List<FileSlice> getSlices() {
        return slices;
    }

    public List<FileSlice> split() {
        try {
            accessFile = new RandomAccessFile(sourceFile, "r");
        } catch (FileNotFoundException e) {
            Log.e("CNCLog", "file not found : " + sourceFile);
            return null;
        }

        try {
            fileSize = accessFile.length();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Ceiling division: a 2,621,440-byte file with 1,048,576-byte slices gives (2621440 +
        // 1048575) / 1048576 = 3 slices. The last slice is 2621440 % 1048576 = 524,288 bytes, and
        // a file that is an exact multiple gets a full-size last slice.
        sliceCount = (int) ((fileSize + sliceSize - 1) / sliceSize);
        if (sliceCount == 0) return null;
        List<FileSlice> slices = new ArrayList<FileSlice>(sliceCount);
        for (int i = 0; i < sliceCount; i++) {
            FileSlice s = new FileSlice();
            s.setIndex(i);
            s.setOffset((long) sliceSize * i);

            if (i < sliceCount - 1) {
                s.setSize(sliceSize);
            } else {
                if (fileSize % sliceSize == 0) {
                    s.setSize(sliceSize);
                } else {
                    s.setSize((int) (fileSize % sliceSize));
                }
            }

            s.setState(0);
            slices.add(s);
        }

        return slices;
    }

    public void loadSliceData(FileSlice slice) {
        // Each slice is loaded only once. A failed read returns early with data still null, so a
        // later call tries again.
        if (slice.getData() != null) // 如果已经加载过
            return;

        byte[] data = new byte[slice.getSize()];
        try {
            accessFile.seek(slice.getOffset());
            accessFile.read(data, 0, slice.getSize());
            Log.d("FileSliceManager", "offset : " + slice.getOffset() + "; slice size : " + slice.getSize());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        String etag = EtagCalculator.etagOfBytes(data);
        Log.w("FileSliceManager", slice.getIndex() + " etag " + etag);

        slice.setEtag(etag);
        slice.setData(data);
    }
}
