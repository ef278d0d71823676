/*
 * Hosts the player screen for one channel. openActivity puts the channel id into an Intent extra,
 * and onCreate reads it back and places a PlayerFragment for that channel in the container while
 * keeping the display awake. The fragment can change the screen orientation through the
 * PlayerParent methods. Back presses go to the fragment first.
 */
package com.milenex.tv.presentation.view.screen.player;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Window;
import android.view.WindowManager;

import com.milenex.tv.R;
import com.milenex.tv.presentation.view.screen.base.BaseActivity;
import com.milenex.tv.presentation.view.screen.navigation.OnBackPressed;

public class PlayerActivity extends BaseActivity implements PlayerParent {
    public static final String ARG_CHANNEL_ID = "ARG_CHANNEL_ID";

    /**
     * Starts this screen for one channel. The id travels under ARG_CHANNEL_ID, the same key
     * PlayerPresenter later reads from its arguments.
     */
    public static void openActivity(Context context, String channelId) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra(ARG_CHANNEL_ID, channelId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_player);

        Bundle extras = getIntent().getExtras();
        // Without extras only the empty layout is shown: no fragment is added and the
        // keep-screen-on flag is never set.
        if (extras == null) return;
        keepScreenOn();

        String channelId = extras.getString(ARG_CHANNEL_ID);

        // On recreation, after rotation for example, the manager has restored the PlayerFragment
        // with its state, and it stays.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, PlayerFragment.newInstance(channelId)).commit();
        }
    }

    /**
     * FLAG_KEEP_SCREEN_ON stops the display from sleeping while this window is visible; the null
     * check covers an activity without a window.
     */
    private void keepScreenOn() {
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * The three PlayerParent methods fix landscape, fix portrait, or give orientation back to the
     * sensor, and each applies to this activity only.
     */
    @Override
    public void landscapeOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void portraitOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void handleItselfOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }


    /**
     * The fragment in the container gets the press first. If it returns true, the press is
     * consumed and the activity stays; otherwise, or when the fragment doesn't implement
     * OnBackPressed, the activity finishes.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof OnBackPressed) {
            boolean onBackPressedConsumed = ((OnBackPressed) fragment).onBackPressed();
            if (onBackPressedConsumed) return;
            else finish();
        }
        finish();
    }
}
