/*
 * A NotiDetectItem whose id defaults to 18 and whose status defaults to 8.
 */
package com.dalveren.app.tools.noti.detectitem

class DefaultDetectItem @JvmOverloads constructor(id: Byte = 18, title: String?, subTitle: String?, status: Byte = 8) : NotiDetectItem(id, title, subTitle, status)
