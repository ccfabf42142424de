/*
 * Shows two push payload strings, passed in as intent extras, in two text views of the pushMsgDiff
 * layout so they can be compared side by side; onCreate is the whole flow.
 */
package com.dalveren.app.pushnotification

import android.os.Bundle
import android.widget.TextView
import com.dalveren.app.adapt.api36.AdapteEdge2EdgeAppCompatActivity
import com.ixbevo.merchant.biz_notification.NotificationLayouts
import com.ixbevo.merchant.biz_notification.NotificationViewIds

class PushMsgDiffActivity : AdapteEdge2EdgeAppCompatActivity() {

    companion object {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(NotificationLayouts.pushMsgDiff)

        // A missing extra falls back to a fixed placeholder, so neither view is left showing null.
        val onlineText = intent.getStringExtra("extra_online_push_data") ?: "No online data"
        val offlineText = intent.getStringExtra("extra_offline_push_data") ?: "No offline data"

        val tvOnline = findViewById<TextView>(NotificationViewIds.onlineData)
        val tvOffline = findViewById<TextView>(NotificationViewIds.offlineData)

        tvOnline.text = onlineText
        tvOffline.text = offlineText
    }
}
