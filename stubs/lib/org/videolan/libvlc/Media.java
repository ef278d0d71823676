// Stand-in for libVLC's Media: the address of a stream to play. It opens nothing.
package org.videolan.libvlc;

import android.net.Uri;

public class Media {

    private final Uri uri;
    private boolean released;

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public void release() {
        released = true;
    }
}
