package com.dalveren.ccms.net

/**
 * 节点版本数据模型
 *
 * @param id 节点唯一标识
 * @param version 节点版本
 */
data class NodeVersionInfo(val id: Long,val version:String?)
