package com.dalveren.sz.mediasdk.editpage.menu

import android.view.View
import com.dalveren.sz.mediasdk.editpage.EditPageHelper
import com.dalveren.sz.mediasdk.util.SafeClickListener

/** The menu's close button: passes the close action to the menu's callback. */
class CloseClickListener(private val menu: SSZSMenuContainerView) : SafeClickListener() {
    override fun onSafeClick(v: View?) {
        menu.callback?.onMenuClick(EditPageHelper.ACTION_CLOSE)
    }
}

/** The menu's post button: passes the compress action to the menu's callback. */
class CompressClickListener(private val menu: SSZSMenuContainerView) : SafeClickListener() {
    override fun onSafeClick(v: View?) {
        menu.callback?.onMenuClick(EditPageHelper.ACTION_COMPRESS)
    }
}
