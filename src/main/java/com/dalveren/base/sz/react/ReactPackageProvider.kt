/*
 * Lets a feature add React packages, which FeaturesProvider merges in load order.
 */
package com.dalveren.base.sz.react

import com.facebook.react.ReactPackage

interface ReactPackageProvider {
    fun getReactPackages(): List<ReactPackage>
}
