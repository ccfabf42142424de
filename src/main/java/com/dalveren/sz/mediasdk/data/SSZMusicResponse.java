package com.dalveren.sz.mediasdk.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Reply of the music list request (SSZMusicAPI.doGetMusicInfoList): the page of music in data.list. */
public class SSZMusicResponse implements Serializable {
    public MusicItem data;

    public static class MusicItem implements Serializable {
        public List<MusicInfo> list = new ArrayList<>();
    }
}
