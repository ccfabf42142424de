/*
 * Chooses at most one bottom-tab tooltip animation and posts it to the home view along with the
 * mall-tab setting and the stored tooltip data. Candidates come only from tabs listed in tabIds
 * and are kept only if valid, active and not yet shown. The chosen one is recorded as shown, so
 * later runs skip it.
 */
package com.dalveren.app.domain.interactor

import com.ixtefen.android.appkit.eventbus.BBEventListener
import com.dalveren.app.data.store.SettingConfigStore
import com.dalveren.app.data.store.ToolTipStore
import com.dalveren.app.data.store.bottomtabbar.BottomTabBarMessage
import com.dalveren.app.data.store.bottomtabbar.BottomTabBarStore
import com.dalveren.app.data.viewmodel.ToolTipHomeViewItem
import com.dalveren.app.util.EventBusWrapper
import com.dalveren.log.LogUtil

class PrepareHomeViewToolTipInteractor(
    w: EventBusWrapper,
    private val configStore: SettingConfigStore,
    private val bottomTabBarStore: BottomTabBarStore,
    private val toolTipStore: ToolTipStore
) : AbstractInteractor(w) {

    override fun getTag(): String {
        return "PrepareHomeViewToolTipItem"
    }

    override fun doWork() {
        LogUtil.info(
            "PrepareHomeViewBottomBarMessageInteractor",
            "PrepareHomeViewBottomBarMessageInteractor:onExecute"
        )
        val data = bottomTabBarStore.getMessages()
        val animationIds = bottomTabBarStore.getShownAnimationIds()

        val result = mutableListOf<PrepareData>()
        data.forEach {
            // An empty tabIds yields no candidates, and the item is still posted with a null tabId
            // and animation.
            if (tabIds.contains(it.tabId)) {
                // Null animations fail the isValid and isActive checks and drop out.
                val animations = it.animations.filter { animation ->
                    (animation?.isValid() ?: false) &&
                        !animationIds.contains(animation?.animationId) &&
                        (animation?.isActive() ?: false)
                }
                result.addAll(animations.map { animation ->
                    PrepareData(it.tabId, animation)
                })
            }
        }

        // The first entry with the lowest priority value wins
        var toolTipPair: PrepareData? = null
        result.forEach {
            // A missing priority counts as Long.MAX_VALUE, and a tie keeps the earlier entry. For
            // example, priorities 5, none, 3, 3 pick the first 3.
            if (
                toolTipPair == null ||
                (toolTipPair?.animation?.priority ?: Long.MAX_VALUE) >
                (it.animation?.priority ?: Long.MAX_VALUE)
            ) {
                toolTipPair = it
            }
        }
        toolTipPair?.animation?.run {
            bottomTabBarStore.addShownAnimationId(animationId)
        }
        val toolTipHomeViewItem =
            ToolTipHomeViewItem(
                configStore.showMallTabTooltip(),
                toolTipStore.getToolTipData(),
                toolTipPair?.tabId,
                toolTipPair?.animation
            )
        threadPool.post(
            "SHOW_BOTTOM_BAR_MESSAGE_HOME_VIEW",
            BBEventListener(toolTipHomeViewItem)
        )
    }

    /**
     * Stored before executeAsync so doWork sees the new list, and doWork reads it on each run.
     */
    private var tabIds: List<String> = emptyList()
    fun setTabIds(tabIds: List<String>) {
        this.tabIds = tabIds
        executeAsync()
    }

    data class PrepareData(
        val tabId: String?,
        val animation: BottomTabBarMessage.Animation?
    )
}
