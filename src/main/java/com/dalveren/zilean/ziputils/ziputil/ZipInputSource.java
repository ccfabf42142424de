package com.dalveren.zilean.ziputils.ziputil;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads entries of a zip file by their info.
 */
public class ZipInputSource implements Closeable {

    private final ZipFile zipFile;

    public ZipInputSource(File file) throws IOException {
        zipFile = new ZipFile(file);
    }

    public InputStream getInputStream(ZipEntryInfo entry) throws IOException {
        ZipEntry zipEntry = zipFile.getEntry(entry.getName());
        if (zipEntry == null) {
            throw new IOException("no entry " + entry.getName());
        }
        return zipFile.getInputStream(zipEntry);
    }

    @Override
    public void close() throws IOException {
        zipFile.close();
    }
}
