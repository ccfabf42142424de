/*
 * Stores the Event sampling settings through CacheHelper, one key per field made from the caller's
 * prefix plus a fixed name. load fills a fresh Event from those keys and save writes them back, so
 * both need the same prefix to round-trip.
 */
package com.dalveren.luban.ccms.caches.KoomMonitor.Event

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

object EventCache {
    val sampleRate = "Event_sampleRate"
    val sampleWhiteList = "Event_sampleWhiteList"

    fun load(prefix: String = ""): CcmsApmConfig.KoomMonitor.Event {
        var event = CcmsApmConfig.KoomMonitor.Event()
        
        
        event.sampleRate = CacheHelper.decodeInt(prefix  + sampleRate, event.sampleRate ?: 0) ?: 0

        // The list is kept as a count under prefix+name and one string per index under
        // prefix+"_"+name+"_"+i. With prefix "" and two items, the keys are
        // Event_sampleWhiteList=2, _Event_sampleWhiteList_0 and _1.
        var arrayList = arrayListOf<String>()
        var listSize = CacheHelper.decodeInt(prefix  + sampleWhiteList, 0) ?: 0
        for (i in 0 until listSize) {
            arrayList.add(CacheHelper.decodeString(prefix  + "_" +  sampleWhiteList + "_" + i, "")?: "")
        }
        event.sampleWhiteList = arrayList

        
        
        
        return event
    }

    fun save(event: CcmsApmConfig.KoomMonitor.Event, prefix: String = ""){
        CacheHelper.encode(prefix  + sampleRate, event.sampleRate ?: 0)
        CacheHelper.encode(prefix  + sampleWhiteList,event.sampleWhiteList?.size ?: 0)
        event.sampleWhiteList?.forEachIndexed { index, element ->
            CacheHelper.encode(prefix  +"_" + sampleWhiteList + "_" + index,element)
        }
        
        
        
    }
}
