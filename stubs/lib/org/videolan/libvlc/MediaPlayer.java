// Stand-in for libVLC's MediaPlayer (the real one needs Android native libraries): it keeps the
// player's state (media, playing or not, released, chosen tracks, video view) and shows no video.
// Once a media is set it lists two video and two audio tracks, "Track 1" and "Track 2".
package org.videolan.libvlc;

import android.view.SurfaceView;

public class MediaPlayer {

    private static final TrackDescription[] TRACKS = {
            new TrackDescription(1, "Track 1"),
            new TrackDescription(2, "Track 2")
    };

    private final VideoOutput videoOutput = new VideoOutput();
    private Media media;
    private boolean playing;
    private boolean released;
    private int videoTrack = TRACKS[0].id;
    private int audioTrack = TRACKS[0].id;

    public MediaPlayer(LibVLC libVLC) {
    }

    public void setMedia(Media media) {
        this.media = media;
        playing = false;
    }

    public Media getMedia() {
        return media;
    }

    public void play() {
        if (!released && media != null) {
            playing = true;
        }
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        playing = false;
        released = true;
    }

    public IVLCVout getVLCVout() {
        return videoOutput;
    }

    /**
     * Null until a media is set, and after release.
     */
    public TrackDescription[] getVideoTracks() {
        return hasTracks() ? TRACKS.clone() : null;
    }

    /**
     * Null until a media is set, and after release.
     */
    public TrackDescription[] getAudioTracks() {
        return hasTracks() ? TRACKS.clone() : null;
    }

    public int getVideoTrack() {
        return videoTrack;
    }

    public int getAudioTrack() {
        return audioTrack;
    }

    public boolean setVideoTrack(int id) {
        if (!hasTracks() || !isTrack(id)) {
            return false;
        }
        videoTrack = id;
        return true;
    }

    public boolean setAudioTrack(int id) {
        if (!hasTracks() || !isTrack(id)) {
            return false;
        }
        audioTrack = id;
        return true;
    }

    private boolean hasTracks() {
        return !released && media != null;
    }

    private static boolean isTrack(int id) {
        for (TrackDescription track : TRACKS) {
            if (track.id == id) {
                return true;
            }
        }
        return false;
    }

    public static class TrackDescription {

        public final int id;
        public final String name;

        private TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private static final class VideoOutput implements IVLCVout {

        private SurfaceView videoView;
        private boolean attached;

        @Override
        public void setVideoView(SurfaceView videoView) {
            this.videoView = videoView;
        }

        @Override
        public void attachViews() {
            attached = videoView != null;
        }

        @Override
        public void detachViews() {
            attached = false;
        }
    }
}
