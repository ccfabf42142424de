/*
 * Tab data for a React Native tab: the base id and navigation data, plus the module content.
 */
package com.dalveren.app.ui.home.tabcontroller.components.rn

import com.dalveren.app.ui.home.HomeTab
import com.dalveren.app.ui.home.tabcontroller.components.TabViewData

class RnTabData(tabId: String, val tabContent: RnTabContent, bottomNavData: HomeTab) :
    TabViewData(tabId, bottomNavData)
