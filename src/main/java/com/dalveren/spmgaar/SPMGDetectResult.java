package com.dalveren.spmgaar;

import androidx.annotation.Keep;

/**
 * Faces found by the last detection, filled by SPMGHandleManager.queryDetectResult.
 */
@Keep
public class SPMGDetectResult {
    public int faceCount;
    public SPMGDetectFace[] faces;
}
