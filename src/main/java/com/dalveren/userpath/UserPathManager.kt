/*
 * Tracks a single navigation path of view nodes and stamps each tracking event with lastViewId,
 * viewId, isBack and preSource. A view event either appends a new node or, if an equal node is
 * already on the path, rewinds to it and drops everything above it. A click event stores its node
 * in currentNode, and the next appended view takes that node as its preSource. Calls from
 * routeEvent share the nodes, indexByHash, currentIndex and currentNode state, and reset clears
 * all four.
 */
package com.dalveren.userpath

import com.dalveren.ubt.model.PreSource
import com.dalveren.ubt.model.TrackingEvent

object UserPathManager {

    private val firstPreSourceDelegate = lazy {
        PreSource(
            "PATH_ROOT_FIRST",
            "PATH_ROOT_FIRST",
            "PATH_ROOT_FIRST",
            "PATH_ROOT_FIRST"
        )
    }

    private val nodes: ArrayList<UserPathNode> = ArrayList()

    /**
     * Maps a node's hash to its position in nodes; after a rewind, nodes above currentIndex stay
     * in the list but lose their map entries.
     */
    private val indexByHash: LinkedHashMap<Int, Int> = LinkedHashMap()

    private var currentIndex: Int = -1

    private var currentNode: UserPathNode? = null

    fun reset() {
        indexByHash.clear()
        nodes.clear()
        currentNode = null
        currentIndex = -1
    }

    private fun appendNode(node: UserPathNode) {
        val nodeHash = node.hashCode()

        // The preSource is the pending click node if there is one, the root marker only when the
        // path is empty, and otherwise null.
        var tempPreSource: PreSource? = firstPreSource
        if (currentNode != null) {
            tempPreSource = currentNode?.toPreSource()
        } else if (currentIndex != -1) {
            tempPreSource = null
        }

        node.preSource = tempPreSource
        node.reported = false
        // After a rewind, stale slots are overwritten rather than appended. For example, with size
        // 5 and currentIndex 1, the node goes to index 2.
        if (currentIndex >= nodes.size - 1) {
            nodes.add(node)
        } else {
            nodes[currentIndex + 1] = node
        }

        currentIndex += 1

        indexByHash[nodeHash] = currentIndex
    }

    private fun fillEvent(event: TrackingEvent, node: UserPathNode) {
        var lastViewId: String = "PATH_ROOT_FIRST"
        var preSource: PreSource? = firstPreSource
        var isBack = false

        if (currentIndex != -1) {
            lastViewId = nodes[currentIndex].nodeId
            preSource = nodes[currentIndex].preSource
            // isBack is true only when the current node was reached by a rewind.
            isBack = nodes[currentIndex].reported
        }

        event.apply {
            this.lastViewId = lastViewId
            this.isBack = isBack
            viewId = node.nodeId
            this.preSource = preSource
        }
    }

    fun beginClickPath(event: TrackingEvent) {
        // 标记下一次 view 触发时, 需不需要把 current 出去
        val node = UserPathNode(event)
        fillEvent(event, node)
        currentNode = node
    }

    /**
     * Fills the event from the current path without changing any state.
     */
    fun beginPath(event: TrackingEvent) {
        val node = UserPathNode(event)
        fillEvent(event, node)
    }

    fun routeEvent(event: TrackingEvent) {
        when (event.operation) {
            "click" -> {
                beginClickPath(event)
            }
            "view" -> {
                recordViewEvent(event)
            }
            else -> {
                beginPath(event)
            }
        }
    }

    fun recordViewEvent(event: TrackingEvent) {
        val node = UserPathNode(event)
        val nodeHash = node.hashCode()

        if (currentIndex >= nodes.size) {
            reset()
        }

        if (indexByHash.containsKey(nodeHash)) {
            rewindTo(node)
        } else {
            // Caps the path by clearing it entirely once it holds 250 nodes.
            if (nodes.size >= 250) {
                reset()
            }
            appendNode(node)
        }

        var lastViewId: String = "PATH_ROOT_FIRST"
        // The previous view is the node just below the current one; at index 0 the root marker is
        // used instead.
        if (currentIndex != 0) {
            lastViewId = nodes[currentIndex - 1].nodeId
        }
        event.apply {
            this.lastViewId = lastViewId
            isBack = node.reported
            viewId = node.nodeId
            preSource = node.preSource
        }

        // A view consumes any pending click node, so later views do not inherit it.
        currentNode = null
    }

    private fun rewindTo(node: UserPathNode) {
        val nodeHash = node.hashCode()
        val index = indexByHash[nodeHash] ?: return
        if (currentIndex >= nodes.size || index < 0) {
            reset()
        } else {
            // Example: with path A, B, C at index 2, viewing A again removes the hashes of C, B
            // and A, then stores the new A at index 0 with reported set to true.
            for (i in currentIndex downTo index) {
                val h = nodes[i].hashCode()
                indexByHash.remove(h)
            }
            node.preSource = nodes[index].preSource
            node.reported = true
            currentIndex = index
            nodes[index] = node
            indexByHash[nodeHash] = currentIndex
        }
    }

    private val firstPreSource get() = firstPreSourceDelegate.value
}
