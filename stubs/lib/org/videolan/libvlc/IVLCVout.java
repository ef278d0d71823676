// Stand-in for libVLC's video output: the view a player draws into.
package org.videolan.libvlc;

import android.view.SurfaceView;

public interface IVLCVout {

    void setVideoView(SurfaceView videoView);

    void attachViews();

    void detachViews();
}
