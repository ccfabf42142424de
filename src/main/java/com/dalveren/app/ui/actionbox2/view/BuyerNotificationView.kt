/*
 * Notification box for action-box type 4 that builds the buyer header and registers it as the
 * adapter's header view.
 */
package com.dalveren.app.ui.actionbox2.view

import android.content.Context
import android.view.View
import com.dalveren.app.ui.actionbox2.view.head.BuyerActionBoxHeaderView_

open class BuyerNotificationView(context: Context) : BaseNotificationView(context, 4) {
    override fun createHeaderView() {
        mHeaderView = BuyerActionBoxHeaderView_.build(context)
        actionExpandableAdapter.setHeaderProvider { mHeaderView as View }
    }
}
