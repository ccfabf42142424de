/*
 * Drives a native template or effect renderer that holds its own context. The constructor sets up
 * native state, init prepares GL, and the setters pass JSON path, effect size and effect type into
 * native code. render turns a microsecond time into milliseconds and draws each frame except the
 * one exactly at the end. Duration, timeline and canvas size are read from native code into
 * objects this class reuses and returns directly. setResPath and getResPath only keep a value in
 * Java.
 */
package com.dalveren.sz.mediasdk.mediatemplate;

import androidx.annotation.Keep;

import com.dalveren.sz.mediasdk.base.MediaRender;
import com.dalveren.sz.mediasdk.base.SSZMediaOutputInfo;
import com.dalveren.sz.mediasdk.base.SSZMediaOutputSpec;
import com.dalveren.sz.mediasdk.base.SSZMediaTimeLineRange;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Keep
public class SSZMediaTemplateRender extends MediaRender {
    private final SSZMediaOutputSpec outputSpec = new SSZMediaOutputSpec();    // The width and height information output to the effect
    private final SSZMediaTimeLineRange timeLineRange = new SSZMediaTimeLineRange();
    private int durationMicroTime;
    private String jsonPath = "";
    private String mResPath = "";

    private static int batchNumber;

    /**
     * Values passed to setEffectType.
     */
    public static final int EFFECT_TYPE_TEMPLATE = 0;
    public static final int EFFECT_TYPE_EFFECT = 1;

    public SSZMediaTemplateRender() {
        nativeSetup();
    }

    @Override
    public void init() {
        nativeInitializeGL();
    }

    @Override
    public void updateInputTexture(int texId, int width, int height, int rotation, boolean vMirrorCoords) {
        nativevUpdateInputTexture(texId, width, height, rotation, vMirrorCoords);
    }

    public void setEffectSize(int width, int height) {
        nativeSetEffectSize(width, height);
    }

    public void setResPath(String path) {
        mResPath = path;
    }

    public void setEffectType(int type){
        this.nativeSetEffectType(type);
    }

    @Override
    public void render(float timeMicro, SSZMediaOutputInfo outputInfo) {
        // The frame whose time equals the total duration is not drawn. For example, with a
        // duration of 3,000,000, render(3000000f) does nothing.
        if(timeMicro != getDurationMicroTime()) {
            // The conversion truncates: 1,500,999 µs becomes 1500 ms. The long is then widened to
            // fit nativeRender's float parameter.
            nativeRender(TimeUnit.MICROSECONDS.toMillis((long) timeMicro), outputInfo);
        }
    }

    @Override
    public synchronized void release() {
        nativeRelease();
    }

    @Override
    public int getDurationMicroTime() {
        // A cached 0 counts as unknown, so an empty timeline with end equal to begin queries
        // native code on every call.
        if(this.durationMicroTime != 0) {
            return this.durationMicroTime;
        }
        nativeGetTotalTimeRange(timeLineRange);
        // The span is narrowed to int. For example, begin 0 and end 5,000,000 gives 5,000,000.
        this.durationMicroTime = (int) (timeLineRange.getTimeLineEnd() - timeLineRange.getTimeLineBegin());
        return this.durationMicroTime;
    }

    @Override
    public ArrayList<SSZMediaTimeLineRange> getTimeLine() {
        // The inherited list is cleared, refilled and returned as the same object, so any list a
        // caller got earlier changes as well.
        timeLineRanges.clear();
        nativevGetAssetInfo(timeLineRanges);
        return timeLineRanges;
    }

    @Override
    public SSZMediaOutputSpec getOutputSpec() {
        // Every call refills and returns the same final outputSpec object.
        nativeGetCanvasSize(outputSpec);
        return outputSpec;
    }

    //================EditorNative==============/
    private void nativeSetup(){

    }
    private void nativeInitializeGL(){

    }
    private void nativeRender(float timeMillSeconds, SSZMediaOutputInfo outputInfo){

    }

    private void nativeSetJsonPath(String path){

    }

    private void nativevUpdateInputTexture(int texId, int width, int height, int rotation, boolean vMirrorCoords) {
        //render input rotation flip等参数
    }

    private void nativeRelease(){

    }

    private void nativeGetCanvasSize(SSZMediaOutputSpec outputSpec){

    }

    private void nativeGetTotalTimeRange(SSZMediaTimeLineRange timeLineRange){

    }

    private void nativeSetEffectSize(int width, int height){

    }

    private void nativevGetAssetInfo(List<SSZMediaTimeLineRange> nativeInfo) {

    }

    private void nativeSetEffectType(int type){

    }

    public void setJsonPath(String path){
        // Native code receives the path first. getJsonPath reports only what was last passed here.
        nativeSetJsonPath(path);
        jsonPath = path;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public String getResPath() {
        return mResPath;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            // Unlike the face renderers, this calls nativeRelease without any initialisation
            // check, even if release() already ran.
            nativeRelease();
        } finally{
            super.finalize();
        }
    }

    private long mNativeContext;
}
