package com.dalveren.apm.base.utils

/* Kotlin forms of the SDK level checks in SdkVersionKt. */

fun isAtLeastJellyBean(): Boolean = SdkVersionKt.isAtLeastJellyBean()

fun isAtLeastPie(): Boolean = SdkVersionKt.isAtLeastPie()

fun isAtLeastR(): Boolean = SdkVersionKt.isAtLeastR()
