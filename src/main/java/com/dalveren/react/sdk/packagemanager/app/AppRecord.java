/*
 * Holds one locally installed package: its name, its version and the page entries read from that
 * version's manifest.json in storage. Records are built through AppRecordBuilder or rebuilt from a
 * Parcel, and readAppManifest fills the pages once the name and version are set. Equality and
 * hashing use only the name, so two records of the same package with different versions compare
 * equal.
 */
package com.dalveren.react.sdk.packagemanager.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;
import com.dalveren.react.sdk.annotation.Hide;
import com.dalveren.react.sdk.log.ReactLog;
import com.dalveren.react.sdk.packagemanager.update.StorageUtil;
import com.dalveren.react.sdk.util.CollectionUtil;
import com.dalveren.react.sdk.util.FileUtils;
import com.dalveren.react.sdk.util.GsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppRecord implements Parcelable {

    private static final String TAG = "AppRecord";
    private String name;
    private int version;
    /**
     * When filled through addPage this only holds non-empty strings; the Parcel constructor copies
     * the parceled list without that check.
     */
    private final List<String> pages = new ArrayList<>();
    public static final Creator<AppRecord> CREATOR = new Creator<AppRecord>() {
        @Override
        public AppRecord createFromParcel(Parcel in) {
            return new AppRecord(in);
        }

        @Override
        public AppRecord[] newArray(int size) {
            return new AppRecord[size];
        }
    };

    /**
     * Null and empty entries are skipped, so blank manifest items never become pages.
     */
    private void addPage(String url) {
        if (!TextUtils.isEmpty(url)) {
            pages.add(url);
        }
    }

    public static AppRecordBuilder builder() {
        return new AppRecordBuilder();
    }

    private void clearPages() {
        pages.clear();
    }

    /**
     * Name, version and page strings go into a fresh list, so adding or clearing pages on the copy
     * leaves this record unchanged.
     */
    public AppRecord deepCopy() {
        AppRecord appRecord = new AppRecord();
        appRecord.name = name;
        appRecord.version = version;
        appRecord.pages.addAll(pages);

        return appRecord;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Identity is the package name alone; a record with a null name falls back to reference
        // equality, which matches hashCode below.
        if (obj instanceof AppRecord && name != null) {
            AppRecord appVersion = (AppRecord) obj;
            return name.equals(appVersion.name);
        }

        return super.equals(obj);
    }

    public String getName() {
        return name;
    }

    /**
     * Each call returns a new immutable snapshot, so later manifest reads do not change a list
     * already handed out.
     */
    public ImmutableList<String> getPages() {
        return ImmutableList.<String>builder().addAll(pages).build();
    }

    public int getVersion() {
        return version;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : super.hashCode();
    }

    public boolean isValid() {
        // A record needs a non-empty name and a version above zero; zero or negative versions
        // fail.
        return !TextUtils.isEmpty(name) && version > 0;
    }

    /**
     * 读manifest
     */
    public void readAppManifest(boolean isClearVersion) {
        // Invalid records return before any file is touched, since the storage path needs both
        // name and version.
        if (!isValid()) {
            return;
        }
        ReactLog.i(TAG, "readAppManifest: " + "appRecord.name = " + getName() +
                ", appRecord.version = " + getVersion() + ", forceClearPages = " + isClearVersion);

        final String filePath = StorageUtil.getStoragePath(getName(), getVersion());
        // The manifest sits directly inside the directory StorageUtil gives for this name and
        // version, e.g. that directory for ("home", 3) followed by the separator and
        // manifest.json.
        final String manifestPath = filePath + File.separator + "manifest.json";
        AppManifest appManifest;
        String manifest = FileUtils.readContent(manifestPath, "UTF-8");

        // Clearing happens before parsing, so with isClearVersion true a missing or unparsable
        // manifest leaves no pages; with false, manifest pages are appended to any already
        // present.
        if (isClearVersion) {
            clearPages();
        }
        if (!TextUtils.isEmpty(manifest)) {
            appManifest = GsonUtil.fromJson(manifest, AppManifest.class);
            if (appManifest != null && appManifest.getPages() != null) {
                for (final String pageName : appManifest.getPages()) {
                    addPage(pageName);
                }
            }
        }
    }

    @Hide
    public void setVersion(int version) {
        this.version = version;
    }

    @NonNull
    @Override
    public String toString() {
        return "name: " +  name + " version: " + version + " pages: " + pages;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: name, version, then pages.
        dest.writeString(name);
        dest.writeInt(version);
        dest.writeStringList(pages);
    }

    private AppRecord() {
    }

    public AppRecord(Parcel source) {
        super();
        name = source.readString();
        version = source.readInt();
        ArrayList<String> tmpList =
                source.createStringArrayList();
        if (!CollectionUtil.isEmpty(tmpList)) {
            pages.addAll(tmpList);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class AppRecordBuilder {
        /**
         * The builder writes straight into this one instance and build returns it without copying,
         * so setter calls made after build change the record already returned.
         */
        private final AppRecord appRecord = new AppRecord();

        public AppRecordBuilder() {
        }

        public AppRecordBuilder id(int businessId) {
            return this;
        }

        public AppRecord build() {
            return appRecord;
        }

        public AppRecordBuilder name(String name) {
            appRecord.name = name;
            return this;
        }

        public AppRecordBuilder version(int version) {
            appRecord.version = version;
            return this;
        }
    }
}
