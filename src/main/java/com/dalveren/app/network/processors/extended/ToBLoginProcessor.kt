/*
 * Handles the server's tob-token login response. parseRequest decodes the bytes into a
 * ResponseTobTokenLogin keyed by its request id, and onProcess copies it into a ResponseCommon. A
 * missing or non-zero error code goes straight to the login callback's onError. On success the
 * token is stored under TOB_TOKEN_KEY, the pending request is removed from RequestRegistry to tell
 * a refresh from a login, and an offline token must be obtained before onSuccess is called.
 * ToBLoginCallback is that callback: it sets tob-token cookies, runs the shared login handling,
 * checks the response for bad data and reports failures to the monitor and crash logger.
 */
package com.dalveren.app.network.processors.extended

import android.text.TextUtils
import android.util.Pair
import com.alibaba.android.arouter.launcher.ARouter
import com.appsflyer.AppsFlyerLib
import com.ixtefen.android.appkit.eventbus.EventData
import com.path.android.jobqueue.JobManager
import com.dalveren.app.application.LoginRefreshHandler
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.appuser.UserInfo
import com.dalveren.app.data.store.LoginStore
import com.dalveren.app.exception.LoginException
import com.dalveren.app.manager.RequestRegistry
import com.dalveren.app.network.ProtoParser
import com.dalveren.app.network.processors.login.LoginProcessor
import com.dalveren.app.network.processors.login.LoginResultCallback
import com.dalveren.app.network.request.ToBLoginRefreshRequest
import com.dalveren.app.services.kyc.IKycTracking
import com.dalveren.app.util.EventBusWrapper
import com.dalveren.app.util.NetworkStateProvider
import com.dalveren.app.util.ServerConfig
import com.dalveren.app.util.client.ClientUtil
import com.dalveren.core.services.IMonitorManager
import com.dalveren.log.LogUtil
import com.dalveren.monitor.AbnormalData
import com.dalveren.protocol.action.CommandExt
import com.dalveren.protocol.action.ResponseCommon
import com.dalveren.protocol.action.ResponseTobTokenLogin
import com.dalveren.protocol.action.ServerID
import com.dalveren.protocol.shop.Account

class ToBLoginProcessor : CommandProcessor<ResponseTobTokenLogin> {

	override fun getServiceId(): Int {
		return ServerID.CORE_SERVER_EXT.value
	}

	override fun getCmdId(): Int {
		return CommandExt.CMD_TOB_TOKEN_LOGIN.value
	}

	private val logTag = "ToBLoginProcessor"

	override fun parseRequest(bs: ByteArray?): Pair<String, ResponseTobTokenLogin> {
		// A null byte array is parsed with a length of 0.
		val response = ProtoParser.WireParser.parseFrom(bs, 0, bs?.size ?: 0, ResponseTobTokenLogin::class.java)
		return Pair(response.requestid, response)
	}

	/**
	 * A null response produces only the debug log; no callback is invoked.
	 */
	override fun onProcess(requestId: String?, data: ResponseTobTokenLogin?) {
		LogUtil.debugFormatted(logTag, "onProcess: requestId is %s, errcode is %s", requestId, data?.errcode)
		// handle result
		if (data != null) {
			// Rebuilds the tob response in the shared ResponseCommon shape so the generic login
			// handler can use it; the tob account's user id fills both acc and userid.
			val responseCommon = ResponseCommon.Builder()
				.requestid(data.requestid)
				.errcode(data.errcode)
				.debug_msg(data.debug_msg)
				.err_message(data.err_message)
				.token(data.token)
				.acc(Account.Builder().userid(data.tob_account?.userid).build())
				.userid(data.tob_account?.userid)
				.build()

			// login failed
			if (data.errcode == null || data.errcode != 0) {
				getLoginProcessor().onError(responseCommon)
			} else {
				if (responseCommon.userid != null) {
					// The user id is taken through toLong before being turned into the AppsFlyer
					// customer id string.
					AppsFlyerLib.getInstance().setCustomerUserId(responseCommon.userid.toLong().toString())
				}

				// login success
				ShopeeApplication.get().component
					.dataStoreAddon()
					.provider
					.save(TOB_TOKEN_KEY, responseCommon.token, true)

				// removeRequest drops the pending entry and returns it; only a
				// ToBLoginRefreshRequest marks a refresh, so an unknown request id is treated as a
				// plain login with method 6.
				val isRefresh =
					RequestRegistry.getInstance().removeRequest(data.requestid) is ToBLoginRefreshRequest
				// login method: 7 for a token refresh, 6 for a token login
				val method =
					if (isRefresh) 7
					else 6

				if (isRefresh) {
					// The refresh is announced before the offline token step, so it happens even
					// if that step later fails.
					LoginRefreshHandler.onLoginRefreshed()
				}
				//request offline token by tob token
				OfflineTokenHelper.requestOfflineToken(responseCommon.token) { success ->
					if (success) {
						getLoginProcessor().onSuccess(responseCommon, method)
					} else {
						//request offline token failed
						val errorResp = ResponseCommon.Builder()
							.errcode(203)
							.err_message("offline token invalid")
							.build()
						getLoginProcessor().onError(errorResp)
					}
				}
			}
		}
	}

	/**
	 * Looked up from the application component on every call rather than kept in a field.
	 */
	private fun getLoginProcessor(): LoginResultCallback {
		return ShopeeApplication.get().component.toBLoginProcessor()
	}

	internal class ToBLoginCallback(
		private val dataEventBus: EventBusWrapper,
		loginStore: LoginStore,
		user: UserInfo,
		jobManager: JobManager,
		networkUtil: NetworkStateProvider,
		application: ShopeeApplication
	) : LoginProcessor.LoginResultHandler(dataEventBus, loginStore, user, jobManager, networkUtil, application), LoginResultCallback {

		override fun onSuccess(responseCommon: ResponseCommon?, method: Int) {
			LogUtil.infoFormatted("ToBLoginProcessor", "onProcess: loginMethod %d", method)

			// Cookies are set before the shared success handling runs.
			ClientUtil.CookieHelper.setTobTokenCookie(ServerConfig.DOMAIN)
			ClientUtil.CookieHelper.setTobTokenCookie(ServerConfig.LOAN_TEAM_DOMAIN)
			ClientUtil.CookieHelper.setTobTokenCookie(ServerConfig.LOAN_TEAM_DOMAIN_NEW)

			super.onSuccess(responseCommon, method)

			// Bad-data checks run after the shared success handling, so a missing user id or empty
			// token is reported but does not undo the login.
			checkLoginResponse(responseCommon)
			ARouter.getInstance()
				.navigation(IKycTracking::class.java)
				.trackVerifyComplete()
		}

		override fun onError(responseCommon: ResponseCommon?) {
			LogUtil.error("ToBLoginProcessor", "errorCode: %d, errorMessage: %s", responseCommon?.errcode, responseCommon?.err_message)
			// The failed response is passed to event listeners under "TOB_LOGIN_ERROR" before it
			// is reported.
			dataEventBus.register("TOB_LOGIN_ERROR", EventData(responseCommon))
			// A null response or error code is reported as code 0, and the debug message rather
			// than the user-facing message is sent.
			reportFatalError(responseCommon?.errcode ?: 0, responseCommon?.debug_msg)
		}

		private fun reportLoginException(errorCode: Int, errorMsg: String?) {
			val msg = "errorCode=$errorCode, errorMsg=$errorMsg"
			ShopeeApplication.get().component.fabricClient().logException(LoginException(msg))
		}

		private fun reportFatalError(errorCode: Int, errorMsg: String?) {
			// report err msg to monitor system
			ARouter.getInstance()
				.navigation(IMonitorManager::class.java)
				.reportAbnormalImmediately(
					AbnormalData.Builder(
						"LOGIN",
						"TOB_LOGIN",
						"API", "FATAL"
					)
						.errorCode(errorCode)
						.errorMsg(errorMsg)
						.build()
				)
			// Each fatal error is sent to the monitor and also logged as a LoginException.
			reportLoginException(errorCode, errorMsg)
		}

		private fun reportBadData(errorCode: Int) {
			ARouter.getInstance()
				.navigation(IMonitorManager::class.java)
				.reportAbnormalImmediately(
					AbnormalData.Builder("LOGIN", "TOB_LOGIN_BAD_DATA", "API", "FATAL")
						.errorCode(errorCode)
						.build()
				)
			// Bad data carries no message, so the logged exception gets an empty errorMsg.
			reportLoginException(errorCode, "")
		}

		private fun checkLoginResponse(common: ResponseCommon?) {
			// A null response is not checked at all.
			if (common != null) {
				// invalid userid
				if (common.userid == null) {
					// When the user id is missing, the token is not checked, so at most one
					// bad-data report is sent per response.
					reportBadData(UNEXPECTED_USERID)
                } else {
					// no tob token
					if (TextUtils.isEmpty(common.token)) {
						reportBadData(EMPTY_TOKEN)
					}
                }
			}
        }


		companion object {
			/**
			 * Error codes used only in bad-data reports: 1 for a missing user id, 2 for an empty
			 * token.
			 */
			const val UNEXPECTED_USERID = 1
			const val EMPTY_TOKEN = 2
		}
	}

	companion object {
		const val TOB_TOKEN_KEY = "tob_token"
	}
}
