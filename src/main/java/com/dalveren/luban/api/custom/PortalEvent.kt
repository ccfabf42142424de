/*
 * A portal event being built by the custom module (CustomModuleApi.newPortalEvent).
 */
package com.dalveren.luban.api.custom

interface PortalEvent
