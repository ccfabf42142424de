/*
 * The page an activity shows in a launch record: the activity's hash as id, its page id and its
 * class name.
 */
package com.dalveren.luban.module.launch2.data

class PageInfo(val id: Int, val pageId: String, val name: String)
