/*
 * Drives the player screen for one channel. initState injects the repository and interactor, reads
 * the channel id from the arguments and calls init. init loads the channel to set the programme
 * time and start the player, and separately marks the channel as recent to fill the title and
 * favourite button. The later actions (like, live, guide loading, time updates) fetch the channel
 * again by currentChannelId and hand results to the PlayerView on the main thread. Every error is
 * logged with Timber; all but time updates also show a message from ErrorMessageFactory.
 */
package com.milenex.tv.presentation.view.screen.player.presenter;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.data.interactors.ProgrammeInteractor;
import com.milenex.tv.data.repository.channels.ChannelRepository;
import com.milenex.tv.presentation.exception.ErrorMessageFactory;
import com.milenex.tv.presentation.model.util.PlayerUtils;
import com.milenex.tv.presentation.presenter.BasePresenter;
import com.milenex.tv.presentation.view.screen.player.PlayerActivity;
import com.milenex.tv.presentation.view.screen.player.PlayerFragment;
import com.milenex.tv.presentation.view.screen.player.view.PlayerView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PlayerPresenter extends BasePresenter<PlayerView> {


    @Inject
    void setChannelRepository(ChannelRepository repository) {
        channelRepository = repository;
    }

    @Inject
    void setProgrammeInteractor(ProgrammeInteractor programmeInteractor) {
        this.programmeInteractor = programmeInteractor;
    }

    private ChannelRepository channelRepository;
    private ProgrammeInteractor programmeInteractor;

    /**
     * Set in initState. Every action method reads it, so none of them may run before initState.
     */
    private String currentChannelId;

    @Override
    public void initState(PlayerView view, Bundle arguments) {
        super.initState(view, arguments);
        // Injection must come before init, which uses channelRepository at once.
        BfreeApplication.getDataComponent().inject(this);

        // Arguments must not be null. STREAM_PAUSED defaults to false when it is absent.
        currentChannelId = arguments.getString(PlayerActivity.ARG_CHANNEL_ID);
        init(currentChannelId, arguments.getBoolean(PlayerFragment.STREAM_PAUSED, false));
    }

    /**
     * The two getChannel chains run independently, so initPlayer and updateScreenTitle can arrive
     * in either order. Only the first chain is bound to the view's lifecycle.
     */
    public void init(String channelId, boolean isStreamPaused) {
        channelRepository.getChannel(channelId)
                .compose(getView().bindToLifecycle())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channel -> {
                    // A last playing time equal to Channel.TYPE_STREAM_LIVE marks live playback:
                    // the programme time becomes now and is flagged live. Any other value is a
                    // stored position, passed on as is and used to build the seek URL.
                    if (channel.getLastPlayingTime() == Channel.TYPE_STREAM_LIVE) {
                        getView().updateProgrammeTime(System.currentTimeMillis(), true);

                    } else {
                        getView().updateProgrammeTime(channel.getLastPlayingTime(), false);
                    }
                    getView().initPlayer(PlayerUtils.getSeekVideoUrl(channel.getVideoUrl(), channel.getLastPlayingTime()));
                    // When the arguments carry STREAM_PAUSED as true, the player is set up and
                    // then paused at once.
                    if (isStreamPaused) getView().pauseVideo();

                }, e -> {
                    Timber.e(e, "Error while get channel");
                    getView().showError(ErrorMessageFactory.create(getView().getContext(), e));
                });


        // makeRecent(channel, true) records the channel as recent; the channel it emits fills the
        // title and the favourite button.
        channelRepository.getChannel(channelId)
                .flatMap(channel -> channelRepository.makeRecent(channel,true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channel -> {
                    getView().updateScreenTitle(channel.getName());
                    getView().updateFavoriteButton(channel);

                }, e -> {
                    Timber.e(e, "Error while add recent channel");
                    getView().showError(ErrorMessageFactory.create(getView().getContext(), e));
                });
    }

    /**
     * Hands the system AudioManager to the view so it can set up the volume bar.
     */
    public void initVolumeBar(Context context) {
        AudioManager audioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        getView().initVolume(audioManager);
    }


    /**
     * Flips the favourite flag from the stored channel's current value, then refreshes the button
     * with the channel that makeFavorite emits.
     */
    public void onLikeActionClicked() {
        channelRepository.getChannel(currentChannelId)
                .flatMap(channel -> channelRepository.makeFavorite(channel, !channel.isFavorite()))
                .compose(getView().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channel -> getView().updateFavoriteButton(channel)
                        , e -> {
                            Timber.e(e, "Error while change favourite");
                            getView().showError(ErrorMessageFactory.create(getView().getContext(), e));

                        });
    }

    /**
     * Loads the guide for the current channel through the interactor and passes the list to the
     * view.
     */
    public void loadProgramme() {
        programmeInteractor.loadChannelProgramme(currentChannelId)
                .compose(getView().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(programs -> getView().setPrograms(programs),
                        e -> {
                            Timber.e(e, "Error while loading channel programme");
                            getView().showError(ErrorMessageFactory.create(getView().getContext(), e));
                        });
    }

    /**
     * Clears the channel's saved position, then plays its plain video URL rather than a seek URL.
     */
    public void onLiveActionPressed() {
        channelRepository.getChannel(currentChannelId)
                .compose(getView().bindToLifecycle())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channel -> {
                    channel.resetLastPlayingTime();
                    getView().playLive(channel.getVideoUrl());
                }, e -> {
                    Timber.e(e, "Error while get channel for live");
                    getView().showError(ErrorMessageFactory.create(getView().getContext(), e));
                });

    }

    /**
     * Records the player position so that a later init can resume from it; positions close to the
     * present count as live.
     */
    public void channelTimeUpdate(long millis) {
        channelRepository.getChannel(currentChannelId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channel -> {
                    // A position within the last 10 seconds counts as live
                    long liveCutoff = System.currentTimeMillis() - 10000L;
                    // Example: at now = 1,000,000 ms the cutoff is 990,000. A position of 995,000
                    // resets to live, while 980,000 is stored as the resume point. Errors here are
                    // only logged, never shown.
                    if (millis >= liveCutoff) {
                        channel.resetLastPlayingTime();
                    } else {
                        channel.setLastPlayingTime(millis);

                    }
                },Timber::e);
    }
}
