/*
 * Keeps a per-host congestion-control type as one JSON object stored in shared preferences under a
 * single key. addCongestionControlItem reads, updates and writes back the whole object, while read
 * returns the raw JSON or null and clean removes it.
 */
package com.dalveren.cronet.lib.service

import com.dalveren.cronet.entity.CongestionControlItem
import com.dalveren.cronet.lib.utils.LogUtils
import com.dalveren.cronet.lib.utils.SharedPrefUtils
import com.dalveren.cronet.service.CronetOptionsService
import org.json.JSONObject

class CronetOptionsServiceImpl: CronetOptionsService {

    companion object{
        private const val CONGESTION_CONTROL_KEY = "CONGESTION_CONTROL_KEY"
    }

    override fun addCongestionControlItem(config: CongestionControlItem) {
        try {
            // An item that fails verify is only logged. Any exception, such as a stored string
            // that is not valid JSON, is printed and nothing is saved.
            if(config.verify()){
               SharedPrefUtils.getString(CONGESTION_CONTROL_KEY,null).let {

                   val congestionControl = if (it.isNullOrEmpty()) JSONObject() else JSONObject(it)

                   config.run {
                       // Adding a host that is already present replaces its type.
                       congestionControl.put(host, ccType)
                   }

                   SharedPrefUtils.putString(CONGESTION_CONTROL_KEY,congestionControl.toString())
               }
            }else{
                LogUtils.d("Please check host and type params is it correct")
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    override fun cleanCongestionControlConfig() {
        SharedPrefUtils.removeKey(CONGESTION_CONTROL_KEY)
    }

    override fun readCongestionControlConfig(): String? {
        return SharedPrefUtils.getString(CONGESTION_CONTROL_KEY,null)
    }
}
