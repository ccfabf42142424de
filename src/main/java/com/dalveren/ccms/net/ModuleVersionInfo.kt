package com.dalveren.ccms.net

/**
 * 模块版本数据模型
 *
 * @param id 模块唯一标识
 * @param version 模块版本
 */
data class ModuleVersionInfo(val id: Long,val version:String?)
