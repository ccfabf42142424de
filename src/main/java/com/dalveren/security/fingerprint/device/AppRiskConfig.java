/*
 * Builds, once per process, two lists of app entries from a JSON string returned by
 * FingerprintCollector.nativeGetId, then reports which listed entries are present on the device.
 * getInstance fetches and parses the string under a class lock on the first call, and parseConfig
 * fills trustedApps and riskApps separately, so a bad array leaves only its own map null.
 * getTrustedInstalledApps checks trusted entries against the PackageManager and two directory
 * paths per package, and getRiskApps checks one file path per risk entry through FingerprintUtils.
 * Both return a JSONArray of the config keys found, which is empty when the map is null or empty.
 */
package com.dalveren.security.fingerprint.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dalveren.security.fingerprint.FingerprintCollector;
import com.dalveren.security.fingerprint.model.FileEntry;
import com.dalveren.security.fingerprint.model.ConfigRecord;
import com.dalveren.security.fingerprint.StringDecoder;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppRiskConfig {
    /**
     * Volatile so that the double-checked read in getInstance sees a fully built object from
     * another thread.
     */
    private static volatile AppRiskConfig instance;
    /**
     * Keyed by the config key; each record keeps the same key in third and the package name in
     * second.
     */
    private Map<String, ConfigRecord> trustedApps;
    /**
     * Keyed by the config key, which is also stored in the entry's path; level chooses which file
     * check getRiskApps uses.
     */
    private Map<String, FileEntry> riskApps;

    private AppRiskConfig() {
    }

    public static AppRiskConfig getInstance() {
        if (instance == null) {
            synchronized (AppRiskConfig.class) {
                if (instance == null) {
                    // A failed fetch or parse still yields a non-null config with null maps, so
                    // the native call is never retried in this process.
                    instance = parseConfig(fetchRawConfig());
                }
            }
        }
        return instance;
    }

    private static String fetchRawConfig() {
        try {
            // Any Throwable, including an error from the native call itself, is swallowed and
            // turned into null.
            return FingerprintCollector.nativeGetId();
        } catch (Throwable e) {
        }
        return null;
    }

    private static AppRiskConfig parseConfig(String str) {
        AppRiskConfig appRiskConfig = new AppRiskConfig();
        // With no input, both maps stay null and both getters return empty arrays.
        if (str == null) {
            return appRiskConfig;
        } else {
            try {
                new StringBuilder().append(StringDecoder.decode("051E061E551C1B10180457161A1B131C114D57", "wwuuuuuvw")).append(str);
                // Malformed JSON is caught by the outer catch, which leaves both maps null.
                JSONObject jsonObject = new JSONObject(str);

                try {
                    // Each array is parsed in its own try, so a missing or bad array affects only
                    // its own map.
                    Map<String, ConfigRecord> trustedApps = parseTrustedApps(jsonObject.getJSONArray(StringDecoder.decode("071C061D2816050506", "uuuvwwuuu")));
                    new StringBuilder().append(StringDecoder.decode("041E051E36070504351919101C104D55", "vwvuwwuwv")).append(trustedApps);
                    appRiskConfig.trustedApps = trustedApps;
                } catch (Exception e) {
                    new StringBuilder().append(StringDecoder.decode("051F041C571607050557134D57", "wvwwwwwuv")).append(e.toString());
                }

                try {
                    Map<String, FileEntry> riskApps = parseRiskApps(jsonObject.getJSONArray(StringDecoder.decode("051E051D2A121F0504", "wwvvuvvww")));
                    new StringBuilder().append(StringDecoder.decode("051F061E321E0406341818131C114D56", "wvuuvwvuw")).append(riskApps);
                    appRiskConfig.riskApps = riskApps;
                } catch (Exception e) {
                    new StringBuilder().append(StringDecoder.decode("051E041E56121F050457124D55", "wwwuvvvww")).append(e.toString());
                }
            } catch (Exception e) {
                new StringBuilder().append(StringDecoder.decode("124C55", "wvuuuvwwu")).append(e.toString());
            }

            return appRiskConfig;
        }
    }

    private static Map<String, ConfigRecord> parseTrustedApps(JSONArray jsonArray) {
        new StringBuilder().append(StringDecoder.decode("1705044F56", "vwvuvwvwu")).append(jsonArray.toString());
        HashMap<String, ConfigRecord> hashMap = new HashMap<>();

        // Each element must be an object whose first key maps to an inner object with two string
        // fields. Only the first key from keys() is read, and any others are ignored. An element
        // that lacks a field throws JSONException and is skipped, while later elements are still
        // parsed.
        for (int i = 0; i < jsonArray.length(); ++i) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ConfigRecord record = new ConfigRecord();
                String key = jsonObject.keys().next();
                JSONObject value = jsonObject.getJSONObject(key);
                record.third = key;
                record.second = value.getString(StringDecoder.decode("0618", "vvwwuuvuw"));
                record.first = value.getString(StringDecoder.decode("03051E", "vwwwvwvvw"));
                // A repeated key overwrites the earlier record.
                hashMap.put(record.third, record);
            } catch (JSONException e) {
                new StringBuilder().append(StringDecoder.decode("0514050512241F041E34050705341918111C124F57", "uuwvwvvwu")).append(e.toString());
            }
        }

        return hashMap;
    }

    private static Map<String, FileEntry> parseRiskApps(JSONArray jsonArray) {
        HashMap<String, FileEntry> hashMap = new HashMap<>();

        for (int i = 0; i < jsonArray.length(); ++i) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                FileEntry entry = new FileEntry();
                String key = jsonObject.keys().next();
                JSONObject value = jsonObject.getJSONObject(key);
                entry.path = key;
                // One string field is compared with a constant to give level 0. Otherwise a field
                // is compared with a second constant to give level 1.
                if (FingerprintUtils.stringsEqual(StringDecoder.decode("041216170513", "wvuvwwvvv"), value.getString(StringDecoder.decode("010C0713", "uuwvuwvww")))) {
                    entry.level = 0;
                } else {
                    if (!FingerprintUtils.stringsEqual(StringDecoder.decode("161506191B030113", "wwuvwvuvv"), value.getString(StringDecoder.decode("030F0712", "wvwwwvvwu")))) {
                        // Entries that match neither constant are left out of the map entirely,
                        // not stored with a default level.
                        continue;
                    }
                    entry.level = 1;
                }

                // content is the path that getRiskApps checks later; if it is missing, the entry
                // is dropped by the catch.
                entry.content = value.getString(StringDecoder.decode("131F05", "wvwwwwwvw"));
                hashMap.put(entry.path, entry);
            } catch (JSONException e) {
                new StringBuilder().append(StringDecoder.decode("104F55", "uuuuvuvwu")).append(e.toString());
            }
        }

        return hashMap;
    }

    /**
     * Returns config keys, not package names. The first pass counts an entry as present if the
     * package has a launch intent, has package info, or one of two directories built from its name
     * exists. The second pass scans the installed applications and packages and maps each package
     * name back to a key. The set removes keys that both passes find.
     */
    public final JSONArray getTrustedInstalledApps(Context context) {
        StringDecoder.decode("4B4A4A111302251F051D36070605560402170403", "vwwvvvwvv");
        HashSet<String> hashSet = new HashSet<>();
        new StringBuilder().append(StringDecoder.decode("051C041D3605070535181B111F104F57", "wuwvwuwvv")).append(this.trustedApps);
        // A null or empty map returns an empty array without touching the PackageManager.
        if (this.trustedApps != null && this.trustedApps.size() != 0) {
            new StringBuilder().append(StringDecoder.decode("071F061D36050604341A18131F1055051E0D104C55", "uvuvwuvww")).append(this.trustedApps.size());
            PackageManager pm = context.getPackageManager();
            HashMap<String, String> hashMap = new HashMap<>();

            for (Map.Entry<String, ConfigRecord> entry : this.trustedApps.entrySet()) {
                String key = entry.getKey();
                ConfigRecord value = entry.getValue();
                // Reverse map from package name to key. If two entries share a package, only the
                // key iterated last stays here, but the first pass still adds both keys directly.
                hashMap.put(value.second, key);

                try {
                    // An unknown package counts as having no package info, so the directory
                    // checks still run for it. The list scan below can still match
                    // it.
                    if (pm.getLaunchIntentForPackage(value.second) == null && !hasPackageInfo(pm, value.second)) {
                        // Both paths wrap the package name between a constant prefix and suffix.
                        // The entry is skipped only when neither path exists.
                        if (!new File(StringDecoder.decode("5A11140316591406075A", "uuuwwvuvw") + value.second + StringDecoder.decode("5A4759", "wvvwuwwuw")).exists() && !new File(StringDecoder.decode("58121601165816060658", "wvwuwwwvv") + value.second + StringDecoder.decode("584758", "uuwwwuvww")).exists()) {
                            continue;
                        }

                        hashSet.add(key);
                    } else {
                        hashSet.add(key);
                    }
                } catch (Exception e) {
                    // An exception here skips only the current entry.
                    new StringBuilder().append(StringDecoder.decode("30120155160607551E19111A551204051A054D57", "wwuuwvwuw")).append(e.toString());
                }
            }

            try {
                List<PackageInfo> installedPackages = pm.getInstalledPackages(0);

                for (ApplicationInfo applicationInfo : pm.getInstalledApplications(0)) {
                    new StringBuilder().append(StringDecoder.decode("1F190503141A1B13123707061B1C1516021F1919054D55", "vwvwuvwvv")).append(applicationInfo.packageName);
                    if (hashMap.containsKey(applicationInfo.packageName)) {
                        hashSet.add((String) hashMap.get(applicationInfo.packageName));
                    }
                }

                for (PackageInfo packageInfo : installedPackages) {
                    new StringBuilder().append(StringDecoder.decode("1F18060317191B13122617161C171212054C56", "vvuwvuwvv")).append(packageInfo.packageName);
                    if (hashMap.containsKey(packageInfo.packageName)) {
                        hashSet.add((String) hashMap.get(packageInfo.packageName));
                    }
                }
            } catch (Exception e) {
                // A failure in the list scan keeps the keys already found in the first pass.
                new StringBuilder().append(StringDecoder.decode("10100156170505551E19131A561307071A054D55", "wuuvvuuuw")).append(e.toString());
            }
        }

        return toJsonArray(hashSet);
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which becomes false.
     * Other exceptions reach the caller's catch.
     */
    private static boolean hasPackageInfo(PackageManager pm, String packageName) {
        try {
            return pm.getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Order follows HashSet iteration, so the order of the array is unspecified.
     */
    private static JSONArray toJsonArray(Set<String> set) {
        JSONArray jsonArray = new JSONArray();
        if (set.size() == 0) {
            return jsonArray;
        } else {
            for (String s : set) {
                jsonArray.put(s);
            }

            return jsonArray;
        }
    }

    /**
     * Returns the keys whose file check passes: level 0 uses isExternalFileExists and level 1 uses
     * fileExists. parseRiskApps sets no other level.
     */
    public final JSONArray getRiskApps() {
        JSONArray jsonArray = new JSONArray();
        if (this.riskApps != null && this.riskApps.size() != 0) {
            for (Map.Entry<String, FileEntry> entry : this.riskApps.entrySet()) {
                try {
                    String key = entry.getKey();
                    FileEntry value = entry.getValue();
                    boolean exists = false;
                    if (value.level == 0) {
                        exists = FingerprintUtils.isExternalFileExists(value.content);
                    } else if (1 == value.level) {
                        exists = FingerprintUtils.fileExists(value.content);
                    }

                    if (exists) {
                        jsonArray.put(key);
                    }
                } catch (Exception e) {
                    // A failed check skips only that entry.
                    new StringBuilder().append(StringDecoder.decode("10120157041C041D55131E0704561005041A054D55", "wwuwvuwvu")).append(e.toString());
                }
            }
        }

        return jsonArray;
    }
}
