package com.dalveren.ccms.net

/**
 * 规则项版本数据模型
 *
 * @param id    规则项唯一标识
 * @param version    规则项版本数据
 */
data class RuleVersionInfo(val id: Long,val version:String?)
