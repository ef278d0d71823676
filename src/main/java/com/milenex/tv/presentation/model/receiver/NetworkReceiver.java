/*
 * Broadcast receiver whose onReceive body is empty, so a delivered broadcast triggers no action.
 */
package com.milenex.tv.presentation.model.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Фоновый приемник системных событий Android
 */
public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
