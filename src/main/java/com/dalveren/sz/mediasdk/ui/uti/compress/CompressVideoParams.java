/*
 * The compression a page asked for one video, kept on its MediaEditBottomBarEntity and handed to
 * the transcoder with the job's encode settings.
 */
package com.dalveren.sz.mediasdk.ui.uti.compress;

import java.io.Serializable;

public class CompressVideoParams implements Serializable {
}
