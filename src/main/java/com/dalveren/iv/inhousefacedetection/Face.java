package com.dalveren.iv.inhousefacedetection;

/**
 * One detected face: its box (x1, x2, y1, y2 as the detector gives them) with score, the ten
 * key-point values of the box detector, and the landmark points with the head rotation of the
 * landmark detector.
 */
public class Face {
    private float x1;
    private float x2;
    private float y1;
    private float y2;
    private float score;
    private float[] bboxPoints = new float[0];
    private float[] landmarks = new float[0];
    private float[] rotationAxis = new float[0];

    public void setBoundingBoxes(float x1, float x2, float y1, float y2, float score) {
        this.x1 = x1;
        this.x2 = x2;
        this.y1 = y1;
        this.y2 = y2;
        this.score = score;
    }

    public void setBboxPoints(float[] bboxPoints) {
        this.bboxPoints = bboxPoints;
    }

    /**
     * The landmark detector's array holds (length - 6) / 2 x,y pairs first; of the 6 values after
     * them the last three are the rotation about the x, y and z axes.
     */
    public void setLandMarksAndRotationAxis(float[] result) {
        int pairs = (result.length - 6) / 2;
        landmarks = new float[pairs * 2];
        System.arraycopy(result, 0, landmarks, 0, pairs * 2);
        rotationAxis = new float[3];
        System.arraycopy(result, result.length - 3, rotationAxis, 0, 3);
    }

    public float getX1() {
        return x1;
    }

    public float getX2() {
        return x2;
    }

    public float getY1() {
        return y1;
    }

    public float getY2() {
        return y2;
    }

    public float getScore() {
        return score;
    }

    public float[] getBboxPoints() {
        return bboxPoints;
    }

    public float[] getLandmarks() {
        return landmarks;
    }

    public float[] getRotationAxis() {
        return rotationAxis;
    }
}
