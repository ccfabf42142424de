/*
 * The camera tool area's music panel (1003): whether the music chooser is open, and the music
 * chosen for the recording (from the page's MusicInfoProvider, or as the panels hear it change).
 */
package com.dalveren.sz.mediasdk.ui.view.music;

import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.ui.view.tool.SSZMediaToolPanel;
import com.dalveren.sz.mediasdk.ui.view.tool.ToolWrapper;
import com.dalveren.sz.mediasdk.ui.view.tool.iview.ToolPanelView;

public class MusicPanelHelper implements ToolPanelView {
    public final SSZMediaToolPanel toolPanel;
    public ToolWrapper toolWrapper;
    public MusicInfoProvider musicInfoProvider;
    public MusicInfo musicInfo;
    public boolean showing;

    public MusicPanelHelper(SSZMediaToolPanel toolPanel) {
        this.toolPanel = toolPanel;
    }

    @Override
    public void setToolWrapper(ToolWrapper wrapper) {
        toolWrapper = wrapper;
    }

    public void setMusicInfoProvider(MusicInfoProvider provider) {
        musicInfoProvider = provider;
        musicInfo = provider == null ? null : provider.getMusicInfo();
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void onPanelToggle(int panel, boolean show) {
        if (panel == 1003) {
            showing = show;
        }
    }

    /** A music was chosen (null: none); the chooser is closed by then. */
    @Override
    public void onMusicChanged(MusicInfo info) {
        musicInfo = info;
        showing = false;
    }

    public void release() {
        musicInfoProvider = null;
        musicInfo = null;
    }
}
