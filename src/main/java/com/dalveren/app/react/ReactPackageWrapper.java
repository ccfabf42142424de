/*
 * Collects React packages in registration order; addPackage returns the wrapper for chaining, and
 * getPackages hands out the internal list itself, which ReactManager copies for the SDK.
 */
package com.dalveren.app.react;

import com.facebook.react.ReactPackage;

import java.util.ArrayList;

public class ReactPackageWrapper {

    private static final String TAG = "ReactPackageWrapper";

    private final ArrayList<ReactPackage> packages = new ArrayList<>();

    public ReactPackageWrapper addPackage(ReactPackage rp) {
        packages.add(rp);
        return this;
    }

    public ArrayList<ReactPackage> getPackages() {
        return packages;
    }

}
