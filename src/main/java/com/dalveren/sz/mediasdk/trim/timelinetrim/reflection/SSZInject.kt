/*
 * Marks a controller field that SSZController.inject fills with the shared object of the field's
 * type.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.reflection

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SSZInject
