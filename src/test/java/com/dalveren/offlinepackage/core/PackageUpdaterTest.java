package com.dalveren.offlinepackage.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The offline package's diff update: the new package is the old one with a bsdiff patch applied. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageUpdaterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void mergesADiffIntoTheNewPackage() throws IOException {
        byte[] old = "offline package v1: index.html main.js".getBytes(StandardCharsets.UTF_8);
        byte[] wanted = "offline package v2: index.html main.js style.css".getBytes(StandardCharsets.UTF_8);
        File oldFile = write("old.zip", old);
        File patch = write("diff.patch", patch(old, wanted));
        File out = new File(folder.getRoot(), "new.zip");

        assertEquals(0, new PackageUpdater().mergeDiffPkg(oldFile.getPath(), patch.getPath(), out.getPath()));
        assertArrayEquals(wanted, Files.readAllBytes(out.toPath()));
    }

    @Test
    public void refusesAFileThatIsNoPatch() throws IOException {
        File oldFile = write("old.zip", new byte[] {1, 2, 3});
        File patch = write("diff.patch", "not a patch at all, just text.....".getBytes(StandardCharsets.UTF_8));
        assertNotEquals(0, new PackageUpdater().mergeDiffPkg(oldFile.getPath(), patch.getPath(),
                new File(folder.getRoot(), "new.zip").getPath()));
    }

    private File write(String name, byte[] data) throws IOException {
        File file = folder.newFile(name);
        Files.write(file.toPath(), data);
        return file;
    }

    /** A BSDIFF40 patch of one control entry: add (new - old) over the common length, copy the rest. */
    private static byte[] patch(byte[] old, byte[] wanted) throws IOException {
        int add = Math.min(old.length, wanted.length);
        ByteArrayOutputStream ctrl = new ByteArrayOutputStream();
        ctrl.write(number(add));
        ctrl.write(number(wanted.length - add));
        ctrl.write(number(0));
        byte[] diff = new byte[add];
        for (int i = 0; i < add; i++) {
            diff[i] = (byte) (wanted[i] - old[i]);
        }
        byte[] extra = new byte[wanted.length - add];
        System.arraycopy(wanted, add, extra, 0, extra.length);
        byte[] c = bzip2(ctrl.toByteArray());
        byte[] d = bzip2(diff);
        byte[] e = bzip2(extra);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("BSDIFF40".getBytes(StandardCharsets.US_ASCII));
        out.write(number(c.length));
        out.write(number(d.length));
        out.write(number(wanted.length));
        out.write(c);
        out.write(d);
        out.write(e);
        return out.toByteArray();
    }

    private static byte[] number(long value) {
        byte[] b = new byte[8];
        long y = Math.abs(value);
        for (int i = 0; i < 8; i++) {
            b[i] = (byte) (y & 0xFF);
            y >>= 8;
        }
        if (value < 0) {
            b[7] |= (byte) 0x80;
        }
        return b;
    }

    private static byte[] bzip2(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (BZip2CompressorOutputStream bz = new BZip2CompressorOutputStream(out)) {
            bz.write(data);
        }
        return out.toByteArray();
    }
}
