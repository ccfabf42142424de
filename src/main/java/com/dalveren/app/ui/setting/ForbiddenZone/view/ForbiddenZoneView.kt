package com.dalveren.app.ui.setting.ForbiddenZone.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.dalveren.addon.filepicker.FilePickerPlugin
import com.dalveren.addon.permissions.PermissionManager
import com.dalveren.app.appuser.UserInfo
import com.dalveren.app.data.store.LoginStore
import com.dalveren.app.data.store.SettingConfigStore
import com.dalveren.app.data.viewmodel.FollowCounter
import com.dalveren.app.network.http.api.TabRedDotApi
import com.dalveren.app.ui.common.LoadingOverlay
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZonePresenter
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneView3
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneViewInflated
import com.dalveren.app.ui.setting.ForbiddenZone.ForbiddenZoneView_
import com.dalveren.app.ui.setting.SettingComponent
import com.dalveren.app.util.ABTestingConfigManager
import com.dalveren.app.util.ComponentProvider
import com.dalveren.app.util.EventBusWrapper
import com.dalveren.app.util.FeatureToggleManager
import com.dalveren.app.util.Navigator
import com.dalveren.app.util.ViewLifecycleObserver

/**
 * The whole forbidden zone on one scrolling page: the environment line, then the settings, the
 * server addresses and the feature toggles sections.
 */
class ForbiddenZoneView(context: Context) : ScrollView(context) {

    @JvmField var abTestingConfigManager: ABTestingConfigManager? = null
    @JvmField var eventBusWrapper: EventBusWrapper? = null
    @JvmField var featureToggleManager: FeatureToggleManager? = null
    @JvmField var filePickerPlugin: FilePickerPlugin? = null
    @JvmField var followCounter: FollowCounter? = null
    @JvmField var loadingOverlay: LoadingOverlay? = null
    @JvmField var permissionManager: PermissionManager? = null
    @JvmField var tabRedDotApi: TabRedDotApi? = null
    @JvmField var userInfo: UserInfo? = null

    lateinit var apprlNavigator: com.dalveren.navigator.Navigator
    lateinit var navigator: Navigator
    lateinit var presenter: ForbiddenZonePresenter
    lateinit var scope: ViewLifecycleObserver
    lateinit var mSettingConfigStore: SettingConfigStore
    lateinit var mLoginStore: LoginStore

    private val environmentLabel = TextView(context)

    init {
        @Suppress("UNCHECKED_CAST")
        (context as ComponentProvider<SettingComponent>).component.injectForbiddenZoneView(this)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        environmentLabel.setPadding(padding, padding, padding, padding)
        content.addView(environmentLabel)
        content.addView(ForbiddenZoneViewInflated.build(context))
        content.addView(ForbiddenZoneView_.build(context))
        content.addView(ForbiddenZoneView3.build(context))
        addView(content)
        scope.attach(presenter)
        presenter.attach(this)
    }

    fun showEnvironment(summary: String) {
        environmentLabel.text = summary
    }
}
