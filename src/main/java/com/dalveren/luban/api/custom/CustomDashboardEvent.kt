/*
 * A custom dashboard event being built by the custom module (CustomModuleApi.customDashboardEvent).
 */
package com.dalveren.luban.api.custom

interface CustomDashboardEvent
