/*
 * Implements SocialAccountHandler around a SocialAccountApi property; the event bus is taken but
 * not stored.
 */
package com.dalveren.app.application

import com.dalveren.addon.socialaccount.SocialAccountHandler
import com.dalveren.app.network.http.api.SocialAccountApi
import com.dalveren.app.util.EventBusWrapper

class SocialAccountService(
    dataEventBus: EventBusWrapper,
    val api: SocialAccountApi
) : SocialAccountHandler
