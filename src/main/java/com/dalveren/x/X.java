package com.dalveren.x;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;

/**
 * Holds this install's secret for the key-value stores (MskvCore hands it to MMKV as the crypt
 * key). The secret is made once at random, kept in the app's no-backup files dir, and read back on
 * later runs, so stores written before stay readable.
 */
public class X {

    private static final X INSTANCE = new X();
    private static final String FILE_NAME = "mskv_x.key";

    private Context context;
    private byte[] secret;

    private X() {}

    public static X getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        this.context = context;
    }

    /** The secret as 16 ASCII hex chars (MMKV keeps at most 16 bytes of a key); null before init. */
    public synchronized byte[] readBytes() {
        if (secret != null || context == null) {
            return secret;
        }
        File file = new File(context.getNoBackupFilesDir(), FILE_NAME);
        if (file.length() == 16) {
            byte[] bytes = new byte[16];
            try (FileInputStream in = new FileInputStream(file)) {
                if (in.read(bytes) == 16) {
                    secret = bytes;
                    return secret;
                }
            } catch (IOException ignored) {
                // fall through and make a new secret
            }
        }
        byte[] random = new byte[8];
        new SecureRandom().nextBytes(random);
        StringBuilder hex = new StringBuilder();
        for (byte b : random) {
            hex.append(String.format("%02x", b));
        }
        byte[] bytes = hex.toString().getBytes();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            secret = bytes;
        } catch (IOException e) {
            // not kept: a secret that would change on the next run must not lock the stores
            return null;
        }
        return secret;
    }
}
