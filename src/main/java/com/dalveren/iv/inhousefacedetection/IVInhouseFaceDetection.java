/*
 * Runs face detection on a Bitmap and returns, for each face, a bounding box with its score, ten
 * key-point values and smoothed landmarks, all computed by native code. The constructor parses the
 * JSON config, loadModels must then create both detectors, and only after that can detect be
 * called. Each detect call hands the pixels to native code and reads back a flat float array of
 * boxes. It then runs the landmark detector once per face above the score threshold, smooths the
 * landmarks against earlier frames, and releases the native image. Results and smoothing filters
 * live in fields that persist between calls.
 */
package com.dalveren.iv.inhousefacedetection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class IVInhouseFaceDetection {
    private static final String TAG = "InhouseFaceDetector";

    /**
     * Landmark filters per output slot: a slot index, not a face identity, selects the filters,
     * and entries stay in the map across detect calls.
     */
    private final Map<Integer, SparseArray<NoiseFilterSmooth>> trackingFaces;
    private final Config config;
    private final Context mContext;
    /**
     * Returned by every detect call, with Face objects refilled in place and surplus slots
     * removed, so a caller holding the array sees it change on the next call.
     */
    private SparseArray<Face> detectedFaces;
    /**
     * Both timings are zeroed at the start of detect; the landmark value stays 0 when no face
     * passes the threshold.
     */
    private int landmarkDetectorInvokeTime;
    private int faceDetectorInvokeTime;
    private FaceDetector faceDetectorModel;
    private LandmarkDetector landmarkDetectorModel;

    public IVInhouseFaceDetection(Context context, String config) throws JSONException {
        mContext = context;
        detectedFaces = new SparseArray<>();
        landmarkDetectorInvokeTime = 0;
        faceDetectorInvokeTime = 0;
        trackingFaces = new HashMap<>();
        this.config = new Config(config);
    }

    public int getFaceDetectorInvokeTime() {
        return faceDetectorInvokeTime;
    }

    public int getLandmarkDetectorInvokeTime() {
        return landmarkDetectorInvokeTime;
    }

    static {
        // Loaded in the static initializer so the native methods below resolve before any instance
        // exists.
        System.loadLibrary("ifd-native-lib");
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the request:
     * 4000x3000 asked for 1000x750 goes 1, 2, 4, then stops since 1500/8 is below 750, giving 4.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            int halfHeight = height / 2;
            int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Keeps bytes 0 to 2 of every 4-byte pixel and drops the fourth; source and target both
     * advance by j*height+k, so the loop order does not reorder pixels.
     */
    private static byte[] convertToImageMatRGB(final byte[] yuvImageMat, int width, int height) {
        byte[] imgMat = new byte[width * height * 3];
        int index = 0;
        for (int j = 0; j < width; j++) {
            for (int k = 0; k < height; k++) {
                for (int i = 0; i < 3; i++) {
                    imgMat[index++] = (byte) (yuvImageMat[(j * height + k) * 4 + i] & 0xff);
                }
            }
        }
        return imgMat;
    }

    private byte[] getPixelsARGB(Bitmap image) {
        ByteBuffer buffer = ByteBuffer.allocate(image.getByteCount());
        image.copyPixelsToBuffer(buffer);
        return buffer.array();
    }

    /**
     * Halves each dimension: luma keeps even columns of even rows, and the interleaved chroma
     * plane at offset width*height keeps every other row and every other byte pair. For 640x480
     * that is 76800 luma plus 38400 chroma bytes, 115200 in all.
     */
    private byte[] halveYUV420(byte[] data, int imageWidth, int imageHeight) {
        byte[] yuv = new byte[imageWidth / 2 * imageHeight / 2 * 3 / 2];
        int i = 0;
        for (int y = 0; y < imageHeight; y += 2) {
            for (int x = 0; x < imageWidth; x += 2) {
                yuv[i] = data[y * imageWidth + x];
                i++;
            }
        }
        for (int y = 0; y < imageHeight / 2; y += 2) {
            for (int x = 0; x < imageWidth; x += 4) {
                yuv[i] = data[y * imageWidth + x + imageHeight * imageWidth];
                i++;
                yuv[i] = data[y * imageWidth + x + imageHeight * imageWidth + 1];
                i++;
            }
        }
        return yuv;
    }


    /**
     * The detector calls in detect take no pixel data and run between this call and
     * nativeReleaseFeedImage.
     */
    private native void nativeConvertToImageMatRGB(byte[] imageData, int w, int h);

    /**
     * On a slot's first call, filters are seeded with the raw points and the array is left
     * unchanged; later calls replace each point with its filtered value, truncated to int. Only
     * the leading length minus 6 floats are read as x,y pairs, so 142 floats give 68 points.
     */
    private void performSmoothingLandmarks(int i, float[] landmarkResult) {
        int len = (landmarkResult.length - 6) / 2;
        if (! trackingFaces.containsKey(i)) {
            SparseArray<NoiseFilterSmooth> noiseFilterSmoothArr = new SparseArray<>();
            for (int j = 0; j < len; j++) {
                Point center = new Point();
                center.x = (int) landmarkResult[j * 2];
                center.y = (int) landmarkResult[j * 2 + 1];
                noiseFilterSmoothArr.put(j, new NoiseFilterSmooth(5.5f, center));
            }
            trackingFaces.put(i, noiseFilterSmoothArr);
            return;
        }

        SparseArray<NoiseFilterSmooth> arrayNoiseFilterSmooth = trackingFaces.get(i);
        for (int j = 0; j < len; j++) {
            Point center = new Point();
            center.x = (int) landmarkResult[j * 2];
            center.y = (int) landmarkResult[j * 2 + 1];

            // Needs the landmark count to match the one that seeded this slot, since get(j)
            // returns null for unseeded indices.
            center = arrayNoiseFilterSmooth.get(j).update(center);

            landmarkResult[j * 2] = (int) center.x;
            landmarkResult[j * 2 + 1] = (int) center.y;
        }
    }

    private native void nativeReleaseFeedImage();

    /**
     * executionTime needs at least two slots and receives the load times in milliseconds for the
     * face and landmark detectors. Both loaders run even when the first fails, and true is
     * returned only if both succeed.
     */
    public boolean loadModels(long[] executionTime) {
        long startTime = System.currentTimeMillis();
        faceDetectorModel = new FaceDetector();
        boolean isFaceDetectorLoadSuccess = faceDetectorModel.initialize(mContext, config);
        executionTime[0] = System.currentTimeMillis() - startTime;

        startTime = System.currentTimeMillis();
        landmarkDetectorModel = new LandmarkDetector();
        boolean isLandmarkDetectorLoadSuccess = landmarkDetectorModel.initialize(mContext, config);
        executionTime[1] = System.currentTimeMillis() - startTime;

        LogToFile.log("isFaceDetectorLoadSuccess: " + (isFaceDetectorLoadSuccess ? "True" : "False"));
        LogToFile.log("isLandmarkDetectorLoadSuccess: " + (! isLandmarkDetectorLoadSuccess ? "False" : "True"));
        return isFaceDetectorLoadSuccess && isLandmarkDetectorLoadSuccess;
    }

    /**
     * Rotates about the centre; for 90 and 270 it also mirrors horizontally, while a scale of 1,1
     * leaves the matrix unchanged.
     */
    private Bitmap rotateBitmap(Bitmap source, int rotation) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation, source.getWidth() / 2f, source.getHeight() / 2f);
        if (rotation == 270 || rotation == 90) {
            matrix.postScale(- 1f, 1f);
        } else {
            matrix.postScale(1f, 1f);
        }
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Expects NV21 data matching width and height; the frame goes through a quality-100 JPEG
     * encode and an ARGB_8888 decode before rotation.
     */
    public Bitmap convertYuvToBitmap(byte[] yuvImage, int width, int height, int rotation) {
        YuvImage yuvIma = new YuvImage(yuvImage, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        yuvIma.compressToJpeg(new android.graphics.Rect(0, 0, width, height), 100, baos);
        byte[] jpegArr = baos.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpegArr, 0, jpegArr.length, options);
        return rotateBitmap(bitmap, rotation);
    }

    public SparseArray<Face> detect(Bitmap bitmap) {
        this.faceDetectorInvokeTime = 0;
        this.landmarkDetectorInvokeTime = 0;

        byte[] argbArr = getPixelsARGB(bitmap);
        nativeConvertToImageMatRGB(argbArr, bitmap.getWidth(), bitmap.getHeight());
        int previousFacesLen = detectedFaces.size();
        // Read here as: [0] face count, [2] detector time, face records from offset 4.
        float[] resultsFaces = faceDetectorModel.detectBox_Bytes();
        int numOfFaces = (int) resultsFaces[0];
        int faceDetectorInvokeTime = (int) resultsFaces[2];
        this.faceDetectorInvokeTime = faceDetectorInvokeTime;
        int postFilterNumOfFaces = 0;
        for (int i = 0; i < numOfFaces; ++ i) {
            // each face record is 15 floats (score, 4 box values, 10 key point values), the first one at offset 4
            int startPosition = 1 + 3 + i * (1 + 4 + 10);
            float score = resultsFaces[startPosition];
            if (score >= config.getPostNmsFaceConfThreshold()) {
                float x1 = resultsFaces[startPosition + 1];
                float x2 = resultsFaces[startPosition + 2];
                float y1 = resultsFaces[startPosition + 3];
                float y2 = resultsFaces[startPosition + 4];
                float[] keyPoints = new float[10];
                for (int j = 0; j < 10; ++ j)
                    keyPoints[j] = resultsFaces[startPosition + 5 + j];

                Face face = detectedFaces.get(postFilterNumOfFaces, new Face());
                face.setBoundingBoxes(x1, x2, y1, y2, score);
                face.setBboxPoints(keyPoints);
                float[] resultLandmarks = landmarkDetectorModel.detectLandmarks_Bytes((int) x1, (int) x2, (int) y1, (int) y2);
                // The time sits right after the point pairs: for 142 floats, (142-6)/2*2+1 = 137.
                // Each face overwrites it, so the last face's time remains.
                this.landmarkDetectorInvokeTime = (int) resultLandmarks[(resultLandmarks.length - 6) / 2 * 2 + 1];
                performSmoothingLandmarks(postFilterNumOfFaces, resultLandmarks);
                face.setLandMarksAndRotationAxis(resultLandmarks);
                detectedFaces.put(postFilterNumOfFaces, face);
                postFilterNumOfFaces ++;
            }
        }
        nativeReleaseFeedImage();
        // Drops slots left from a call that found more faces: 3 before and 1 now removes slots 1
        // and 2.
        for (int i = postFilterNumOfFaces; i < previousFacesLen; ++ i) {
            detectedFaces.remove(i);
        }
        return detectedFaces;
    }
}
