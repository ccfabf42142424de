/*
 * Edit page settings of a media job: the menu entries to show and the post button text.
 */
package com.dalveren.sz.mediasdk.config;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SSZMediaEditConfig implements Serializable {
    private int[] menuArrays;
    private String postButtonTxt;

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
}
