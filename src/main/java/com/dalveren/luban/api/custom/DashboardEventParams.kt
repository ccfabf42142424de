/*
 * The APM metric a custom dashboard event is linked to, given when the event is created.
 */
package com.dalveren.luban.api.custom

interface DashboardEventParams
