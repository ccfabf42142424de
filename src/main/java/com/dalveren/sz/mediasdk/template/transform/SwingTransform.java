/*
 * Uses the same parameter mapping as ActionTransform, but wraps the scale and rotation between a
 * translation and its inverse. As a result the content pivots about the point (tx, ty) instead of
 * being moved by it.
 */
package com.dalveren.sz.mediasdk.template.transform;

import com.dalveren.sz.math.MathUtils;
import com.dalveren.sz.math.SSZMatrix4;
import com.dalveren.sz.math.SSZVector3;
import com.dalveren.sz.math.Transform2D;
import com.dalveren.sz.mediasdk.template.entity.AnimationEntity;

public class SwingTransform extends BaseTransform {

    @Override
    public Transform2D applyTransform(Transform2D transform, SSZMatrix4 matrix, AnimationEntity animationEntity, long begin, long end, long pts) {
        if (pts < begin || pts > end) {
            return transform;
        }

        float ratio = computeProgress(begin, end, pts);
        float tx = MathUtils.INSTANCE.lerp(animationEntity.getBeginParamEntity().getParam1(), animationEntity.getEndParamEntity().getParam1(), ratio);
        float ty = MathUtils.INSTANCE.lerp(animationEntity.getBeginParamEntity().getParam2(), animationEntity.getEndParamEntity().getParam2(), ratio);
        float scale = MathUtils.INSTANCE.lerp(animationEntity.getBeginParamEntity().getParam3(), animationEntity.getEndParamEntity().getParam3(), ratio) + 1.f;
        float angle = MathUtils.INSTANCE.lerp(animationEntity.getBeginParamEntity().getParam4(), animationEntity.getEndParamEntity().getParam4(), ratio);

        // With t = (tx, ty), a point p maps to t + S(R(p - t)), so t itself stays fixed.
        matrix.idt();
        matrix.translate(tx, ty, 0);
        matrix.scale(scale, scale, 1);
        matrix.rotate(SSZVector3.Z, angle);
        // Example: tx 10, ty 0, scale 2 and angle 0 give a final x translation of 10 - 2·10 = -10.
        matrix.translate(-tx, -ty, 0);

        float[] v = matrix.getValues();
        transform.m00 = v[0];
        transform.m10 = v[1];
        transform.tx = v[12];
        transform.ty = v[13];

        return transform;
    }

    @Override
    public String getTypeName() {
        return "swing";
    }
}
