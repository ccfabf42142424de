package cn.zenbedex.android.core.device;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.core.device2.PreferenceStore;

/**
 * 缓存deviceId,并负责其本地存储.
 */
public class DeviceIdStore {

	private static final String storeKey = cn.zenbedex.android.core.device.DeviceIdStore.decodeString("", 51);
	private String deviceId = null;

	private DeviceIdStore() {
	}

	/* ---------- id的存储 ---------- */

	private static final DeviceIdStore instance = new DeviceIdStore();

	/**
	 * 获取DeviceIdStore对象
	 */
	public static DeviceIdStore getInstance() {
		return instance;
	}

	/**
	 * 获取deviceId.
	 * 优先返回已缓存的deviceId,否则从本地存储读取,不创建新的id.
	 */
	public String getId(Context context) {
		if (context == null) {
			return null;
		}
		if (deviceId == null) {
			deviceId = readIdFromStore(context);
		}

		return deviceId;
	}

	/**
	 * 已有deviceId时,启动后台任务处理
	 */
	public void prefetch(final Context context) {

		if (TextUtils.isEmpty(deviceId)) {
			return;
		}

		Thread asyncInitAndWriteDId = new Thread(new InitTask(this, context));
		asyncInitAndWriteDId.setName(cn.zenbedex.android.core.device.DeviceIdStore.decodeString("", 105));
		asyncInitAndWriteDId.start();
	}

	/**
	 * 保存deviceId到本地存储
	 */
	public static void saveId(Context context, String deviceId) {
		writeToStore(context, deviceId);
	}

	/**
	 * 将deviceId写入本地存储
	 */
	private static void writeToStore(Context context, String id) {
		PreferenceStore.saveToDefault(context, storeKey, id);
	}

	/**
	 * 读取本地deviceId
	 */
	private String readIdFromStore(Context context) {
		String id = loadStoredId(context);
		return id;
	}

	/**
	 * 设置缓存的deviceId,空值忽略
	 */
	public void setId(String deviceId) {
		if (TextUtils.isEmpty(deviceId)) {
			return;
		}
		this.deviceId = deviceId;
	}

	private static String loadStoredId(Context context) {
		String id = (String) PreferenceStore.loadFromDefault(context,
				storeKey, (Object) "");
		return id.equals("") ? null : id;
	}

	public static String getDeviceId(DeviceIdStore deviceIdStore) {
		return deviceIdStore.deviceId;
	}

	public static String decodeString(String str, int indexChar) {
        try {
            int k = str.length() / 2;
            char a1[] = str.toCharArray();
            byte z[] = new byte[k];
            for (int i = 0; i < k; i++) {
                z[i] = (byte) (("".indexOf(a1[(i * 2)]) << 4) | "".indexOf(a1[(i * 2) + 1]));
            }
            byte indexByte = (byte) (indexChar ^ 0x6a);
            byte last = (byte) (z[0] ^ 82);
            z[0] = last;
            byte last2 = last;
            for (int j = 1; j < k; j++) {
                byte last3 = z[j];
                z[j] = (byte) ((z[j] ^ last2) ^ indexByte);
                last2 = last3;
            }
            return new String(z, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
