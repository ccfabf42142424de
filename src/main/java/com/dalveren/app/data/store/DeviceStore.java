package com.dalveren.app.data.store;

import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import com.dalveren.app.util.DeviceInfoUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.UUID;

/**
 * What the app keeps about this device: its ids, fingerprint, language, push tokens and the
 * restart count.
 */
public class DeviceStore extends PrefStore {

    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_CLIENT_ID = "device_client_id";
    private static final String KEY_FINGERPRINT = "device_fingerprint";
    private static final String KEY_LANGUAGE = "device_language";
    private static final String KEY_RESTART_COUNT = "device_restart_count";
    private static final String KEY_PUSH_TOKEN = "device_push_token";
    private static final String KEY_PUSH_MACHINE_CODE = "device_push_machine_code";
    private static final String KEY_LOGIN_TOKEN = "device_login_token";
    private static final String KEY_ADVERTISING_ID = "device_advertising_id";

    private final String sessionId = UUID.randomUUID().toString();

    public DeviceStore(SharedPreferences pref) {
        super(pref);
    }

    private synchronized String stableId(String key) {
        String id = mPref.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            mPref.edit().putString(key, id).apply();
        }
        return id;
    }

    public String getDeviceId() {
        return stableId(KEY_DEVICE_ID);
    }

    public String getClientId() {
        return stableId(KEY_CLIENT_ID);
    }

    /** Keeps the client id the server assigned. */
    public synchronized void setClientId(String clientId) {
        mPref.edit().putString(KEY_CLIENT_ID, clientId).apply();
    }

    /**
     * A new id each time the app process starts.
     */
    public String getSessionId() {
        return sessionId;
    }

    public String getAdvertisingId() {
        return mPref.getString(KEY_ADVERTISING_ID, "");
    }

    // ---- fingerprint ----

    private String currentFingerprint() {
        String source = getDeviceId() + "|" + Build.BRAND + "|" + Build.MODEL + "|" + Build.FINGERPRINT;
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(source.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            return source;
        }
    }

    /**
     * The fingerprint of this device; the first one seen is kept.
     */
    public synchronized String getFingerprint() {
        String stored = mPref.getString(KEY_FINGERPRINT, null);
        if (stored == null) {
            stored = currentFingerprint();
            mPref.edit().putString(KEY_FINGERPRINT, stored).apply();
        }
        return stored;
    }

    public byte[] getDeviceFingerprint() {
        return getFingerprint().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * True when the device no longer gives the fingerprint first kept for it.
     */
    public boolean isFingerprintTampered() {
        return !getFingerprint().equals(currentFingerprint());
    }

    /**
     * The fingerprint the device gives now, when it differs from the kept one; else null.
     */
    public byte[] tamperedFingerprint() {
        return isFingerprintTampered() ? currentFingerprint().getBytes(StandardCharsets.UTF_8) : null;
    }

    // ---- device ----

    public String brand() {
        return Build.BRAND;
    }

    public String model() {
        return Build.MODEL;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getAppVersion() {
        return DeviceInfoUtil.getInstance().getAppVersion();
    }

    // ---- language ----

    public String getLanguage() {
        return mPref.getString(KEY_LANGUAGE, Locale.getDefault().toLanguageTag());
    }

    public void setLanguage(String language) {
        mPref.edit().putString(KEY_LANGUAGE, language).commit();
    }

    public static Locale toLocale(String language) {
        if (language == null || language.isEmpty()) {
            return Locale.getDefault();
        }
        return Locale.forLanguageTag(language.replace('_', '-'));
    }

    public Locale getLocale() {
        return toLocale(getLanguage());
    }

    public String getLocaleTag() {
        return getLocale().toLanguageTag();
    }

    public String languageTag() {
        return getLocaleTag();
    }

    public String languageCode() {
        return getLocale().getLanguage();
    }

    /**
     * Global config is kept per language.
     */
    public String getGlobalConfigSuffix() {
        return getLanguage();
    }

    // ---- tokens ----

    public String getPushToken() {
        return mPref.getString(KEY_PUSH_TOKEN, "");
    }

    public void setPushToken(String token) {
        mPref.edit().putString(KEY_PUSH_TOKEN, token).apply();
    }

    public String getPushMachineCode() {
        return mPref.getString(KEY_PUSH_MACHINE_CODE, "");
    }

    public void setPushMachineCode(String machineCode) {
        mPref.edit().putString(KEY_PUSH_MACHINE_CODE, machineCode).apply();
    }

    public String getLoginToken() {
        return mPref.getString(KEY_LOGIN_TOKEN, "");
    }

    public void setLoginToken(String token) {
        mPref.edit().putString(KEY_LOGIN_TOKEN, token).apply();
    }

    // ---- restarts ----

    public int getRestartCount() {
        return mPref.getInt(KEY_RESTART_COUNT, 0);
    }

    public void setRestartCount(int count) {
        mPref.edit().putInt(KEY_RESTART_COUNT, count).commit();
    }

    /**
     * Forgets tokens, language and counters; the device and client ids stay.
     */
    public void reset() {
        String deviceId = getDeviceId();
        String clientId = getClientId();
        mPref.edit().clear().putString(KEY_DEVICE_ID, deviceId).putString(KEY_CLIENT_ID, clientId).commit();
    }
}
