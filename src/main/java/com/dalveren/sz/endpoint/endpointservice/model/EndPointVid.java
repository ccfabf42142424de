package com.dalveren.sz.endpoint.endpointservice.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the vid dispatcher: for each vid its formats and default format with play URLs.
 */
@Keep
public class EndPointVid implements Serializable {
    public int code;
    public String msg;
    public List<DispatcherInfo> data;

    @Keep
    public static class DispatcherInfo implements Serializable {
        public String vid;
        public List<VideoFormat> formats;
        public VideoFormat default_format;
    }

    @Keep
    public static class VideoFormat implements Serializable {
        public int format;
        public String defn;
        public String url;
        public int width;
        public int height;

        @Override
        public String toString() {
            return "VideoFormat{format=" + format + ", defn='" + defn + "', url='" + url + "'}";
        }
    }
}
