package com.dalveren.sz.mediasdk.editpage.menu

/** Clicks on the edit page's menu, as the action code SSZSMenuContainerView maps each item to. */
interface MenuCallback {
    fun onMenuClick(action: Int)
}
