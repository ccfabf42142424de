/*
 * Holds per-scene compression and upload settings taken from the endpoint service's cached image
 * data. One shared instance loads that data with loadMmsImgData, and then applyConfig or
 * shouldCompress looks up a scene id. When that id has no entry, they fall back to scene 100, and
 * they store the chosen compress and upload parts in fields that getUpload reads later. If
 * loadMmsImgData has not run, or it returned null, both lookups leave the stored fields as they
 * were.
 */
package com.dalveren.sz.picuploadsdk.strategy;

import com.dalveren.sz.endpoint.endpointservice.EndpointServiceHolder;
import com.dalveren.sz.endpoint.endpointservice.model.Compress;
import com.dalveren.sz.endpoint.endpointservice.model.Config;
import com.dalveren.sz.endpoint.endpointservice.model.MMSImgData;
import com.dalveren.sz.endpoint.endpointservice.model.Upload;

import java.util.HashMap;

public class UploadConfigManager {

    /**
     * This is volatile so that the double-checked locking in getInstance never hands another
     * thread a reference to an object that is only partly built.
     */
    public static volatile UploadConfigManager instance;
    public MMSImgData mmsImgData;
    public Compress compress;
    public Upload upload;

    public static UploadConfigManager getInstance() {
        if (instance == null) {
            synchronized (UploadConfigManager.class) {
                if (instance == null) {
                    instance = new UploadConfigManager();
                }
            }
        }
        return instance;
    }

    public MMSImgData loadMmsImgData() {
        // This replaces the stored data on every call. A null result makes the later lookups keep
        // the compress and upload values found by an earlier lookup.
        mmsImgData = EndpointServiceHolder.getInstance().getCacheData();
        return mmsImgData;
    }


    /**
     * Returns the retry count for the scene. For example, if scene 5 is missing and scene 100 has
     * retry_count 2, the result is 2. If no config was ever found, the result is 3.
     */
    public int applyConfig(int scene) {
        if (mmsImgData != null) {
            if (mmsImgData.mmsImg != null && mmsImgData.mmsImg.data != null && mmsImgData.mmsImg.data.configs != null) {
                HashMap<Integer, Config> configMap = mmsImgData.mmsImg.data.configs;
                if (configMap.get(scene) != null) {
                    compress = mmsImgData.mmsImg.data.configs.get(scene).compress;
                    upload = mmsImgData.mmsImg.data.configs.get(scene).upload;
                } else {
                    //找不到对应scene 取默认场景
                    if (configMap.get(100) != null) {
                        compress = mmsImgData.mmsImg.data.configs.get(100).compress;
                        upload = mmsImgData.mmsImg.data.configs.get(100).upload;
                    }
                }
            }
        }
        // The upload value may come from an earlier call when this lookup found neither the scene
        // nor scene 100.
        if (upload != null) {
            return upload.retry_count;
        } else {
            return 3;
        }
    }

    public Upload getUpload() {
        return upload;
    }

    /**
     * This repeats applyConfig's selection, so calling it also replaces upload and changes what
     * getUpload returns. Only compress types 1 and 2 give true. Any other type, or no compress
     * config, gives false.
     */
    public boolean shouldCompress(int scene) {
        if (mmsImgData != null) {
            if (mmsImgData.mmsImg != null && mmsImgData.mmsImg.data != null && mmsImgData.mmsImg.data.configs != null) {
                HashMap<Integer, Config> configMap = mmsImgData.mmsImg.data.configs;
                if (configMap.get(scene) != null) {
                    compress = mmsImgData.mmsImg.data.configs.get(scene).compress;
                    upload = mmsImgData.mmsImg.data.configs.get(scene).upload;
                } else {
                    //找不到对应scene 取默认场景
                    if (configMap.get(100) != null) {
                        compress = mmsImgData.mmsImg.data.configs.get(100).compress;
                        upload = mmsImgData.mmsImg.data.configs.get(100).upload;
                    }
                }
            }
        }
        if (compress != null) {
            int type = compress.type;
            if (type == 1 || type == 2) {
                return true;
            }
        }
        return false;
    }

}
