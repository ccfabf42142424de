/*
 * Handles the server's client-stats command. parseRequest decodes raw bytes into a
 * ClientStatsResponse and pairs it with its request id, and onProcess hands any non-null response
 * to the Processor supplied by the application component. The Processor saves the returned client
 * id in DeviceStore and, when the id is not blank, writes it as the SPC_CLIENTID cookie for the
 * configured cookie domain. A missing response, a blank id and a failed cookie write are each sent
 * to ClientStatsReporter as abnormal events.
 */
package com.dalveren.app.network.processors.extended.clientstats

import android.util.Pair
import android.webkit.CookieManager
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.store.DeviceStore
import com.dalveren.app.network.ProtoParser
import com.dalveren.app.network.processors.extended.CommandProcessor
import com.dalveren.app.util.ServerConfig
import com.dalveren.log.LogUtil
import com.dalveren.protocol.action.ClientStatsResponse
import com.dalveren.protocol.action.CommandExt
import com.dalveren.protocol.action.ServerID
import java.io.IOException

class ClientStatsProcessor : CommandProcessor<ClientStatsResponse> {

    // command and service id

    override fun getCmdId() = CommandExt.CMD_CLIENT_STATS.value

    override fun getServiceId() = ServerID.CORE_SERVER_EXT.value

    // parse response

    @Throws(IOException::class)
    override fun parseRequest(bs: ByteArray?): Pair<String, ClientStatsResponse> {
        // A null array is given a length of 0 here instead of failing on its size.
        val rsp = ProtoParser.wire.parseFrom(bs, 0, bs?.size ?: 0, ClientStatsResponse::class.java)
        return Pair(rsp.requestid, rsp)
    }

    /**
     * A null response is reported as bad data with code -1 and then dropped, so handleClientStats
     * only receives non-null responses.
     */
    override fun onProcess(requestId: String?, response: ClientStatsResponse?) {
        if (response == null) {
            ClientStatsReporter.reportBadData(-1, "response is null")
        }
        response?.let { processor.handleClientStats(it) }
    }

    // processor

    val processor: Processor get() = ShopeeApplication.get().component.clientStatsProcessor()

    /**
     * Built by the application component; the outer class looks it up again each time its
     * processor property is read and does not keep it.
     */
    class Processor(
        private val store: DeviceStore
    ) {
        private val tag = "ClientStatsProcessor.Processor"

        fun handleClientStats(response: ClientStatsResponse) {
            val clientId = response.clientid
            // The id is stored before the blank check, so whatever the server sent, including null
            // or blank, becomes the stored value.
            store.setClientId(clientId)
            if (!clientId.isNullOrBlank()) {
                try {
                    // Exceptions from CookieManager are caught, so a failed cookie write is logged
                    // and reported as fatal with the request id, and the debug log below still
                    // runs.
                    CookieManager.getInstance()?.setCookie(ServerConfig.cookieDomain,
                        "SPC_CLIENTID=$clientId"
                    )
                } catch (e: Exception) {
                    LogUtil.logException(tag, e)
                    ClientStatsReporter.reportFatalError(response.requestid,
                        -1, "set cookie failed")
                }
            } else {
                // A blank id is reported with the server's own errcode and debug message rather
                // than with -1.
                ClientStatsReporter.reportBadData(response.errcode, response.debug_msg)
            }
            LogUtil.debugFormatted(tag, "CMD_CLIENT_STATS : response clientId = %s", clientId)
        }
    }
}
