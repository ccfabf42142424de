package com.dalveren.app.data.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalveren.app.application.ShopeeApplication;

/**
 * The signed-in account's login data in the "login" preferences. Each value is a Pref: set()
 * stages a change, and apply() or commit() on the holder writes the staged changes.
 */
public class DataStoreHolder {

    /** One value in the preferences. */
    public final class Pref<T> {
        private final String key;
        private final Class<T> type;

        Pref(String key, Class<T> type) {
            this.key = key;
            this.type = type;
        }

        public boolean isSet() {
            return prefs.contains(key);
        }

        public T get(T defaultValue) {
            if (!prefs.contains(key)) {
                return defaultValue;
            }
            Object v;
            if (type == Long.class) {
                v = prefs.getLong(key, 0L);
            } else if (type == Integer.class) {
                v = prefs.getInt(key, 0);
            } else if (type == Boolean.class) {
                v = prefs.getBoolean(key, false);
            } else {
                v = prefs.getString(key, null);
            }
            return v == null ? defaultValue : type.cast(v);
        }

        public T getOr(T defaultValue) {
            return get(defaultValue);
        }

        public DataStoreHolder set(T value) {
            SharedPreferences.Editor e = editor();
            if (value == null) {
                e.remove(key);
            } else if (value instanceof Long) {
                e.putLong(key, (Long) value);
            } else if (value instanceof Integer) {
                e.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                e.putBoolean(key, (Boolean) value);
            } else {
                e.putString(key, value.toString());
            }
            return DataStoreHolder.this;
        }
    }

    private static DataStoreHolder instance;

    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public DataStoreHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static synchronized DataStoreHolder getInstance() {
        if (instance == null) {
            instance = new DataStoreHolder(ShopeeApplication.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE));
        }
        return instance;
    }

    /**
     * The account to log in with: the username, else the email, else the phone.
     */
    public static String getLoginAccount() {
        DataStoreHolder h = getInstance();
        for (Pref<String> p : new Pref[]{h.username(), h.email(), h.phone()}) {
            String v = p.get("");
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    private synchronized SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public synchronized void apply() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }

    public synchronized boolean commit() {
        if (editor == null) {
            return true;
        }
        boolean ok = editor.commit();
        editor = null;
        return ok;
    }

    public synchronized void clear() {
        editor = null;
        prefs.edit().clear().commit();
    }

    public Pref<Long> userId() {
        return new Pref<>("userId", Long.class);
    }

    public Pref<Long> shopId() {
        return new Pref<>("shopId", Long.class);
    }

    public Pref<Boolean> isSeller() {
        return new Pref<>("isSeller", Boolean.class);
    }

    public Pref<String> token() {
        return new Pref<>("token", String.class);
    }

    public Pref<String> vcodeToken() {
        return new Pref<>("vcodeToken", String.class);
    }

    public Pref<String> username() {
        return new Pref<>("username", String.class);
    }

    public Pref<String> email() {
        return new Pref<>("email", String.class);
    }

    public Pref<String> phone() {
        return new Pref<>("phone", String.class);
    }

    public Pref<String> password() {
        return new Pref<>("password", String.class);
    }

    public Pref<String> fbId() {
        return new Pref<>("fbId", String.class);
    }

    public Pref<String> lineId() {
        return new Pref<>("lineId", String.class);
    }

    public Pref<String> country() {
        return new Pref<>("country", String.class);
    }

    public Pref<String> avatarId() {
        return new Pref<>("avatarId", String.class);
    }

    public Pref<String> userScopedData() {
        return new Pref<>("userScopedData", String.class);
    }

    public Pref<String> userScopedExtra() {
        return new Pref<>("userScopedExtra", String.class);
    }

    public Pref<Integer> defaultAuthMethodPref() {
        return new Pref<>("defaultAuthMethod", Integer.class);
    }

    public Pref<Integer> alternateAuthMethodPref() {
        return new Pref<>("alternateAuthMethod", Integer.class);
    }

    public Pref<String> trackingIdStore() {
        return new Pref<>("trackingId", String.class);
    }

    public Pref<String> trackingIvStore() {
        return new Pref<>("trackingIv", String.class);
    }
}
