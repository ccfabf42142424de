package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
	private static final String prefsName;
	static {
		prefsName = decode("", 118);
	}

	private static void putValue(SharedPreferences.Editor editor, String key,
			Object value) {
		if ((value instanceof Boolean)) {
			editor.putBoolean(key, ((Boolean) value)
					.booleanValue());
			return;
		}
		if ((value instanceof Integer)) {
			editor.putInt(key, ((Integer) value).intValue());
			return;
		}
		if ((value instanceof Float)) {
			editor.putFloat(key, ((Float) value).floatValue());
			return;
		}
		if ((value instanceof Long)) {
			editor.putLong(key, ((Long) value).longValue());
			return;
		}
		if ((value instanceof String)) {
			editor.putString(key, (String) value);
			return;
		}
	}

	public static void saveToFile(Context context, String name,
			String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(name, 0)
				.edit();
		putValue(editor, key, value);
		editor.commit();
	}

	public static void saveToDefault(Context context, String key,
			String value) {
		saveToFile(context, prefsName, key, value);
	}

	public static void saveLong(Context context, String key,
			long value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, 0).edit();
		editor.putLong(key, value);
		editor.commit();
	}

	private static Object getValue(SharedPreferences prefs, String key,
			Object defaultValue) {
		if ((defaultValue instanceof Boolean)) {
			return Boolean.valueOf(prefs.getBoolean(key,
					((Boolean) defaultValue).booleanValue()));
		}
		if ((defaultValue instanceof Integer)) {
			return Integer.valueOf(prefs.getInt(key,
					((Integer) defaultValue).intValue()));
		}
		if ((defaultValue instanceof Float)) {
			return Float.valueOf(prefs.getFloat(key,
					((Float) defaultValue).floatValue()));
		}
		if ((defaultValue instanceof Long)) {
			return Long.valueOf(prefs.getLong(key,
					((Long) defaultValue).longValue()));
		}
		if ((defaultValue instanceof String)) {
			return prefs.getString(key, (String) defaultValue);
		}
		return null;
	}

	public static Object loadFromFile(Context context,
			String name, String key, Object defaultValue) {
		SharedPreferences prefs = context.getSharedPreferences(
				name, 0);
		return getValue(prefs, key, defaultValue);
	}

	public static Object loadFromDefault(Context context,
			String key, Object defaultValue) {
		return loadFromFile(context, prefsName, key, defaultValue);
	}

	// Decodes an obfuscated string constant.
	public static String decode(String encoded, int key) {
        try {
            byte step = 2;
            int length = encoded.length();
            int byteCount = length / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[byteCount];

            for(int i = 0; i < byteCount; ++i) {
                int pos = i * step;
                char high = chars[pos];
                char low = chars[pos + 1];
                byte value = (byte)("".indexOf(low) | "".indexOf(high) << 4);
                bytes[i] = value;
            }

            byte mask = (byte)(key ^ '\u007f');
            byte[] data = bytes;
            data[0] = (byte)(data[0] ^ 62);
            byte previous = data[0];
            int index = 1;

            while(index < byteCount) {
                byte current = data[index];
                data[index] = (byte)(previous ^ data[index] ^ mask);
                ++index;
                previous = current;
            }

            String result = new String(data, "");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
