/*
 * Parses the JSON body in message into NodeInfo entries keyed by node id, together with errno and
 * errmsg. The init block follows the field initializers, so nodes is complete once the object is
 * constructed.
 */
package com.dalveren.ccms.net.model

import com.dalveren.ccms.storage.NodeInfo
import org.json.JSONException
import org.json.JSONObject

internal class NodeListResponse(code: Int, msg: String) : BaseResponse(code, msg) {

    var errno: Long = 0
    var errorMsg: String = ""
    var nodes: MutableMap<Long, NodeInfo> = LinkedHashMap()

    init {
        parseNodes()
    }

    fun parseNodes() {
        try {
            JSONObject(message).run {
                errno = optLong("errno")
                errorMsg = optString("errmsg")
                val arr = optJSONArray("data") ?: return
                for (i in 0 until arr.length()) {
                    val item = arr.optJSONObject(i)
                    if (item != null) {
                        val type = item.optInt("t")
                        val id = item.optLong("id")
                        var value = ""
                        var hash = ""
                        // For type 5, value and hash come from the url and md5 of the nested
                        // object. For other types, value is v unchanged and hash stays empty. If v
                        // here is not valid JSON, the exception ends the whole loop, and only
                        // nodes before it are kept.
                        if (type == 5) {
                            // 类型为5时，v是json字符串，包含url和md5
                            val valueStr = item.optString("v")
                            val realValue = JSONObject(valueStr)
                            value = realValue.optString("url")
                            hash = realValue.optString("md5")
                        } else {
                            value = item.optString("v")
                        }

                        // A repeated id replaces the earlier NodeInfo.
                        nodes[id] = NodeInfo(item.optString("ver"), item.optString("k"), value, type, hash)
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
