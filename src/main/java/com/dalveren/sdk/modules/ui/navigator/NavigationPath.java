/*
 * Describes one navigation target, which may be a URL, an activity class, a module, an app route
 * or an appRL. Each static factory sets only one of these through the Builder and leaves the rest
 * null, and the has methods let a caller pick which kind is present. Instances are Parcelable so
 * they can travel in an Intent or Bundle. appRL has no Builder setter and is filled only through
 * the public Builder field or a parcel.
 */
package com.dalveren.sdk.modules.ui.navigator;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class NavigationPath implements Parcelable {
    private String url;
    private Class<? extends Activity> activityClass;
    private String module;
    private String appRoute;
    private String appRL;

    public static NavigationPath fromActivity(Class<? extends Activity> activityClass) {
        NavigationPath.Builder navigationPathBuilder = new NavigationPath.Builder();
        navigationPathBuilder.setActivityClass(activityClass);
        return navigationPathBuilder.build();
    }

    public static NavigationPath fromModule(String module) {
        NavigationPath.Builder navigationPathBuilder = new NavigationPath.Builder();
        navigationPathBuilder.setModule(module);
        return navigationPathBuilder.build();
    }

    public static NavigationPath fromAppRoute(String appRoute) {
        NavigationPath.Builder navigationPathBuilder = new NavigationPath.Builder();
        navigationPathBuilder.setAppRoute(appRoute);
        return navigationPathBuilder.build();
    }

    public static NavigationPath fromUrl(String url) {
        NavigationPath.Builder navigationPathBuilder = new NavigationPath.Builder();
        navigationPathBuilder.setUrl(url);
        return navigationPathBuilder.build();
    }

    public Class<? extends Activity> getActivityClass() {return activityClass;}

    public String getAppRL() {return appRL;}

    public String getAppRoute() {
        return appRoute;
    }

    public String getModule() {
        return module;
    }

    public String getUrl() {
        return url;
    }

    public boolean hasActivityClass() {
        return activityClass != null;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a path from fromAppRoute("") reports
     * hasAppRoute false, and the other string checks here behave the same.
     */
    public boolean hasAppRL() {
        return !TextUtils.isEmpty(appRL);
    }

    public boolean hasModule() {
        return !TextUtils.isEmpty(module);
    }

    public boolean hasAppRoute() {
        return !TextUtils.isEmpty(appRoute);
    }

    public boolean hasUrl() {
        return !TextUtils.isEmpty(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here (url, activityClass, module, appRoute, appRL) must match the read
        // order in NavigationPath(Parcel). Reordering either side shifts every later field.
        parcel.writeString(this.url);
        // A null activity class is written as a null marker and reads back as null, so paths
        // without an activity survive a round trip.
        parcel.writeSerializable(this.activityClass);
        parcel.writeString(this.module);
        parcel.writeString(this.appRoute);
        parcel.writeString(this.appRL);
    }

    /**
     * Copies the builder's current values, so a Builder can be reused: after setUrl("a").build(),
     * a later setModule("m").build() yields a path holding both url "a" and module "m".
     */
    public NavigationPath(NavigationPath.Builder builder) {
        this.url = NavigationPath.Builder.getUrl(builder);
        this.activityClass = NavigationPath.Builder.getActivityClass(builder);
        this.module = NavigationPath.Builder.getModule(builder);
        this.appRoute = NavigationPath.Builder.getAppRoute(builder);
        this.appRL = NavigationPath.Builder.getAppRL(builder);
    }

    public NavigationPath(Parcel parcel) {
        this.url = parcel.readString();
        // The cast from the deserialized object is unchecked, and each read must follow the write
        // order in writeToParcel.
        this.activityClass = (Class) parcel.readSerializable();
        this.module = parcel.readString();
        this.appRoute = parcel.readString();
        this.appRL = parcel.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when it rebuilds a NavigationPath from a
     * Parcel.
     */
    public static final Parcelable.Creator<NavigationPath> CREATOR = new Parcelable.Creator<NavigationPath>() {
        public NavigationPath createFromParcel(Parcel in) {
            return new NavigationPath(in);
        }

        public NavigationPath[] newArray(int size) {
            return new NavigationPath[size];
        }
    };

    /**
     * Fields are public and every setter returns this, so calls chain. Nothing is validated, so
     * build() accepts any mix of set and unset fields.
     */
    public static final class Builder {
        public String url;
        public Class<? extends Activity> activityClass;
        public String module;
        public String appRoute;
        public String appRL;

        /**
         * These static accessors take the builder as an argument and are used by the
         * NavigationPath constructor to read each field.
         */
        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public static Class getActivityClass(Builder builder) {
            return builder.activityClass;
        }

        public static String getModule(Builder builder) {
            return builder.module;
        }

        public static String getAppRoute(Builder builder) {
            return builder.appRoute;
        }

        public static String getAppRL(Builder builder) {
            return builder.appRL;
        }

        public Builder() {
        }

        public NavigationPath.Builder setActivityClass(Class<? extends Activity> activityClass) {
            this.activityClass = activityClass;
            return this;
        }

        public NavigationPath.Builder setAppRoute(String appRoute) {
            this.appRoute = appRoute;
            return this;
        }

        public NavigationPath build() {
            return new NavigationPath(this);
        }

        public NavigationPath.Builder setModule(String module) {
            this.module = module;
            return this;
        }

        public NavigationPath.Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
