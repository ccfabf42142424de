package com.dalveren.mskv.storage;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.dalveren.mskv.MskvManager;

import java.util.Set;

/**
 * @Description: Appends type information to keys and strips it again
 */
public class TypeKeyUtil {

    // Note: do not use @ in the key string, it is used as the type separator
    private static final String TAG = "TypeKeyUtil";
    private static final String SEPARATOR_NAME = "@";
    /**
     * Separates the type code from the Parcelable class name, e.g. "p_com.example.Foo".
     */
    private static final String SEPARATOR_INNER = "_";

    /**
     * Attach the coded information to the key
     * The format of the wrapped key is: key + "@" + the type code + "_" + the customized content
     */
    @VisibleForTesting
    public static String appendTypeToKey(@NonNull String key, @NonNull String type) {
        if (TextUtils.isEmpty(type)) {
            // getInstance() is dereferenced without a null check, so MskvManager must exist before
            // keys are wrapped or unwrapped.
            if (MskvManager.getInstance().getConfig() != null) {
                MskvManager.getInstance().getConfig().i(TAG, "appendTypeToKey: suffix type is null or empty.");
            }
            return key;
        }

        // If the key already contains valid type information, it is returned unchanged
        if (key != null && key.contains(SEPARATOR_NAME) && !TextUtils.isEmpty(getTypeFromKey(key))) {
            return key;
        }

        // Example: ("count", "i") gives "count@i".
        return String.format("%s%s%s", key, SEPARATOR_NAME, type);
    }

    /**
     * Get the class of the type recorded in the key
     */
    public static Class getKeyClass(@NonNull String key) {
        return TypeKeyEnum.getClazz(getTypeFromKey(key));
    }

    /**
     * Get the key code and customized content
     */
    @VisibleForTesting
    public static String getTypeSuffix(@NonNull String key) {
        if (key == null || !key.contains(SEPARATOR_NAME)) {
            return "";
        }
        String[] ss = key.split(SEPARATOR_NAME);

        // If the key contains several separators, the last part is taken
        return ss[ss.length - 1];
    }

    /**
     * Obtain the class information of the key record
     */
    public static Class getParcelClass(@NonNull String key) {
        String type = TypeKeyUtil.getTypeSuffix(key);
        if (!TextUtils.isEmpty(type)) {
            String[] items = type.split(SEPARATOR_INNER, 2);
            // Everything after the first "_" is used as the class name, and the code in front of it
            // is not checked. If the class cannot be loaded, null is returned.
            if (items.length > 1) {
                String className = items[1];
                try {
                    return Class.forName(className);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    @VisibleForTesting
    public static <T extends Parcelable> String getClassName(Class<T> clazz) {
        // getName returns the binary name, e.g. "Outer$Inner", which Class.forName accepts back.
        return clazz.getName();
    }

    /**
     * Get the code of the key record
     */
    public static String getTypeFromKey(@NonNull String key) {
        // Only the part before the first "_" counts: "count@i" gives "i", while an unknown code
        // such as "x@zz" gives "".
        String type = getTypeSuffix(key);
        if (!TextUtils.isEmpty(type)) {
            String[] items = type.split(SEPARATOR_INNER);
            type = items[0];
            if (TypeKeyEnum.containType(type)) {
                return type;
            }
        }

        return "";
    }

    /**
     * Delete the coded information attached to the key
     */
    public static String unwrapKey(@NonNull String key) {
        // Whatever follows the last "@" is stripped, even if it is not a known code. Example:
        // "count@i" becomes "count".
        String type = getTypeSuffix(key);
        if (TextUtils.isEmpty(type)) {
            return key;
        }

        String unwrapKey = key.replace(SEPARATOR_NAME + type, "");
        if (MskvManager.getInstance().getConfig() != null) {
            MskvManager.getInstance().getConfig().i(TAG, String.format("key: %s, unwrapKey: %s", key, unwrapKey));
        }

        return unwrapKey;
    }

    /**
     * Append the type code of the class to the key; the key is returned unchanged if the class is not supported
     */
    public static String wrapKey(@NonNull String key, @NonNull Class clazz) {
        // clazz must not be null, because the Parcelable check would throw. Boxed and primitive
        // forms get the same code.
        String type = "";

        if (Boolean.class.equals(clazz) || boolean.class.equals(clazz)) {
            type = TypeKeyEnum.TYPE_BOOL.getType();
        } else if (Integer.class.equals(clazz) || int.class.equals(clazz)) {
            type = TypeKeyEnum.TYPE_INT.getType();
        } else if (Long.class.equals(clazz) || long.class.equals(clazz)) {
            type = TypeKeyEnum.TYPE_LONG.getType();
        } else if (Float.class.equals(clazz) || float.class.equals(clazz)) {
            type = TypeKeyEnum.TYPE_FLOAT.getType();
        } else if (Double.class.equals(clazz) || double.class.equals(clazz)) {
            type = TypeKeyEnum.TYPE_DOUBLE.getType();
        } else if (String.class.equals(clazz) || Set.class.equals(clazz) || Byte.class.equals(clazz)) {
            type = TypeKeyEnum.getType(clazz);
        } else if (Parcelable.class.isAssignableFrom(clazz)) {
            // Parcelable codes carry the concrete class name, so getParcelClass can load the class
            // again.
            type = String.format("%s%s%s", TypeKeyEnum.TYPE_PARCEL.getType(), SEPARATOR_INNER, getClassName(clazz));
        }

        if (!TextUtils.isEmpty(type)) {
            String wrapKey = appendTypeToKey(key, type);
            if (MskvManager.getInstance().getConfig() != null) {
                MskvManager.getInstance().getConfig().d(TAG, String.format("key %s, wrapKey: %s", key, wrapKey));
            }
            return wrapKey;
        } else {
            if (MskvManager.getInstance().getConfig() != null) {
                MskvManager.getInstance().getConfig().i(TAG, "wrapKey: cannot append type.");
            }
            return key;
        }
    }
}
