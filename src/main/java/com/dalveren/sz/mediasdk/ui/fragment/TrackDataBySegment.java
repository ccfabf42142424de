package com.dalveren.sz.mediasdk.ui.fragment;

import com.dalveren.sz.mediasdk.data.TimerToPauseInfo;
import com.dalveren.sz.mediasdk.magic.SSZMediaMagicEffectEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Camera tool data of the recorded segments, one entry per segment (stackTop segments): the beauty
 * scores (SSZMediaPageToolTrack.SCORE_SIZE ints per segment for the MMC/ST beauty, one per segment
 * for the lite one), whether beauty was really off (0), lite (1) or full (2), the magics, and
 * per-segment timer, denoise and timer-to-pause use.
 */
public class TrackDataBySegment implements Serializable {
    private int[] beautifyList;
    private int realCloseBeauty;
    private int stackTop;
    private boolean canUseMmsBeauty;
    private boolean beautifyState;
    /** transient: SSZMediaMagicEffectEntity is not Serializable. */
    private transient ArrayList<SSZMediaMagicEffectEntity> magicList;
    private ArrayList<Boolean> timerList;
    private ArrayList<Boolean> denoiseList;
    private ArrayList<TimerToPauseInfo> timerToPauseList;

    public int[] getBeautifyList() {
        return beautifyList;
    }

    public void setBeautifyList(int[] beautifyList) {
        this.beautifyList = beautifyList;
    }

    public int isRealCloseBeauty() {
        return realCloseBeauty;
    }

    public void setRealCloseBeauty(int realCloseBeauty) {
        this.realCloseBeauty = realCloseBeauty;
    }

    public int getStackTop() {
        return stackTop;
    }

    public void setStackTop(int stackTop) {
        this.stackTop = stackTop;
    }

    public boolean isCanUseMmsBeauty() {
        return canUseMmsBeauty;
    }

    public void setCanUseMmsBeauty(boolean canUseMmsBeauty) {
        this.canUseMmsBeauty = canUseMmsBeauty;
    }

    public boolean isBeautifyState() {
        return beautifyState;
    }

    public void setBeautifyState(boolean beautifyState) {
        this.beautifyState = beautifyState;
    }

    public ArrayList<SSZMediaMagicEffectEntity> getMagicList() {
        return magicList;
    }

    public void setMagicList(ArrayList<SSZMediaMagicEffectEntity> magicList) {
        this.magicList = magicList;
    }

    public ArrayList<Boolean> getTimerList() {
        return timerList;
    }

    public void setTimerList(ArrayList<Boolean> timerList) {
        this.timerList = timerList;
    }

    public ArrayList<Boolean> getDenoiseList() {
        return denoiseList;
    }

    public void setDenoiseList(ArrayList<Boolean> denoiseList) {
        this.denoiseList = denoiseList;
    }

    public ArrayList<TimerToPauseInfo> getTimerToPauseList() {
        return timerToPauseList;
    }

    public void setTimerToPauseList(ArrayList<TimerToPauseInfo> timerToPauseList) {
        this.timerToPauseList = timerToPauseList;
    }
}
