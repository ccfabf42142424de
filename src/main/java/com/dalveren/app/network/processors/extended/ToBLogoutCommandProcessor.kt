/*
 * Handles the server's tob logout response. A response with error code 0 runs the tob logout
 * handler and then posts LOGOUT_SUCCESS on the network bus. A null response, a missing code or any
 * other code posts LOGOUT_FAIL with that code and reports a fatal abnormal to the monitor.
 * ToBLogoutProcessor extends the shared logout handler and tells HeartbeatTracker after the base
 * logout.
 */
package com.dalveren.app.network.processors.extended

import android.util.Pair
import com.alibaba.android.arouter.launcher.ARouter
import com.ixtefen.android.appkit.eventbus.EventBus
import com.ixtefen.android.appkit.eventbus.EventData
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.store.CrossUserStatusStore
import com.dalveren.app.network.ProtoParser
import com.dalveren.app.network.processors.login.LogoutProcessor
import com.dalveren.app.tracking.heartbeating.HeartbeatTracker
import com.dalveren.core.services.IMonitorManager
import com.dalveren.monitor.AbnormalData
import com.dalveren.protocol.action.CommandExt
import com.dalveren.protocol.action.ResponseTobLogout
import com.dalveren.protocol.action.ServerID

class ToBLogoutCommandProcessor : CommandProcessor<ResponseTobLogout> {

	override fun getServiceId(): Int {
		return ServerID.CORE_SERVER_EXT.value
	}

	override fun getCmdId(): Int {
		return CommandExt.CMD_TOB_LOGOUT.value
	}

	override fun onProcess(requestId: String?, data: ResponseTobLogout?) {
		// A null response and a null errcode both count as failure, the same as a non-zero code.
		val success = data != null && data.errcode != null && data.errcode == 0
		if (!success) {
			postLogoutFailure(data?.errcode)
			reportLogoutError(data?.errcode, data?.debug_msg)
		} else {
			// Local logout handling finishes before the success event is posted.
			getLogoutProcessor().logout()
			EventBus.post("LOGOUT_SUCCESS", EventData(), EventBus.BusType.NETWORK_BUS)
		}
	}

	private fun getLogoutProcessor(): ToBLogoutProcessor {
		return ShopeeApplication.get().component.toBLogoutProcessor()
	}

	override fun parseRequest(bs: ByteArray?): Pair<String, ResponseTobLogout> {
		// A null byte array is parsed with a length of 0.
		val response = ProtoParser.WireParser.parseFrom(bs, 0, bs?.size ?: 0, ResponseTobLogout::class.java)
		return Pair(response.requestid, response)
	}

	private fun postLogoutFailure(errcode: Int?) {
		// The event carries the raw error code, which is null when the response or its code is
		// missing.
		EventBus.post("LOGOUT_FAIL", EventData(errcode), EventBus.BusType.NETWORK_BUS)
	}

	private fun reportLogoutError(errorCode: Int?, errorMsg: String?) {
		ARouter.getInstance()
			.navigation(IMonitorManager::class.java)
			.reportAbnormalImmediately(
				AbnormalData.Builder("LOGIN", "TOB_LOGOUT", "API", "FATAL")
					.errorCode(errorCode ?: -1)
					.errorMsg(errorMsg)
					.build()
			)
    }


	class ToBLogoutProcessor(
		store:CrossUserStatusStore)
		: LogoutProcessor.LogoutHandler(store) {

		override fun logout() {
			// The base logout runs first, then the heartbeat tracker is told.
			super.logout()
			HeartbeatTracker.onLogout()
		}
	}
}
