/*
 * Abstract base for the upload back ends; it holds the SignatureBean a subclass uploads with and
 * declares the init, prepare, publish and cancel steps. Slice-upload setup also takes the file
 * size and a slice session id.
 */
package com.dalveren.video.feedvideolibrary.upload;

import com.dalveren.video.feedvideolibrary.upload.bean.SignatureBean;

/**
 * <p>
 *     各上传sdk进行继承，分别完成upload操作
 * </p>
 */
public abstract class UploadBase {
    public SignatureBean signatureBean;
    public abstract void publish();
    public abstract void initUpload(SignatureBean signatureBean,String videoFile,String firstPic,String userId,String that,String dns);
    public abstract void prepareUpload();
    public abstract void initSliceUpload(SignatureBean signatureBean,String videoFile,String userId,String that,String dns,long fileSize,String sliceSessionId);
    public abstract void cancel();

    public SignatureBean getSignatureBean() {
        return signatureBean;
    }

    public void setSignatureBean(SignatureBean signatureBean) {
        this.signatureBean = signatureBean;
    }
}
