/*
 * What the user did on the sticker duration page, reported once on save: stopped or played the
 * video, adjusted a trim handle, moved the frame strip, moved the play line.
 */
package com.dalveren.sz.mediasdk.editpage.stickerduration

class TrackStateBean {
    var stoppedVideo = false
    var playedVideo = false
    var adjustedTrimmer = false
    var focusFrameMoved = false
    var movedSlider = false
}
