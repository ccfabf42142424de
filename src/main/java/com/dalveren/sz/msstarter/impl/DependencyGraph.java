/*
 * Directed graph used as a ready queue: an edge from A to B means A waits on B and adds 1 to A's
 * inDegree. removeNode cuts a node's edges but leaves the node in nodes. findNode returns the
 * first listed node with inDegree 0 that the filter accepts, so callers must filter out nodes they
 * already handled.
 */
package com.dalveren.sz.msstarter.impl;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * 有向无环图
 */
public class DependencyGraph<T, NodeType extends GraphNode<T>> {
    public final ArrayList<NodeType> nodes = new ArrayList<>();

    public interface NodeFilter<T> {
        boolean apply(T node);
    }

    public void addNode(@NonNull NodeType node) {
        nodes.add(node);
    }

    public void addEdge(@NonNull NodeType from, @NonNull NodeType to) {
        from.dependOn(to);
    }

    public void clear() {
        nodes.clear();
    }

    public NodeType getNode(int index) {
        if (index >= 0 && index < nodes.size()) {
            return nodes.get(index);
        }
        return null;
    }

    public void removeNodeAt(int index) {
         NodeType node = getNode(index);
         if (node != null) {
             removeNode(node);
         }
    }

    /**
     * Example: A depends on B. Removing B lowers A's inDegree from 1 to 0 and empties B's
     * dependents, so findNode can now return A.
     */
    public void removeNode(@NonNull NodeType node) {

        if (node.getInDegree() != 0) {
            for (NodeType treeNode : nodes) {
                treeNode.removeDependent(node);
                if (node.getInDegree() == 0) {
                    break;
                }
            }
        }
        for (GraphNode<T> dependent : node.dependents) {
            dependent.inDegree--;
        }
        node.dependents.clear();
    }

    public NodeType findNode(@NonNull NodeFilter<NodeType> nodeFilter) {
        for (NodeType node: nodes) {
            // 入度为0的节点才可以执行
            if (node.getInDegree() == 0 && nodeFilter.apply(node)) {
                return node;
            }
        }
        return null;
    }
}
