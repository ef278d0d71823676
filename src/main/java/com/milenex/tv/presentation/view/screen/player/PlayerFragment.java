/*
 * Plays a TV channel's live or archived stream through libVLC and shows its programme timeline,
 * programme descriptions, volume and playback controls. The injected presenter drives the screen:
 * onViewCreated hands it this view and the arguments, and it calls back through the PlayerView
 * methods such as initPlayer, setPrograms, playLive and updateProgrammeTime. The MediaPlayer, the
 * TimerManager clock and the TimeAdapter timeline share the current playback time. A stream switch
 * therefore stops the player, swaps its Media, restarts it and moves the timer and timeline to the
 * new start. Touches restart a three-second timer that hides the toolbar and bottom panel in
 * landscape.
 */
package com.milenex.tv.presentation.view.screen.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milenex.tv.BfreeApplication;
import com.milenex.tv.R;
import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.data.entity.Program;
import com.milenex.tv.presentation.model.util.SubscriptionUtil;
import com.milenex.tv.presentation.view.helper.AnimationHelper;
import com.milenex.tv.presentation.view.screen.base.BaseFragment;
import com.milenex.tv.presentation.view.screen.navigation.OnBackPressed;
import com.milenex.tv.presentation.view.screen.player.presenter.PlayerPresenter;
import com.milenex.tv.presentation.view.screen.player.util.VLCInstance;
import com.milenex.tv.presentation.view.screen.player.view.PlayerView;
import com.milenex.tv.presentation.view.screen.video.adapter.ProgramAdapter;
import com.milenex.tv.presentation.view.screen.video.adapter.TimeAdapter;
import com.milenex.tv.presentation.view.ui.DefaultToolbarHolder;
import com.milenex.tv.presentation.view.ui.TouchFrameLayout;
import com.milenex.tv.presentation.view.util.DateUtil;
import com.milenex.tv.presentation.view.util.TimerManager;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Implementation of fragment responsible for the playing video.
 */
public class PlayerFragment extends BaseFragment implements PlayerView, TimerManager.TimerCallback, OnBackPressed {

    public static final String TAG = "TAG_PLAYER_FRAGMENT";
    public static final String ARG_CHANNEL_ID = "ARG_CHANNEL_ID";
    /**
     * Argument and saved-state key for whether the stream was paused. onViewCreated copies a saved
     * value into the arguments so the presenter reads the same flag.
     */
    public static final String STREAM_PAUSED = "STREAM_PAUSED";
    /**
     * Three seconds without a touch before the toolbar and bottom panel hide.
     */
    private static final long PLAYER_MENU_HIDE_DELAY = TimeUnit.SECONDS.toMillis(3);

    /**
     * Shared libVLC instance. The MediaPlayer and every Media created in this class come from it.
     */
    private VLCInstance vlcInstance;
    /**
     * Set only when the hosting activity implements PlayerParent. While it is null, the fullscreen
     * button does nothing.
     */
    private PlayerParent playerParent;

    /**
     * Null until the presenter calls initPlayer. pauseVideo, resumeVideo, changePlayingState and
     * releasePlayer skip their work while it is null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Last scroll state reported by the time list's layout manager; the dragging state blocks
     * seeking while the list is dragged.
     */
    private int scrollingState;
    private TimerManager timerManager;
    /**
     * Timeline adapter, null until setPrograms builds it. This is why playLive,
     * updateProgrammeTime, onSecondUpdate and scrollProgramsTime check it.
     */
    private TimeAdapter timeAdapter;
    private PlayerViewHolder holder;

    private PlayerPresenter presenter;

    /**
     * Starts true, so the first hideNavigation call takes effect. showNavigation and
     * hideNavigation act only when the flag actually changes.
     */
    private boolean isNavigationShown = true;

    private VolumeContentObserver volumeObserver;

    /**
     * Pending auto-hide timer. Each refreshNavigationTimer call replaces it, and onDestroyView
     * cancels it.
     */
    private Subscription delayedDismissPanels;

    /**
     * Whether the stream is paused. It is saved in onSaveInstanceState and read back in
     * onViewCreated.
     */
    private boolean streamPaused = false;

    /**
     * Creates a new instance of the {@link PlayerFragment} with provided channelId set to arguments bundle.
     *
     * @param channelId Channel identifier.
     * @return New instance of the {@link PlayerFragment}
     */
    public static PlayerFragment newInstance(String channelId) {
        PlayerFragment fragment = new PlayerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CHANNEL_ID, channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    public void setPresenter(PlayerPresenter presenter) {
        this.presenter = presenter;
    }

    @Inject
    public void setVlcInstance(VLCInstance vlcInstance) {
        this.vlcInstance = vlcInstance;
    }

    @Inject
    public void setTimerManager(TimerManager timerManager) {
        this.timerManager = timerManager;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_fragment_player, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Injection runs here, so the presenter, VLC instance and timer exist before onViewCreated
        // uses them.
        BfreeApplication.plusPresenterComponent(getActivity()).inject(this);

        if (context instanceof PlayerParent) {
            playerParent = (PlayerParent) context;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The holder must exist before bindListeners, which reads its views.
        holder = new PlayerViewHolder(view);

        bindListeners();
        // A saved state takes precedence over the arguments. Writing it back into the arguments
        // lets presenter.initState see the same flag.
        if (savedInstanceState != null) {
            streamPaused = savedInstanceState.getBoolean(STREAM_PAUSED, false);
            getArguments().putBoolean(STREAM_PAUSED, streamPaused);
        } else {
            streamPaused = getArguments().getBoolean(STREAM_PAUSED, false);
        }
        // initState runs first so the presenter has this view and the arguments before it loads
        // the programme and sets up the volume bar.
        presenter.initState(this, getArguments());
        presenter.loadProgramme();
        presenter.initVolumeBar(getActivity());
    }

    /**
     * Builds one menu item per track, using the track id as the item id, so a click can pass the
     * id straight back to the player. A null array gives an empty menu.
     */
    private PopupMenu setupPopupMenu(View anchor, MediaPlayer.TrackDescription[] trackDescriptions) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), anchor);
        if (trackDescriptions != null) {
            for (MediaPlayer.TrackDescription description : trackDescriptions) {
                popupMenu.getMenu().add(Menu.NONE, description.id, Menu.NONE, description.name);
            }
        }
        return popupMenu;
    }

    private void bindListeners() {
        // In portrait, the parent is asked for landscape. Otherwise it is asked for portrait and
        // handleItselfOrientation is called as well.
        holder.buttonFullscreen.setOnClickListener(v -> {
            if (playerParent != null) {
                if (isPortrait()) {
                    playerParent.landscapeOrientation();
                } else {
                    playerParent.portraitOrientation();
                    playerParent.handleItselfOrientation();
                }
            }
        });
        // Back clicks from the default toolbar arrive as a stream bound to this fragment's
        // lifecycle. Each one is forwarded to the activity only while the fragment is still
        // attached.
        holder.defaultToolbarHolder.getOnBackClick().compose(bindToLifecycle())
                .subscribe(v -> {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                });

        holder.buttonPlay.setOnClickListener(view -> changePlayingState());
        holder.buttonQuality.setOnClickListener(view -> {
            // With no player yet, the menu is built from null and shows no items.
            PopupMenu popupMenu = setupPopupMenu(holder.buttonQuality, mediaPlayer == null ? null : mediaPlayer.getVideoTracks());
            popupMenu.setOnMenuItemClickListener(item -> {
                mediaPlayer.setVideoTrack(item.getItemId());
                popupMenu.dismiss();
                return true;
            });
            popupMenu.show();
        });
        holder.buttonLanguage.setOnClickListener(view -> {
            PopupMenu popupMenu = setupPopupMenu(holder.buttonLanguage, mediaPlayer == null ? null : mediaPlayer.getAudioTracks());
            popupMenu.setOnMenuItemClickListener(item -> {
                mediaPlayer.setAudioTrack(item.getItemId());
                popupMenu.dismiss();
                return true;
            });
            popupMenu.show();
        });
        // A tap on the root view shows the panels and restarts the hide countdown.
        holder.view.setOnClickListener(view -> {
            showNavigation();
            refreshNavigationTimer();
        });

        holder.buttonLike.setOnClickListener(view -> {
            // The selected state flips at once, before the presenter acts. updateFavoriteButton
            // sets it from the channel's favourite flag.
            view.setSelected(!view.isSelected());
            presenter.onLikeActionClicked();
        });

        // Views found with findViewById may be absent from the inflated layout, so each one is
        // checked for null before use.
        if (holder.touchLayout != null) {
            holder.touchLayout.setOnAnyTouchListener((view, motionEvent) -> {
                refreshNavigationTimer();
                return true;
            });
        }

        if (holder.pauseButtonCenter != null) {
            holder.pauseButtonCenter.setOnClickListener(view -> changePlayingState());
        }

        if (holder.buttonPrograms != null) {
            holder.buttonPrograms.setOnClickListener(view -> {
                // The panels hide, and the description container slides up from below: its
                // translation runs from the root view's height to 0.
                hideNavigation();
                holder.descriptionListContainer.setVisibility(View.VISIBLE);
                AnimationHelper.translate(holder.descriptionListContainer, holder.view.getHeight(), 0, null);
            });
        }
        holder.buttonLive.setOnClickListener(view -> presenter.onLiveActionPressed());

        // Outside portrait, the toolbar gets a back arrow that calls onBack.
        if (!isPortrait() && holder.toolbar != null) {
            holder.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
            holder.toolbar.setNavigationOnClickListener(view -> onBack());
        }

        // Starts the first countdown, so the panels hide three seconds after setup unless the
        // screen is touched.
        refreshNavigationTimer();
    }

    private void changePlayingState() {
        // A released player is left alone. Otherwise streamPaused records the new state: a playing
        // stream becomes paused, and a stopped one resumes.
        if (mediaPlayer != null && !mediaPlayer.isReleased()) {
            streamPaused = mediaPlayer.isPlaying();
            if (streamPaused) {
                pauseVideo();
            } else {
                resumeVideo();
            }
        }
    }

    /**
     * The flag changes in any orientation, but the toolbar and bottom panel are only made visible
     * in landscape; portrait leaves them as they are.
     */
    private void showNavigation() {
        if (isNavigationShown || !isAdded()) {
            return;
        }
        isNavigationShown = true;
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }
        if (holder.toolbar != null) {
            holder.toolbar.setVisibility(View.VISIBLE);
        }
        holder.bottomPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors showNavigation: the flag is cleared in any orientation, but views are hidden only
     * outside portrait.
     */
    private void hideNavigation() {
        if (!isNavigationShown || !isAdded()) {
            return;
        }
        isNavigationShown = false;
        if (isPortrait()) {
            return;
        }
        if (holder.toolbar != null) {
            holder.toolbar.setVisibility(View.GONE);
        }
        holder.bottomPanel.setVisibility(View.GONE);
    }

    /**
     * Cancels any pending timer and starts a new one on the computation scheduler. The hide runs
     * on the main thread, and the chain ends when the view is destroyed. Touches less than three
     * seconds apart therefore keep the panels up.
     */
    private void refreshNavigationTimer() {
        SubscriptionUtil.unsubscribe(delayedDismissPanels);
        delayedDismissPanels = Observable
                .timer(PLAYER_MENU_HIDE_DELAY, TimeUnit.MILLISECONDS, Schedulers.computation())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timeout -> hideNavigation());
    }

    @NonNull
    private SeekBar.OnSeekBarChangeListener getSeekBarChangeListener(AudioManager audioManager) {
        return new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar arg0) {
            }

            public void onStartTrackingTouch(SeekBar arg0) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }
        };
    }

    @Override
    public void initPlayer(String url) {
        // The player is created outside the try, so it exists even when setting up the media
        // fails.
        mediaPlayer = new MediaPlayer(vlcInstance.get());
        try {
            Media media = new Media(vlcInstance.get(), Uri.parse(url));
            mediaPlayer.setMedia(media);
            media.release();
            // resumeVideo attaches the surface and starts playback. The timer callback is
            // registered only if nothing before it threw.
            resumeVideo();
            timerManager.setCallback(this);
        } catch (Exception e) {
            // Failures are only logged, which leaves the player with no media.
            Timber.e(e.fillInStackTrace(), "Error While initPlayer");
        }
    }

    @Override
    public void initVolume(AudioManager audioManager) {
        // Hardware volume keys then control the music stream, the same stream the bar shows.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        holder.barVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        holder.barVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        holder.barVolume.setOnSeekBarChangeListener(getSeekBarChangeListener(audioManager));
        // The observer keeps the bar in step when the volume changes elsewhere, for example from
        // the keys. onDestroyView unregisters it.
        volumeObserver = new VolumeContentObserver(new Handler(), audioManager);
        getContext().getApplicationContext()
                .getContentResolver()
                .registerContentObserver(
                        Settings.System.CONTENT_URI, true, volumeObserver);
    }

    @Override
    public void updateFavoriteButton(Channel channel) {
        holder.buttonLike.setSelected(channel.isFavorite());
    }

    @Override
    public void setPrograms(List<Program> programList) {
        // The timeline is built before the description list.
        setProgramsTime(programList);
        setProgramsDescriptions(programList);
    }

    private void setProgramsDescriptions(List<Program> programList) {
        ProgramAdapter adapter = new ProgramAdapter(getActivity(), programList, this::playFromProgram);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        holder.recyclerDescriptionList.setLayoutManager(layoutManager);
        holder.recyclerDescriptionList.setAdapter(adapter);
        holder.recyclerDescriptionList.setVisibility(View.VISIBLE);
        // Focus goes to the last programme that has already begun, and the loop stops at the first
        // one starting in the future. With begins at 10:00, 11:00 and 12:00 and the time now
        // 11:30, focused is 1. An empty list, or one where nothing has begun, keeps 0.
        int focused = 0;
        for (int i = 0; i < programList.size(); i++) {
            Program p = programList.get(i);
            Date now = new Date();
            Date pd = new Date(p.getBegin());
            if (now.getTime() > pd.getTime()) {
                focused = i;
            } else {
                break;
            }
        }
        holder.recyclerDescriptionList.scrollToPosition(focused);
    }

    private void playFromProgram(Program program) {
        // Switches to a programme's archive stream. The timer is paused and the player stopped
        // before the Media is replaced, then both restart.
        timerManager.pause();
        mediaPlayer
                .stop();

        Media media = new Media(vlcInstance.get(), Uri.parse(program.getVideoUrl()));
        mediaPlayer.setMedia(media);
        // The player keeps its own reference to the media.
        media.release();
        mediaPlayer
                .play();

        timerManager.play();

        // Archive playback shows the live button.
        holder.buttonLive.setVisibility(View.VISIBLE);
        // The timeline and timer move to the programme's start, and the short list scrolls there.
        timeAdapter.setPlayingTime(program.getBegin());
        timerManager.play(program.getBegin());
        scrollProgramsTime(program.getBegin());
    }

    private void setProgramsTime(List<Program> programList) {
        timeAdapter = new TimeAdapter(getActivity(), programList,
                (program, progress, positionX, fromUser) -> {
                    // The bubble is hidden for changes the user makes and shown for others. Its
                    // text is the time at the reported position.
                    holder.timeBubble.setVisibility(fromUser ? View.GONE : View.VISIBLE);
                    // The time is the programme's begin plus its length scaled by progress. For
                    // example, begin 10:00, length 60 minutes and progress 0.25 give 10:15. The
                    // bubble is then centred on positionX.
                    long time = program.getBegin() + (long) (program.getLength() * progress);
                    holder.timeBubble.setText(DateUtil.convertToHHmm(time));
                    holder.timeBubble.setX(positionX - holder.timeBubble.getWidth() / 2);
                    // Only user changes seek, and never while the list is being dragged.
                    if (!fromUser || scrollingState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        return;
                    }
                    // A seek needs a time in the past that still lies inside the channel's archive
                    // window. With a 2-hour archive, a time 30 minutes ago plays, while one 3
                    // hours ago shows the not-available message.
                    if (System.currentTimeMillis() - time < program.getChannel().getArchiveLength() &&
                            System.currentTimeMillis() > time) {
                        seekDelayed(program.getVideoUrl(time), time);
                    } else {
                        showMessage(getString(R.string.archive_not_available));
                    }
                }
        , timerManager.getTime());

        // Records each scroll state change in scrollingState for the drag check in the callback
        // above.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void onScrollStateChanged(int state) {
                super.onScrollStateChanged(state);
                scrollingState = state;
            }
        };
        holder.recyclerShortList.setLayoutManager(layoutManager);
        holder.recyclerShortList.setAdapter(timeAdapter);
        // Each touch is forwarded to the visible item under the finger so the adapter can handle
        // it. Returning false leaves normal scrolling to the list.
        holder.recyclerShortList.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                holder.timeBubble.setVisibility(View.GONE);
            }
            RecyclerView recyclerView = holder.recyclerShortList;
            int x = (int) motionEvent.getX();
            LinearLayoutManager manager =
                    (LinearLayoutManager) recyclerView.getLayoutManager();
            int from = manager.findFirstVisibleItemPosition();
            int to = manager.findLastVisibleItemPosition();
            // When no item is visible, to is -1 and the loop does not run. Items are matched by
            // their horizontal span.
            for (int i = from; to >= 0 && i <= to; ++i) {
                View v = manager.findViewByPosition(i);
                if (x > v.getX() && x < v.getX() + v.getWidth()) {
                    timeAdapter.dispatchTouch(i, v, motionEvent);
                    break;
                }
            }
            return false;
        });

        // Scrolls to the programme at the timer's current time.
        scrollProgramsTime(timerManager.getTime());
    }

    private void scrollProgramsTime(long time) {
        // Returns early when the timeline or view does not exist yet, for example before
        // setPrograms has run.
        if (timeAdapter == null || holder == null || holder.recyclerShortList == null) {
            return;
        }
        // Same search as the description list: the last programme that began before time, or 0 if
        // none. Offset 0 puts that item at the list's leading edge.
        int currentProgramm = 0;
        for (int i = 0; i < timeAdapter.getPrograms().size(); i++) {
            Program p = timeAdapter.getPrograms().get(i);
            if (time > new Date(p.getBegin()).getTime()) {
                currentProgramm = i;
            } else {
                break;
            }
        }
        ((LinearLayoutManager) holder.recyclerShortList.getLayoutManager())
                .scrollToPositionWithOffset(currentProgramm, 0);
    }

    /**
     * Switches the stream to an archive URL at time. It shows the live button, stops playback,
     * loads and plays the new Media, and restarts the timer from time so the clock matches the
     * stream.
     */
    public void seekDelayed(String url, long time) {
        holder.buttonLive.setVisibility(View.VISIBLE);
        timerManager
                .pause();
        mediaPlayer
                .stop();

        Media media = new Media(vlcInstance.get(), Uri.parse(url));
        mediaPlayer.setMedia(media);
        media.release();
        mediaPlayer
                .play();

        timerManager
                .play(time);
        timeAdapter.setPlayingTime(time);
    }

    @Override
    public void playLive(final String url) {
        // The timer is set to now, paused during the switch and resumed after play, so it counts
        // on from the moment live was requested.
        timerManager
                .play(System.currentTimeMillis());
        // The adapter is null until the programme guide has loaded.
        if (timeAdapter != null) {
            timeAdapter.setPlayingTime(System.currentTimeMillis());
        }
        timerManager
                .pause();
        mediaPlayer
                .stop();
        // The old Media is released before the live one replaces it; there is none when initPlayer
        // failed.
        if (mediaPlayer.getMedia() != null) {
            mediaPlayer.getMedia().release();
        }
        Media media = new Media(vlcInstance.get(), Uri.parse(url));
        mediaPlayer.setMedia(media);
        media.release();
        mediaPlayer
                .play();

        timerManager
                .play();

        // Live playback hides the live button but keeps its space in the layout.
        holder.buttonLive.setVisibility(View.INVISIBLE);

        scrollProgramsTime(timerManager.getTime());
    }

    @Override
    public void updateProgrammeTime(long programStartTime, boolean live) {
        timerManager.play(programStartTime);
        if (timeAdapter != null) {
            timeAdapter.setPlayingTime(programStartTime);
        }

        // The live button is shown only when the reported position is not live.
        holder.buttonLive.setVisibility(live ? View.INVISIBLE : View.VISIBLE);

        scrollProgramsTime(programStartTime);
    }

    @Override
    public void updateScreenTitle(String title) {
        // Title updates that arrive while the fragment is not added are ignored.
        if (!isAdded()) {
            return;
        }
        // Portrait uses the default toolbar holder; landscape uses the layout's toolbar when there
        // is one.
        if (isPortrait()) {
            holder.defaultToolbarHolder.setTitle(title);
        } else if (holder.toolbar != null) {
            holder.toolbar.setTitle(title);
        }
    }

    @Override
    public void pauseVideo() {
        // Shows the live button, fades in the centre overlay and switches both buttons to the play
        // icon. It then stops the clock and the player, and resumeVideo later calls play again.
        if (mediaPlayer != null) {
            holder.buttonLive.setVisibility(View.VISIBLE);

            if (holder.pauseButtonCenter != null) {
                AnimationHelper.fadeIn(holder.pauseButtonCenter);
            }
            if (holder.playerBigPauseStopButton != null) {
                holder.playerBigPauseStopButton
                        .setImageResource(R.drawable.ic_bf_tv_play);
            }
            holder.buttonPlay
                    .setImageResource(R.drawable.ic_bf_tv_play);

            timerManager.pause();
            mediaPlayer.stop();
        }
    }

    private void releasePlayer() {
        // Runs from onDestroyView, as the first step of tearing down.
        if (mediaPlayer != null) {
            // The Media is released before the player that holds it; there is none when initPlayer
            // failed.
            if (mediaPlayer.getMedia() != null) {
                mediaPlayer.getMedia().release();
            }
            mediaPlayer.release();
        }
    }

    @Override
    public void onDestroyView() {
        // The player is released, the hide timer cancelled, the volume observer unregistered and
        // the timer callback cleared, so none of them calls back into views that are gone.
        releasePlayer();
        SubscriptionUtil.unsubscribe(delayedDismissPanels);
        if (volumeObserver != null) {
            getContext().getContentResolver()
                    .unregisterContentObserver(volumeObserver);
        }
        timerManager.setCallback(null);
        super.onDestroyView();
    }

    @Override
    public void resumeVideo() {
        if (mediaPlayer != null) {
            if (holder.pauseButtonCenter != null) {
                AnimationHelper.fadeOut(holder.pauseButtonCenter);
            }
            if (holder.playerBigPauseStopButton != null) {
                holder.playerBigPauseStopButton
                        .setImageResource(R.drawable.ic_bf_tv_pause);
            }
            holder.buttonPlay
                    .setImageResource(R.drawable.ic_bf_tv_pause);

            // Views are detached and the current SurfaceView attached before playing, so output
            // goes to this view's surface even after the view was recreated.
            IVLCVout vlcVout = mediaPlayer.getVLCVout();
            vlcVout.detachViews();
            vlcVout.setVideoView(holder.player);
            vlcVout.attachViews();

            // The clock starts just before the player, so timeline updates follow playback.
            timerManager.play();

            mediaPlayer.play();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onViewCreated when the fragment is restored, after rotation for example.
        outState.putBoolean(STREAM_PAUSED, streamPaused);
    }

    @Override
    public void onPause() {
        // Leaving the screen stops the stream, and onResume starts it again through resumeVideo.
        pauseVideo();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeVideo();
    }

    @Override
    public void onSecondUpdate(long time) {
        if (timeAdapter != null) {
            timeAdapter.setPlayingTime(time);
        }
        presenter.channelTimeUpdate(time);
    }

    @Override
    public boolean onBackPressed() {
        boolean isLandscape = !isPortrait();
        boolean isShowingDescription = holder.descriptionListContainer != null && holder.descriptionListContainer.getVisibility() == View.VISIBLE;
        if (isLandscape && isShowingDescription) {
            Timber.e("OK... %s %s", String.valueOf(isLandscape), String.valueOf(isShowingDescription));
            AnimationHelper
                    .translate(holder.descriptionListContainer, 0,
                            holder.view.getHeight(), () -> holder.descriptionListContainer.setVisibility(View.GONE));
            return true;
        }
        return false;
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    /**
     * Stores view references of PlayerFragment
     */
    class PlayerViewHolder {
        @Nullable
        @BindView(R.id.toolbar)
        Toolbar toolbar;

        @BindView(R.id.player_item_volume)
        SeekBar barVolume;

        @BindView(R.id.bottom_panel)
        View bottomPanel;
        @BindView(R.id.player_item_btn_quality)
        View buttonQuality;
        @BindView(R.id.player_item_btn_language)
        View buttonLanguage;
        @BindView(R.id.player_item_btn_play)
        ImageView buttonPlay;
        @BindView(R.id.player_item_btn_live)
        ImageView buttonLive;
        @BindView(R.id.player_item_btn_like)
        ImageView buttonLike;
        @BindView(R.id.player_item_btn_fullscreen)
        View buttonFullscreen;
        @BindView(R.id.short_list)
        RecyclerView recyclerShortList;
        @BindView(R.id.description_list)
        RecyclerView recyclerDescriptionList;
        @BindView(R.id.player_timeline_bubble)
        TextView timeBubble;
        @BindView(R.id.player)
        SurfaceView player;

        private View view;
        View pauseButtonCenter;
        View descriptionListContainer;
        ImageView buttonPrograms;
        ImageView playerBigPauseStopButton;
        DefaultToolbarHolder defaultToolbarHolder;
        TouchFrameLayout touchLayout;

        PlayerViewHolder(View view) {
            ButterKnife.bind(this, view);
            this.view = view;
            pauseButtonCenter = view.findViewById(R.id.player_center_pause_button);
            descriptionListContainer = view.findViewById(R.id.description_list_container);
            buttonPrograms = view.findViewById(R.id.player_item_btn_programs);
            playerBigPauseStopButton = view.findViewById(R.id.player_center_pause_play_button);
            defaultToolbarHolder = new DefaultToolbarHolder(view);
            touchLayout = view.findViewById(R.id.touch_layout);

            // The live button starts out gone. Archive playback and pausing make it visible.
            buttonLive.setVisibility(View.GONE);
        }
    }

    /**
     * Volume content observer which will update progressbar when volume changes.
     */
    private class VolumeContentObserver extends ContentObserver {

        AudioManager audioManager;

        public VolumeContentObserver(Handler handler, AudioManager audioManager) {
            super(handler);
            this.audioManager = audioManager;
        }

        @Override
        public void onChange(boolean selfChange) {
            // Registration covers every descendant of the system settings URI, so any settings
            // change triggers this. It only rereads the music volume into the bar.
            holder.barVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            super.onChange(selfChange);
        }
    }
}
