package com.dalveren.bsdiff;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Applies a bsdiff patch (the BSDIFF40 format: a header, then bzip2-compressed control, diff and
 * extra blocks) to an old file, writing the new one. Returns 0 on success, else a non-zero code.
 */
public final class BSDiff {

    private BSDiff() {
    }

    public static int a(String oldPath, String patchPath, String newPath) {
        return patch(oldPath, patchPath, newPath);
    }

    public static int patch(String oldPath, String patchPath, String newPath) {
        try {
            byte[] old = Files.readAllBytes(new File(oldPath).toPath());
            byte[] patch = Files.readAllBytes(new File(patchPath).toPath());
            if (patch.length < 32 || !new String(patch, 0, 8, "US-ASCII").equals("BSDIFF40")) {
                return 1;
            }
            long ctrlLen = offtin(patch, 8);
            long diffLen = offtin(patch, 16);
            long newSize = offtin(patch, 24);
            if (ctrlLen < 0 || diffLen < 0 || newSize < 0 || 32 + ctrlLen + diffLen > patch.length) {
                return 1;
            }
            DataInputStream ctrl = block(patch, 32, ctrlLen);
            DataInputStream diff = block(patch, 32 + ctrlLen, diffLen);
            DataInputStream extra = block(patch, 32 + ctrlLen + diffLen, patch.length - 32 - ctrlLen - diffLen);
            byte[] out = new byte[(int) newSize];
            byte[] number = new byte[8];
            int oldPos = 0;
            int newPos = 0;
            while (newPos < newSize) {
                ctrl.readFully(number);
                long add = offtin(number, 0);
                ctrl.readFully(number);
                long copy = offtin(number, 0);
                ctrl.readFully(number);
                long seek = offtin(number, 0);
                if (add < 0 || copy < 0 || newPos + add + copy > newSize) {
                    return 2;
                }
                diff.readFully(out, newPos, (int) add);
                for (int i = 0; i < add; i++) {
                    if (oldPos + i >= 0 && oldPos + i < old.length) {
                        out[newPos + i] += old[oldPos + i];
                    }
                }
                newPos += add;
                oldPos += add;
                extra.readFully(out, newPos, (int) copy);
                newPos += copy;
                oldPos += seek;
            }
            try (FileOutputStream file = new FileOutputStream(newPath)) {
                file.write(out);
            }
            return 0;
        } catch (IOException | RuntimeException e) {
            return 3;
        }
    }

    private static DataInputStream block(byte[] patch, long offset, long length) throws IOException {
        InputStream raw = new ByteArrayInputStream(patch, (int) offset, (int) length);
        return new DataInputStream(new BZip2CompressorInputStream(raw));
    }

    /** bsdiff's 8-byte numbers: little-endian magnitude, the top bit of the last byte the sign. */
    private static long offtin(byte[] buf, int offset) {
        long y = buf[offset + 7] & 0x7F;
        for (int i = 6; i >= 0; i--) {
            y = y * 256 + (buf[offset + i] & 0xFF);
        }
        return (buf[offset + 7] & 0x80) != 0 ? -y : y;
    }
}
