/*
 * Persists one personalized prefill string in shared preferences, and it reads as an empty string
 * until set.
 */
package com.dalveren.app.data.store

import android.content.SharedPreferences
import info.metadude.android.typedpreferences.StringPreference

class PersonalizedPrefillStore(val pref: SharedPreferences) : PrefStore(pref){
    private val personalizedPrefillPref = StringPreference(pref, "personalized_prefill", "")

    fun getPersonalizedPrefill(): String {
        return personalizedPrefillPref.get()
    }

    fun setPersonalizedPrefill(prefill: String) {
        personalizedPrefillPref.set(prefill)
    }
}
