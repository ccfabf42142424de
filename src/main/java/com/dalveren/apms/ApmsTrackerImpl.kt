package com.dalveren.apms

import android.util.Base64
import com.dalveren.apms.model.DataAction

/**
 * Records each message Base64-encoded as a DataAction (tracker event type 5, sent by APMSSender,
 * which decodes it again).
 */
class ApmsTrackerImpl : ApmsTracker {
    override fun log(message: ByteArray) {
        DataAction(System.currentTimeMillis(), Base64.encodeToString(message, Base64.NO_WRAP)).log()
    }
}
