/*
 * Callbacks a player screen gives its presenter: showing the programme list and programme timing,
 * the title, starting, pausing, resuming or switching to a live stream by link, the favorite
 * button, volume setup and error messages, on top of BaseView.
 */
package com.milenex.tv.presentation.view.screen.player.view;

import android.media.AudioManager;

import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.data.entity.Program;
import com.milenex.tv.presentation.view.BaseView;

import java.util.List;

public interface PlayerView extends BaseView {
    void setPrograms(List<Program> programs);

    void updateProgrammeTime(long startTime, boolean live);

    void updateScreenTitle(String channelName);

    void initPlayer(String link);

    void pauseVideo();

    void resumeVideo();

    void playLive(String link);

    void updateFavoriteButton(Channel channel);

    void initVolume(AudioManager volumeService);

    void showError(String message);
}
