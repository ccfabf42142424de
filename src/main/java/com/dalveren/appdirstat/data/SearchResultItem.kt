package com.dalveren.appdirstat.data

import java.io.Serializable
import java.util.Deque

/**
 * A place to open in the app directory browser. [path] holds the directories from the one to open
 * (head) back to the base directory (tail); [name] is the path of the one to open and
 * [isDirectory] tells whether it is a directory.
 */
data class SearchResultItem(
    val path: Deque<String>,
    val name: String,
    val isDirectory: Boolean,
) : Serializable
