package com.dalveren.app.tools.noti.config

import android.os.Build
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.ixbevo.merchant.biz_notification.ViewIds
import com.dalveren.app.tools.noti.chain.NotiChainRequest
import com.dalveren.app.tools.noti.chain.NotiChainResult
import com.dalveren.app.tools.noti.chain.NotiInterceptorChain
import com.dalveren.app.tools.noti.chain.interceptor.FcmTokenInterceptor
import com.dalveren.app.tools.noti.chain.interceptor.IncomeOrderToggleInterceptor
import com.dalveren.app.tools.noti.chain.interceptor.NetworkDelayToggleInterceptor
import com.dalveren.app.tools.noti.chain.interceptor.NotiFcmVersionInterceptor
import com.dalveren.app.tools.noti.chain.interceptor.NotiFinalInterceptor
import com.dalveren.app.tools.noti.chain.interceptor.NotiNetErrInterceptor
import com.dalveren.app.tools.noti.chain.interceptor.OChannelPriorityInterceptor
import com.dalveren.app.tools.noti.chain.interceptor.OChannelToggleInterceptor
import com.dalveren.app.tools.noti.chain.interceptor.OLockScreenShowInterceptor
import com.dalveren.app.tools.noti.chain.interceptor.ORingtoneSoundInterceptor
import com.dalveren.app.tools.noti.chain.interceptor.OSystemNotiToggleInterceptor
import com.dalveren.app.tools.noti.chain.interceptor.OldVerLockScreenShowInterceptor
import com.dalveren.app.tools.noti.chain.interceptor.OldVerSilentInterceptor
import com.dalveren.app.tools.noti.chain.interceptor.OldVerSysToggleInterceptor
import com.dalveren.app.tools.noti.chain.interceptor.PartnerNotiToggleInterceptor
import com.dalveren.app.tools.noti.chain.interceptor.ShortcutInterceptor
import com.dalveren.app.tools.noti.chain.interceptor.SilentModeInterceptor
import com.dalveren.app.tools.noti.data.DetectChecker
import com.dalveren.app.tools.noti.data.DetectGroup
import com.dalveren.app.tools.noti.data.DetectItem
import com.dalveren.app.tools.noti.data.DetectResponse
import com.dalveren.app.tools.noti.data.DetectStatus
import com.dalveren.app.tools.noti.data.NotiContext
import com.dalveren.chain.sync.Chain

private typealias NotiInterceptor =
  Chain.Interceptor<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem>

/**
 * Builds the detect groups from the same checks, in the same order and under the same conditions,
 * as NotiDetectActivity's interceptor chain. Each item's checker runs its interceptor alone and
 * maps the reported value: 1 passes, 2 fails, anything else (3 from checks that read no state) is
 * unknown.
 */
class DetectConfigLoader(private val context: NotiContext) {

  fun load(): List<DetectGroup> {
    val items = mutableListOf<DetectItem>()
    if (context.deviceSupported) {
      items += item(7, ViewIds.fcmVersionTitle, ViewIds.fcmVersionDesc, NotiFcmVersionInterceptor())
    }
    items += item(1, ViewIds.silentModeTitle, ViewIds.silentModeDesc, SilentModeInterceptor())
    if (Build.VERSION.SDK_INT >= 26) {
      items += item(3, ViewIds.systemNotiToggleTitle, ViewIds.systemNotiToggleDesc, OSystemNotiToggleInterceptor())
      if (context.foodFeatureSupported) {
        items += item(5, ViewIds.channelPriorityTitle, ViewIds.channelPriorityDesc, OChannelPriorityInterceptor())
        items += item(4, ViewIds.channelToggleTitle, ViewIds.channelToggleDesc, OChannelToggleInterceptor())
        items += item(13, ViewIds.ringtoneSoundTitle, ViewIds.ringtoneSoundDesc, ORingtoneSoundInterceptor())
        items += item(6, ViewIds.lockScreenShowTitle, ViewIds.lockScreenShowDesc, OLockScreenShowInterceptor())
      }
    } else {
      items += item(9, ViewIds.oldSysToggleTitle, ViewIds.oldSysToggleDesc, OldVerSysToggleInterceptor())
      items += item(14, ViewIds.oldSilentTitle, ViewIds.commonFixDesc, OldVerSilentInterceptor())
      items += item(8, ViewIds.lockScreenShowTitle, ViewIds.commonFixDesc, OldVerLockScreenShowInterceptor())
    }
    items += item(2, ViewIds.partnerNotiToggleTitle, ViewIds.partnerNotiToggleDesc, PartnerNotiToggleInterceptor())
    if (context.foodFeatureSupported) {
      items += item(15, ViewIds.incomeOrderToggleTitle, ViewIds.incomeOrderToggleDesc, IncomeOrderToggleInterceptor())
    }
    if (context.deviceSupported) {
      items += item(11, ViewIds.fcmTokenTitle, ViewIds.commonFixDesc, FcmTokenInterceptor())
      items += item(12, ViewIds.netErrTitle, ViewIds.commonFixDesc, NotiNetErrInterceptor())
    }
    items += item(10, ViewIds.networkDelayToggleTitle, ViewIds.commonFixDesc, NetworkDelayToggleInterceptor())

    val overview = ResourceUtils.getString(ViewIds.overviewItemText)
    val keepAlive = ResourceUtils.getString(ViewIds.keepAliveSectionText)
    return listOf(
      DetectGroup(id = "NOTIFICATION", title = overview, description = overview, items = items),
      DetectGroup(
        id = "KEEP_ALIVE", title = keepAlive, description = keepAlive,
        items = listOf(item(17, ViewIds.keepAliveTitle, ViewIds.keepAliveDesc, ShortcutInterceptor())),
      ),
      DetectGroup(
        id = "TEST_NOTIFICATION",
        title = ResourceUtils.getString(ViewIds.resultPassedText),
        description = ResourceUtils.getString(
          if (context.foodFeatureSupported) ViewIds.triggerNotiFoodToast else ViewIds.triggerNotiToast
        ),
        items = emptyList(),
      ),
    )
  }

  private fun item(type: Int, titleId: Int, descId: Int, interceptor: NotiInterceptor): DetectItem {
    return DetectItem(
      id = type.toString(),
      title = ResourceUtils.getString(titleId),
      description = ResourceUtils.getString(descId),
      checker = InterceptorChecker(type.toByte(), interceptor, context),
    )
  }

  private class InterceptorChecker(
    private val type: Byte,
    private val interceptor: NotiInterceptor,
    private val context: NotiContext,
  ) : DetectChecker {
    override fun detect(): DetectResponse {
      val chain = NotiInterceptorChain()
      chain.setRequest(NotiChainRequest(context.settingModel))
      chain.addInterceptor(interceptor)
      chain.addInterceptor(NotiFinalInterceptor())
      val value = chain.start()?.items?.firstOrNull { it.type == type }?.value
      val status = when (value?.toInt()) {
        1 -> DetectStatus.PASS
        2 -> DetectStatus.FAIL
        else -> DetectStatus.UNKNOWN
      }
      return DetectResponse(status)
    }
  }
}
