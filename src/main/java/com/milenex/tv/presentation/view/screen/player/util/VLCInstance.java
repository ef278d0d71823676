package com.milenex.tv.presentation.view.screen.player.util;

import android.content.Context;

import org.videolan.libvlc.LibVLC;

/**
 * Holds the one LibVLC of the application; every player and media is built on it.
 */
public class VLCInstance {

    private final LibVLC libVLC;

    public VLCInstance(Context context, VLCOptions options) {
        libVLC = new LibVLC(context, options.getOptions());
    }

    public LibVLC get() {
        return libVLC;
    }
}
