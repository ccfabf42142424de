/*
 * Computes a content tag for bytes or a file by splitting the data into 4 MiB blocks and hashing
 * each with SHA-1. The tag is a one-byte prefix plus either the single block's digest or the
 * digest of all block digests, encoded in URL-safe Base64. etagOfBytes, etagOfBytesRange and
 * etagOfFile open a stream and pass it with its length to etagOfStream, which reads it strictly in
 * order, block by block. Empty input yields a fixed tag without reading.
 */
package com.dalveren.sz.picuploadsdk.etag;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class EtagCalculator {

    static private final int BLOCK_SIZE = 4 * 1024 * 1024;
    static private final String FIXED_FILE_ETAG = "Fto5o-5ea0sNMlW_75VgGJCv2AcJ";

    static public String etagOfBytes(byte[] bytes) {
        return etagOfBytesRange(bytes, 0, bytes.length);
    }

    /**
     * An IOException from reading is printed and turns into a null result.
     */
    static public String etagOfBytesRange(byte[] bytes, int offset, int length) {
        InputStream inputStream = null;
        try {
            inputStream = new ByteArrayInputStream(bytes, offset, length);
            return etagOfStream(inputStream, length);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Unlike the byte-array variants, read failures propagate to the caller. The length comes from
     * file.length() before reading.
     */
    static public String etagOfFile(File file) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            return etagOfStream(inputStream, file.length());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Consumes exactly chunkSize bytes in pieces no larger than readBuf. With the 65536-byte
     * buffer, a 100000-byte chunk is read in requests of at most 65536 bytes each. Returns null
     * when SHA-1 is unavailable.
     */
    static private byte[] sha1OfChunk(byte[] readBuf, InputStream in, int chunkSize) throws IOException {
        MessageDigest sha1;
        try {
            sha1 = MessageDigest.getInstance("sha-1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        int quantum = 0;
        int chunkOffset = 0;
        int bufSize = readBuf.length;
        // read may return fewer bytes than asked, so the loop continues until the whole chunk is
        // consumed. Reaching the end of the stream before that raises IOException.
        while (chunkSize != chunkOffset) {
            if (bufSize > (chunkSize - chunkOffset)) {
                quantum = chunkSize - chunkOffset;
            } else {
                quantum = bufSize;
            }
            int read = in.read(readBuf, 0, quantum);
            if (read < 0) {
                throw new IOException("stream ended before " + chunkSize + " bytes were read");
            }
            sha1.update(readBuf, 0, read);
            chunkOffset += read;
        }
        return sha1.digest();
    }

    // one chunk: prefix 0x16 and its digest; several chunks: prefix 0x96 and the digest of all chunk digests
    static private String etagFromChunks(byte[][] chunks) {
        byte[] res = chunks[0];
        byte[] buffer = new byte[1 + res.length];
        if (chunks.length != 1) {
            // -106 is 0x96 as a signed byte (150 - 256).
            byte prefix = -106;
            MessageDigest sha1;
            try {
                sha1 = MessageDigest.getInstance("sha-1");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return null;
            }
            for (byte[] chunk : chunks) {
                sha1.update(chunk);
            }
            res = sha1.digest();
            buffer[0] = prefix;
        } else {
            // 22 is 0x16.
            buffer[0] = 22;
        }
        // The buffer is one prefix byte plus a 20-byte SHA-1 digest, 21 bytes in all.
        System.arraycopy(res, 0, buffer, 1, res.length);
        return UrlSafeBase64.encodeToString(buffer);
    }

    static private String etagOfStream(InputStream inputStream, long streamLength) throws IOException {
        if (streamLength == 0) {
            return FIXED_FILE_ETAG;
        }
        // One 64 KiB buffer is reused for every block.
        byte[] readBuf = new byte[65536];
        // Ceiling division: 10,000,000 bytes give (10,000,000 + 4,194,303) / 4,194,304 = 3 blocks.
        int chunkCount = (int) ((streamLength + BLOCK_SIZE - 1) / BLOCK_SIZE);
        byte[][] chunks = new byte[chunkCount][];
        for (int i = 0; i < chunkCount; i++) {
            // Every block is full except the last, which holds the remainder: 10,000,000 bytes
            // split into 4,194,304, 4,194,304 and 1,611,392.
            long chunkSize = streamLength - ((long) i) * BLOCK_SIZE;
            if (chunkSize > BLOCK_SIZE) {
                chunkSize = BLOCK_SIZE;
            }
            byte[] block = sha1OfChunk(readBuf, inputStream, (int) chunkSize);
            chunks[i] = block;
        }
        return etagFromChunks(chunks);
    }

}
