/*
 * Holds an optional location and address lines, gives text forms of them that fall back to empty
 * strings, and defines equality over both fields.
 */
package com.dalveren.app.ui.home.native_home.service.data

import android.location.Location

class LocationInfo(val location: Location?, val address: List<String>) {

    fun getLatitudeText(): String {
        return location?.latitude?.toString() ?: ""
    }

    fun getAddressText(): String {
        // Uses the list's own toString, so ["a", "b"] becomes "[a, b]".
        return if (address.isEmpty()) "" else address.toString()
    }

    fun getLongitudeText(): String {
        return location?.longitude?.toString() ?: ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationInfo) return false

        if (location != other.location) return false
        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals: two infos are equal and share a hash exactly when location and address
        // match, with a null location counting as 0.
        var result = location?.hashCode() ?: 0
        result = 31 * result + address.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocationInfo(location=$location, address=$address)"
    }
}
