/*
 * Copies one entry into a ZipOutput from one of two sources: a file on disk, or an entry read from
 * a ZipInputSource. Both methods follow the same order: open the input, start the entry on the
 * output, copy it in 16 KiB chunks, then close the entry. The input stream is always closed in a
 * finally block, even when writing fails.
 */
package com.dalveren.zilean.ziputils.ziputil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ZipStreams {
    
    public static void writeFileEntry(ZipEntryInfo origEntry, File srcFile, long localHeaderOffset, ZipOutput output) throws IOException {
        ZipEntryInfo newEntryInfo = new ZipEntryInfo(origEntry);
        // In the zip format, method 0 means stored without compression, so the plain size and the
        // compressed size are both the file length.
        newEntryInfo.setMethod(0);
        newEntryInfo.setSize(srcFile.length());
        newEntryInfo.setCompressedSize(srcFile.length());
        // The caller supplies the offset where this entry's local header will start in the output.
        newEntryInfo.setLocalHeaderOffset(localHeaderOffset);
        
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(srcFile));
            // The entry has to be started before any data is written to it, and closeEntry ends it
            // once the input reaches end of stream.
            output.putNextEntry(new ZipEntryInfo(newEntryInfo));
            byte[] b = new byte[16 * 1024];
            int len = 0;
            while ((len = in.read(b)) != -1) {
                output.write(b, 0, len);
            }
            output.closeEntry();
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }
    public static void writeStreamEntry(ZipInputSource input, ZipEntryInfo origEntry, ZipOutput output) throws IOException {
        InputStream in = null;
        try {
            in = input.getInputStream(origEntry);
            // The entry goes to the output with the metadata read from the source, so its sizes
            // and method must already match the bytes that getInputStream returns.
            output.putNextEntry(new ZipEntryInfo(origEntry));
            byte[] b = new byte[16 * 1024];
            int len = 0;
            while ((len = in.read(b)) != -1) {
                output.write(b, 0, len);
            }
            output.closeEntry();
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }
}
