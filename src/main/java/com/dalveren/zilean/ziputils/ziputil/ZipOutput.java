package com.dalveren.zilean.ziputils.ziputil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes a zip file entry by entry. A stored entry (method 0) is buffered until closeEntry so that
 * its CRC can be written in its header.
 */
public class ZipOutput implements Closeable {

    private final ZipOutputStream out;
    private ZipEntryInfo current;
    private java.io.ByteArrayOutputStream stored;

    public ZipOutput(File file) throws IOException {
        out = new ZipOutputStream(new FileOutputStream(file));
    }

    public void putNextEntry(ZipEntryInfo info) throws IOException {
        current = info;
        if (info.getMethod() == ZipEntry.STORED) {
            stored = new java.io.ByteArrayOutputStream();
        } else {
            ZipEntry entry = new ZipEntry(info.getName());
            entry.setMethod(ZipEntry.DEFLATED);
            if (info.getTime() != -1) {
                entry.setTime(info.getTime());
            }
            out.putNextEntry(entry);
        }
    }

    public void write(byte[] b, int off, int len) throws IOException {
        if (stored != null) {
            stored.write(b, off, len);
        } else {
            out.write(b, off, len);
        }
    }

    public void closeEntry() throws IOException {
        if (stored != null) {
            byte[] data = stored.toByteArray();
            CRC32 crc = new CRC32();
            crc.update(data);
            ZipEntry entry = new ZipEntry(current.getName());
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(data.length);
            entry.setCompressedSize(data.length);
            entry.setCrc(crc.getValue());
            if (current.getTime() != -1) {
                entry.setTime(current.getTime());
            }
            out.putNextEntry(entry);
            out.write(data);
            stored = null;
        }
        out.closeEntry();
        current = null;
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
