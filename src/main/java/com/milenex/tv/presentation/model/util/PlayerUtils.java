/*
 * Turns a stream URL into a timeshift playlist URL for a given moment.
 */
package com.milenex.tv.presentation.model.util;

import com.milenex.tv.data.entity.Channel;

public class PlayerUtils {

    public static String getSeekVideoUrl(String videoUrl, long timeMillis) {
        if (timeMillis == Channel.TYPE_STREAM_LIVE) {
            return videoUrl;
        }
        String prefix = videoUrl.substring(0, videoUrl.lastIndexOf("/"));
        // The last path segment is replaced and milliseconds are cut to whole seconds:
        // "a/ch/index.m3u8" at 1500000123456 gives "a/ch/timeshift_abs_mono-1500000123.m3u8". The
        // live marker returns the URL unchanged.
        return prefix + "/timeshift_abs_mono-" + (timeMillis / 1000) + ".m3u8";
    }

}
