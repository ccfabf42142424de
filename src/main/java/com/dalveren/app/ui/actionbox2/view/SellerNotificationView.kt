/*
 * Notification box for action-box type 24 that builds the seller header and registers it as the
 * adapter's header view.
 */
package com.dalveren.app.ui.actionbox2.view

import android.content.Context
import android.view.View
import com.dalveren.app.ui.actionbox2.view.head.SellerActionBoxHeaderView_

open class SellerNotificationView(context: Context) : BaseNotificationView(context, 24) {
    override fun createHeaderView() {
        mHeaderView = SellerActionBoxHeaderView_.build(context)
        actionExpandableAdapter.setHeaderProvider { mHeaderView as View }
    }
}
