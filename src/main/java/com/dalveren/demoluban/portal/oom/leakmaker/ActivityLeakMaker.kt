/*
 * Leaks activity instances on purpose. startLeakingItem first points the static list at the
 * scenario's leakedObjects list and then launches LeakedActivity. That activity adds itself to the
 * list and finishes at once, so each destroyed instance stays reachable from the companion object.
 */
package com.dalveren.demoluban.portal.oom.leakmaker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalveren.demoluban.portal.oom.LeakScenario

class ActivityLeakMaker : LeakScenario() {

    class LeakedActivity : AppCompatActivity() {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            leakedActivities.add(this)

            finish()
        }

        companion object {
            /**
             * Static, so whatever it holds outlives every activity instance.
             */
            var leakedActivities: MutableList<Any?> = ArrayList()

            fun retainActivities(activities: MutableList<Any?>) {
                leakedActivities = activities
            }
        }
    }

    override fun startLeakingItem(context: Context?) {
        LeakedActivity.retainActivities(leakedObjects())

        val intent = Intent(context, LeakedActivity::class.java)
        // The context may not be an Activity, and starting an activity from a non-Activity context
        // requires NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context?.startActivity(intent)
    }
}
