/*
 * Edit page settings of a media job: the menu entries to show, the post button text and the
 * transcode settings its videos are compressed with.
 */
package com.dalveren.sz.mediasdk.config;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SSZMediaEditConfig implements Serializable {
    private int[] menuArrays;
    private String postButtonTxt = "";
    private SSZMediaTranscodeConfig transcodeConfig = new SSZMediaTranscodeConfig();

    public int[] getMenuArrays() {
        return menuArrays;
    }

    public void setMenuArrays(int[] menuArrays) {
        this.menuArrays = menuArrays;
    }

    public String getPostButtonTxt() {
        return postButtonTxt;
    }

    public void setPostButtonTxt(String postButtonTxt) {
        this.postButtonTxt = postButtonTxt;
    }

    public SSZMediaTranscodeConfig getTranscodeConfig() {
        return transcodeConfig;
    }

    public void setTranscodeConfig(SSZMediaTranscodeConfig transcodeConfig) {
        this.transcodeConfig = transcodeConfig;
    }
}
