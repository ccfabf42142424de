/*
 * Holds a navigation target that is filled from a Builder and parcelled so it can travel inside an
 * Intent. fromRoute and fromActivity are shortcuts that each set one field. hasActivityClass and
 * hasRoute let callers choose how to resolve the target, and NavigatorImpl checks the class before
 * the route. writeToParcel and the Parcel constructor must keep the same field order: class,
 * module, route.
 */
package com.dalveren.navigator;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Describes a navigation target: either an Activity class or an app route.
 */
public class NavigationPath implements Parcelable {
    private Class<? extends Activity> activityClass;
    private String module;
    private String appRoute;

    /**
     * Copies the builder's fields, so later changes to the builder do not reach this path.
     */
    public NavigationPath(Builder builder) {
        activityClass = Builder.getActivityClass(builder);
        module = Builder.getModule(builder);
        appRoute = Builder.getAppRoute(builder);
    }

    public static NavigationPath fromRoute(String route) {
        Builder builder = new Builder();
        builder.setAppRoute(route);
        return builder.build();
    }

    public static NavigationPath fromActivity(Class<? extends Activity> clazz) {
        Builder builder = new Builder();
        builder.setActivityClass(clazz);
        return builder.build();
    }

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    public String getAppRoute() {
        return appRoute;
    }

    public boolean hasActivityClass() {
        return activityClass != null;
    }

    public boolean hasRoute() {
        // Both null and an empty string count as no route.
        return !TextUtils.isEmpty(appRoute);
    }

    public NavigationPath(Parcel in) {
        // Class objects are Serializable, which lets the Activity class cross the parcel. The cast
        // is unchecked, so the stored value must have been written by writeToParcel.
        activityClass = (Class<? extends Activity>) in.readSerializable();
        module = in.readString();
        appRoute = in.readString();
    }

    public static final Creator<NavigationPath> CREATOR = new Creator<NavigationPath>() {
        @Override
        public NavigationPath createFromParcel(Parcel in) {
            return new NavigationPath(in);
        }

        @Override
        public NavigationPath[] newArray(int size) {
            return new NavigationPath[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor, or the fields come back
        // shifted.
        dest.writeSerializable(activityClass);
        dest.writeString(module);
        dest.writeString(appRoute);
    }

    /**
     * Each build call creates a new independent path, so a single builder can produce several
     * paths.
     */
    public static final class Builder {
        public Class<? extends Activity> activityClass;
        public String module;
        public String appRoute;

        public Builder() {
        }

        public static Class<? extends Activity> getActivityClass(Builder builder) {
            return builder.activityClass;
        }

        public static String getModule(Builder builder) {
            return builder.module;
        }

        public static String getAppRoute(Builder builder) {
            return builder.appRoute;
        }

        public Builder setActivityClass(Class<? extends Activity> activityClass) {
            this.activityClass = activityClass;
            return this;
        }

        public Builder setAppRoute(String appRoute) {
            this.appRoute = appRoute;
            return this;
        }

        public NavigationPath build() {
            return new NavigationPath(this);
        }

    }
}
