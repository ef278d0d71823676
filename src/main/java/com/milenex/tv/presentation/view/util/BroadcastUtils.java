/*
 * Sends broadcasts through the Context given to the constructor, each Intent carrying only an
 * action and, in the second overload, extras copied from a Bundle.
 */
package com.milenex.tv.presentation.view.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BroadcastUtils {
    public static final String BROADCAST_RESUME_VIDEO = "com.milenex.tv.presentation.view.util.BroadcastUtils.BROADCAST_RESUME_VIDEO";
    private Context context;
    public static final String KEY_URL = "url";
    public static final String KEY_CHANNEL_ID = "channel_id";
    public static final String BROADCAST_UPDATE_CHANNELS = "BROADCAST_UPDATE_CHANNELS";

    public BroadcastUtils(final Context context) {
        this.context = context;
    }

    public void sendBroadcast(final String action) {
        final Intent sendIntent = new Intent();
        sendIntent.setAction(action);
        context.sendBroadcast(sendIntent);
    }

    /**
     * The Bundle's entries are merged into the new Intent's extras, so receivers read them by key
     * from the received intent.
     */
    public void sendBroadcast(final String action, final Bundle args) {
        final Intent sendIntent = new Intent();
        sendIntent.setAction(action);
        sendIntent.putExtras(args);
        context.sendBroadcast(sendIntent);
    }
}
