/*
 * Declares an AppCompat activity with no members of its own, plus a companion start function that
 * takes the launching Activity.
 */
package com.dalveren.badnetwork.view

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

class BadNetworkActivity : AppCompatActivity() {


    companion object {
        fun start(activity: Activity) {

        }
    }
}
