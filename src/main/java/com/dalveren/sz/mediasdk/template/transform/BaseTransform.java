/*
 * Base for named animation transforms. Subclasses write into a Transform2D for a given time, and
 * they share the progress calculation and a vector overload that delegates to the Transform2D
 * form.
 */
package com.dalveren.sz.mediasdk.template.transform;

import com.dalveren.sz.math.SSZMatrix4;
import com.dalveren.sz.math.SSZVector4;
import com.dalveren.sz.math.Transform2D;
import com.dalveren.sz.mediasdk.template.entity.AnimationEntity;

public abstract class BaseTransform {
    public abstract Transform2D applyTransform(Transform2D transform, SSZMatrix4 matrix, AnimationEntity animationEntity, long begin, long end, long pts);
    public abstract String getTypeName();

    /**
     * No-op hooks that subclasses may override.
     */
    public void onBegin(int pts) {

    }
    public void onEnd(int pts) {

    }

    /**
     * A zero-length window returns 1; otherwise the ratio is unclamped, so begin 100, end 300 and
     * pts 400 give 1.5.
     */
    public float computeProgress(long begin, long end, long pts) {
        if (end == begin) {
            return 1.f;
        }
        float ratio = (pts - begin) * 1.f / (end - begin);
        return ratio;
    }

    /**
     * The form the template's vec4 shader parameters use: the transform fills the value's
     * Transform2D part, and the same value is returned.
     */
    public SSZVector4 applyTransform(SSZVector4 value, SSZMatrix4 matrix, AnimationEntity animationEntity, long begin, long end, long pts) {
        applyTransform((Transform2D) value, matrix, animationEntity, begin, end, pts);
        return value;
    }
}
