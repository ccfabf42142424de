/*
 * Process-wide registry that resolves an animation entity's transform type to one shared transform
 * instance, "transform" or "swing".
 */
package com.dalveren.sz.mediasdk.template.transform;

import android.text.TextUtils;

import com.dalveren.sz.mediasdk.template.entity.AnimationEntity;

import java.util.ArrayList;
import java.util.List;

public class TransformRegistry {
    public List<BaseTransform> transforms = new ArrayList<>();

    /**
     * Volatile so the double-checked locking in getInstance gives other threads a fully built
     * registry.
     */
    public static volatile TransformRegistry instance;

    public static TransformRegistry getInstance() {
        if (instance == null) {
            synchronized (TransformRegistry.class) {
                if (instance == null) {
                    instance = new TransformRegistry();
                }
            }
        }
        return instance;
    }

    public TransformRegistry() {
        transforms.add(new ActionTransform());
        transforms.add(new SwingTransform());
    }

    /**
     * Returns null for a null entity, an empty type, or a type that no registered transform names;
     * the returned instance is shared by every caller.
     */
    public BaseTransform findTransform(AnimationEntity animationEntity) {
        if (animationEntity == null || TextUtils.isEmpty(animationEntity.getTransformType())) {
            return null;
        }
        for (BaseTransform transform : transforms) {
            if (animationEntity.getTransformType().equals(transform.getTypeName())) {
                return transform;
            }
        }
        return null;
    }
}
