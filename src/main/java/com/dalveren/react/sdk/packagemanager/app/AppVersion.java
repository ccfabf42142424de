/*
 * Pairs a package name with a version as an immutable value that can travel in a Parcel, with
 * helpers to convert between a list of pairs and a name-to-version map. Validity follows the same
 * rule as AppRecord: a non-empty name and a version above zero.
 */
package com.dalveren.react.sdk.packagemanager.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 包的名称和版本
 */
public class AppVersion implements Parcelable {

    private final String name;
    private final int version;

    public AppVersion(String name, int version) {
        this.name = name;
        this.version = version;
    }

    /**
     * Null entries and entries with a null name are skipped, but validity is not checked, so
     * version 0 is kept. Two entries with the same name make ImmutableMap's build throw.
     */
    public static ImmutableMap<String, Integer> listToMap(@NonNull List<AppVersion> list) {
        ImmutableMap.Builder<String, Integer> builder = new ImmutableMap.Builder<>();
        for (final AppVersion version : list) {
            if (version == null || version.getName() == null) {
                continue;
            }
            builder.put(version.getName(), version.getVersion());
        }
        return builder.build();
    }

    /**
     * Produces one AppVersion per entry, in the map's iteration order, without filtering.
     */
    public static ArrayList<AppVersion> mapToList(@NonNull Map<String, Integer> map) {
        ArrayList<AppVersion> list = new ArrayList<>(map.size());
        for (final Map.Entry<String, Integer> entry : map.entrySet()) {
            list.add(new AppVersion(entry.getKey(), entry.getValue()));
        }
        return list;
    }

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(name) && version > 0;
    }

    @Override
    public String toString() {
        return "AppVersion{" +
                "name='" + name + '\'' +
                ", version=" + version +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as name then version, the order the Parcel constructor reads them back.
        dest.writeString(this.name);
        dest.writeInt(this.version);
    }

    public AppVersion(Parcel in) {
        this.name = in.readString();
        this.version = in.readInt();
    }

    public static final Creator<AppVersion> CREATOR = new Creator<AppVersion>() {
        @Override
        public AppVersion createFromParcel(Parcel source) {
            return new AppVersion(source);
        }

        @Override
        public AppVersion[] newArray(int size) {
            return new AppVersion[size];
        }
    };
}
