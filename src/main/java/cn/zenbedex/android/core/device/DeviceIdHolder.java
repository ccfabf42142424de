package cn.zenbedex.android.core.device;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.core.device2.PreferenceStore;

import java.util.UUID;

/**
 * Device id holder.
 */
public class DeviceIdHolder {
    private static final String KEY = decode("", 72);
    private static final String TIME_KEY = decode("", 4);
    private static final DeviceIdHolder INSTANCE = new DeviceIdHolder();

    private String id = null;
    private String fullId = null;

    private DeviceIdHolder() {
    }

    public static DeviceIdHolder getInstance() {
        return INSTANCE;
    }

    public String getFullId() {
        return this.fullId;
    }

    private static void saveId(Context context, String value) {
        PreferenceStore.saveToDefault(context, KEY, value);
        PreferenceStore.saveLong(context, TIME_KEY, System.currentTimeMillis());
    }

    public void init(Context context, String partnerCode) {
        if (TextUtils.isEmpty(this.id)) {
            this.id = loadStoredId(context);
            if (TextUtils.isEmpty(this.id)) {
                this.id = UUID.randomUUID().toString();
                saveId(context, this.id);
            }
        }

        this.fullId = new StringBuilder(partnerCode).append(decode("", 116)).append(this.id).toString();
    }

    private static String loadStoredId(Context context) {
        String value = (String) PreferenceStore.loadFromDefault(context, KEY, "");
        if (TextUtils.isEmpty(value)) {
            return null;
        } else {
            long time = (Long) PreferenceStore.loadFromDefault(context, TIME_KEY, 0L);
            if (System.currentTimeMillis() - time > 604800000L) {
                PreferenceStore.saveToDefault(context, KEY, "");
                PreferenceStore.saveLong(context, TIME_KEY, 0L);
                return null;
            } else {
                return value;
            }
        }
    }

    // Decodes a hex string whose bytes are chained with XOR against the previous byte and the key.
    public static String decode(String hex, int key) {
        try {
            byte[] data = new byte[hex.length() / 2];
            char[] pairs = hex.toCharArray();
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte)(("".indexOf(pairs[2 * i]) << 4) | "".indexOf(pairs[2 * i + 1]));
            }
            byte k = (byte) (key ^ 0x3a);
            data[0] ^= 0x56;
            byte seed = data[0];
            for (int i = 1; i < data.length; i++) {
                byte cur = data[i];
                data[i] = (byte) (data[i] ^ k ^ seed );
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
