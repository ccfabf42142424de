package com.dalveren.spmgaar;

import androidx.annotation.Keep;

/**
 * One detected face: its box and score, key points with visibility, head pose, position and the
 * mouth and eye key points.
 */
@Keep
public class SPMGDetectFace {
    public float rectLeft;
    public float rectTop;
    public float rectRight;
    public float rectBottom;
    public float score;
    public float[] face_kp = new float[260];
    public float[] visibility = new float[130];
    public float yaw;
    public float pitch;
    public float poll;
    public float x;
    public float y;
    public float z;
    public float eyedist;
    public int faceid;
    public float[] mouthkp = new float[128];
    public float[] eyelkp = new float[44];
    public float[] eyerkp = new float[44];
}
