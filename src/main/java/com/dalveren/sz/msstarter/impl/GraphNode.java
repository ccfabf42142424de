/*
 * Graph vertex holding a value, the count of nodes it still depends on, and the nodes that depend
 * on it. dependOn and removeDependent each update both sides together.
 */
package com.dalveren.sz.msstarter.impl;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * 图节点
 */
public class GraphNode<T> {
    public final T value;
    // 当前顶点的入度
    public int inDegree = 0;
    // 依赖当前顶点的二级节点
    public final ArrayList<GraphNode<T>> dependents = new ArrayList<>();

    public GraphNode(@NonNull T value) {
        this.value = value;
    }

    public void addDependent(@NonNull GraphNode<T> node) {
        dependents.add(node);
    }

    /**
     *
     * @param node 当前顶点依赖的顶点
     */
    public void dependOn(@NonNull GraphNode<T> node) {
        inDegree ++;
        node.addDependent(this);
    }

    public T getValue() {
        return value;
    }

    public int getInDegree() {
        return inDegree;
    }

    public void removeDependent(@NonNull GraphNode<T> node) {
        // Only an actual removal lowers the other node's count; with duplicate entries, one call
        // removes one entry.
        if (dependents.remove(node)) {
            node.inDegree--;
        }
    }
}
