package com.dalveren.shopeetracker.eventhandler

import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.data.CacheManager
import com.dalveren.shopeetracker.eventhandler.cache.CacheModel
import com.dalveren.shopeetracker.eventhandler.sender.EventSenderInterface
import com.dalveren.shopeetracker.eventhandler.sender.subsender.APMSSender
import com.dalveren.shopeetracker.eventhandler.sender.subsender.APMSender
import com.dalveren.shopeetracker.eventhandler.sender.subsender.DataPointSender
import com.dalveren.shopeetracker.eventhandler.sender.subsender.UBTSender
import com.dalveren.shopeetracker.eventhandler.sender.subsender.V3Sender
import com.dalveren.shopeetracker.interfaces.RunnableWrapper
import com.dalveren.shopeetracker.manager.ExecutorsManager
import com.dalveren.shopeetracker.strategy.EventTypeStrategy
import com.dalveren.shopeetracker.strategy.EventTypeStrategyManager
import com.dalveren.shopeetracker.utils.GsonUtils
import com.dalveren.shopeetracker.utils.Logger
import com.dalveren.shopeetracker.utils.NetworkUtils
import java.util.concurrent.TimeUnit

/**
 * Sends cached events: each event type's rows go out in batches through its sender when the
 * type's threshold is reached, on a timer (each type's interval, in seconds), and when the app
 * asks (notifyToUpLoad). A failed batch stays cached and the type backs off.
 */
object EventSenderManager {

    private val senders: Map<Int, EventSenderInterface<*>> = listOf<EventSenderInterface<*>>(
        V3Sender(), APMSender(), DataPointSender(), APMSSender(), UBTSender()
    ).associateBy { it.eventType }

    @Volatile
    private var started = false

    /** Starts the periodic send check (once). */
    @Synchronized
    fun start() {
        if (started) return
        started = true
        ExecutorsManager.getDataService().scheduleWithFixedDelay(
            RunnableWrapper.wrap { sendDue() }, 10, 5, TimeUnit.SECONDS
        )
    }

    private fun sendDue() {
        val now = System.currentTimeMillis()
        for ((type, strategy) in EventTypeStrategyManager.dic) {
            if (now - strategy.lastSendTime >= strategy.interval * 1000L) {
                sendSync(type)
            }
        }
    }

    fun sendAll() {
        ExecutorsManager.getDataService().execute(RunnableWrapper.wrap {
            EventTypeStrategyManager.sendIds.forEach { sendSync(it) }
        })
    }

    fun send(type: Int) {
        ExecutorsManager.getDataService().execute(RunnableWrapper.wrap { sendSync(type) })
    }

    /** Sends these objects at once as one batch of the type, without caching them. */
    @JvmStatic
    fun sendDirectly(type: Int, datas: List<Any>) {
        val sender = senders[type] ?: return
        val models = datas.mapIndexed { i, d ->
            CacheModel(-1L - i, type, d as? String ?: GsonUtils.toJson(d, false), System.currentTimeMillis())
        }
        try {
            post(sender, models)
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    private fun sendSync(type: Int) {
        val tracker = ShopeeTracker.getInstance()
        val sender = senders[type] ?: return
        val strategy = EventTypeStrategyManager.dic[type] ?: return
        strategy.lastSendTime = System.currentTimeMillis()
        if (!tracker.isEnabled || !strategy.shouldUpload || !NetworkUtils.isNetworkAvailable(tracker.context)) return
        while (true) {
            val models = CacheManager.query(type, strategy.sendCount)
            if (models.isEmpty()) {
                strategy.currentCount = 0
                return
            }
            val batch = limitSize(models, strategy)
            val ok = try {
                post(sender, batch)
            } catch (e: Exception) {
                Logger.error(e)
                false
            }
            if (!ok) {
                strategy.failHandle()
                return
            }
            strategy.successHandle()
            CacheManager.delete(batch.map { it.id } + sender.shouldDeleteSet)
            sender.shouldDeleteSet.clear()
            strategy.currentCount = maxOf(0, strategy.currentCount - batch.size)
            if (models.size < strategy.sendCount) return
        }
    }

    private fun limitSize(models: List<CacheModel>, strategy: EventTypeStrategy): List<CacheModel> {
        var total = 0
        val batch = ArrayList<CacheModel>()
        for (m in models) {
            total += m.data.length
            if (batch.isNotEmpty() && total > strategy.maxDataSize) break
            batch.add(m)
        }
        return batch
    }

    @Suppress("UNCHECKED_CAST")
    private fun post(sender: EventSenderInterface<*>, models: List<CacheModel>): Boolean {
        val typed = sender as EventSenderInterface<Any>
        val response = typed.sendData(typed.buildPostData(models) as Any)
        response.body()?.close()
        response.errorBody()?.close()
        return response.isSuccessful
    }
}
