package com.dalveren.app.ui.home.native_home

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.ixtefen.android.uikit.tab.cell.BaseTabCell
import com.dalveren.app.ui.home.bottom.BottomNavItemView
import com.dalveren.app.ui.home.native_home.engine.DSLDataLoader
import com.dalveren.app.ui.home.native_home.engine.EngineHolderScrollListener
import com.dalveren.app.ui.home.native_home.engine.InterceptRecyclerView
import com.dalveren.app.ui.home.native_home.engine.TangramEngineHolder
import com.dalveren.log.LogUtil

/**
 * Home tab drawn by the native (Tangram) engine. Its list shows the cards DSLDataLoader pushes
 * through the engine holder's data callback: the local cache first, then the server data.
 * React views inside the cards report to [lifeCycleObserver]; an RN message that arrives before
 * any React view is ready is kept and sent once one is.
 */
@SuppressLint("ViewConstructor")
class NativeHomeView(context: Context) : BaseTabCell(context) {

    val engineHolder: TangramEngineHolder = DSLDataLoader.homeDataManager
    val lifeCycleObserver = HomeLifeCycleObserver()
    val recyclerView = InterceptRecyclerView(context)
    private var bottomNavItemView: BottomNavItemView? = null
    private var pendingRNToggleScrollMessage: (() -> Unit)? = null

    init {
        recyclerView.engineHolder = engineHolder
        recyclerView.addOnScrollListener(EngineHolderScrollListener().also { it.engineHolder = engineHolder })
        addView(recyclerView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        engineHolder.recyclerView = recyclerView
        engineHolder.nestedHolderCreator.lifeCycleObserver = lifeCycleObserver
        lifeCycleObserver.onReactViewChanged = { sendPendingRNMessage() }
        (context as? LifecycleOwner)?.lifecycle?.addObserver(lifeCycleObserver)

        engineHolder.dataCallback = { cards, isEmpty, _ ->
            LogUtil.info(TAG, "data: cards=${cards.size}, empty=$isEmpty")
            if (cards.isNotEmpty()) {
                DSLDataLoader.homePageCacheTaken = true
                engineHolder.engine.bindView(recyclerView)
                engineHolder.engine.setData(cards)
                engineHolder.runPendingOperations()
            }
        }
        DSLDataLoader.preload()
        DSLDataLoader.loadNewData {}
    }

    fun isRNReady(): Boolean = lifeCycleObserver.reactViewAdded

    /**
     * Sends the message at once when a React view is ready, else keeps it (replacing an earlier
     * one) until one is.
     */
    fun setPendingRNToggleScrollMessage(message: () -> Unit) {
        if (isRNReady()) {
            message()
        } else {
            pendingRNToggleScrollMessage = message
        }
    }

    private fun sendPendingRNMessage() {
        val message = pendingRNToggleScrollMessage ?: return
        pendingRNToggleScrollMessage = null
        message()
    }

    fun setBottomNavItemView(itemView: BottomNavItemView?) {
        bottomNavItemView = itemView
    }

    /**
     * A second tap on the home tab brings the list back to its top.
     */
    fun onTabReselected() {
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Tags of the React views hosted in the page's cards.
     */
    fun getReactTags(): List<Int> {
        val tags = ArrayList<Int>(1)
        engineHolder.nestedHolderCreator.getRNView(context).rnHandler?.let { tags.add(it.getReactTag()) }
        return tags
    }

    fun getReactTag(): Int = getReactTags().firstOrNull() ?: 0

    companion object {
        private const val TAG = "NativeHomeView"
    }
}
