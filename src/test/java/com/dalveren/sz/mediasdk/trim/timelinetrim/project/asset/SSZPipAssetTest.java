package com.dalveren.sz.mediasdk.trim.timelinetrim.project.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A copied picture-in-picture clip keeps what makes it one: its playback speed, and so its duration. */
public class SSZPipAssetTest {

    @Test
    public void copyKeepsSpeedAndDuration() {
        SSZPipAsset pip = new SSZPipAsset(1L, "/clips/pip.mp4", 4.0, 1.0, 5.0);
        pip.setSpeed(0.5);

        SSZPlacedAsset copy = pip.cloneObject();

        assertTrue(copy instanceof SSZPipAsset);
        assertEquals(0.5, ((SSZPipAsset) copy).getSpeed(), 0.0);
        assertEquals(8.0, copy.getDuration(), 0.0);
        assertEquals(1.0, copy.getStart(), 0.0);
        assertEquals(5.0, copy.getEnd(), 0.0);
        assertNotEquals(pip.getId(), copy.getId());
    }
}
