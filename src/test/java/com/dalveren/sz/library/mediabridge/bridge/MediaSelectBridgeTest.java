package com.dalveren.sz.library.mediabridge.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dalveren.sz.library.mediabridge.bridge.entity.MediaSelectRequest;
import com.dalveren.sz.mediasdk.media.SSZLocalMediaFolder;
import com.dalveren.sz.mediasdk.ui.activity.SSZMediaActivity;
import com.dalveren.sz.mediasdk.ui.fragment.SSZMediaTakeFragment;
import com.dalveren.sz.mediasdk.ui.fragment.SSZNewMediaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The web page's media pick after the app's start: a request opens a media job on the media SDK's page, with its camera page shown and the album a tab away. */
@RunWith(RobolectricTestRunner.class)
public class MediaSelectBridgeTest {

    @Test
    public void mediaSelectOpensTheMediaPageOnTheCameraWithTheAlbumTab() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new MediaSelectBridge(host).handleRequest(new MediaSelectRequest(0, "shop", 0, 3, 3, 60, 0));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SSZMediaActivity.class.getName(), started.getComponent().getClassName());
        SSZMediaActivity page = Robolectric.buildActivity(SSZMediaActivity.class, started).setup().get();
        assertTrue(page.cameraPage instanceof SSZMediaTakeFragment);
        assertTrue(page.albumPage instanceof SSZNewMediaFragment);
        assertTrue(page.cameraPage.isVisible());

        page.albumTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.albumPage.isVisible());
        assertFalse(page.cameraPage.isVisible());
    }

    @Test
    public void foldersReportedWhileTheAlbumLoadsFillItsFolderList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new MediaSelectBridge(host).handleRequest(new MediaSelectRequest(0, "shop", 0, 3, 3, 60, 0));
        shadowOf(Looper.getMainLooper()).idle();
        SSZMediaActivity page = Robolectric.buildActivity(SSZMediaActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        SSZNewMediaFragment album = (SSZNewMediaFragment) page.albumPage;

        ArrayList<SSZLocalMediaFolder> folders = new ArrayList<>();
        folders.add(new SSZLocalMediaFolder("1", "", 2L));
        album.getMediaLoader().listener.onProgressiveFolders(folders);
        assertEquals(1, album.folderWindow.getFolders().size());
    }
}
