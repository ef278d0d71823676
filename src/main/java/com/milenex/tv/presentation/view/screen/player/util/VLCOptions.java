package com.milenex.tv.presentation.view.screen.player.util;

import android.content.Context;

import java.util.ArrayList;

/**
 * The options LibVLC is created with. One set serves the whole application.
 */
public class VLCOptions {

    private final ArrayList<String> options = new ArrayList<>();

    public VLCOptions(Context context) {
        // Live streams and archive both come over the network, so a larger cache smooths them.
        options.add("--network-caching=1500");
        options.add("--audio-time-stretch");
        options.add("--no-drop-late-frames");
        options.add("--no-skip-frames");
    }

    public ArrayList<String> getOptions() {
        return options;
    }
}
