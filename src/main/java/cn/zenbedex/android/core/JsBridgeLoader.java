package cn.zenbedex.android.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.zenbedex.android.shell.FMJsInfoExport;

public class JsBridgeLoader {
    public static void loadFingerprintPage(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        FMJsInfoExport jsInfoExport = new FMJsInfoExport(activity.getApplicationContext());
        WebViewSetupTask task = new WebViewSetupTask(activity, jsInfoExport);
        handler.post(task);
    }
    // Decodes a hex string whose bytes are chained with XOR against the previous byte and the key.
    public static String decodeXor(String hex, int key) {
        try {
            byte[] data = new byte[hex.length() / 2];
            char[] pairs = hex.toCharArray();
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte)(("".indexOf(pairs[2 * i]) << 4) | "".indexOf(pairs[2 * i + 1]));
            }
            byte k = (byte) (key ^ 0x79);
            data[0] ^= 0x76;
            byte seed = data[0];
            for (int i = 1; i < data.length; i++) {
                byte cur = data[i];
                data[i] = (byte) (data[i] ^ k ^ seed);
                seed = cur;
            }

            String msg = new String(data, "");
            return msg;
        }
        catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
