/*
 * Robolectric tests of PlayerActivity for channel "1". Each test signs up a fresh user. open()
 * builds the activity and waits until its fragment has both a mediaPlayer and a guide adapter. The
 * tests then read the fragment's private fields (mediaPlayer, timerManager, timeAdapter) by
 * reflection. From these they check the playing state, the media URL and the programme list.
 * Archive positions are parsed from the URL's suffix by second(). Some tests replace RxJava's
 * schedulers with a TestScheduler so delays are driven by hand, and resetRx undoes this after
 * every test. The static opened field holds the last controller for lifecycle steps.
 */
package com.milenex.tv;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.milenex.tv.data.entity.Program;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.data.repository.channels.ChannelRepository;
import com.milenex.tv.data.repository.user.UserRepository;
import com.milenex.tv.presentation.view.screen.player.PlayerActivity;
import com.milenex.tv.presentation.view.screen.player.ProgrammGuideAdapter;
import com.milenex.tv.presentation.view.screen.video.adapter.TimeAdapter;
import com.milenex.tv.presentation.view.util.DateUtil;
import com.milenex.tv.presentation.view.util.TimerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.videolan.libvlc.MediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The player on the VLC stand-in and the TV stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * The channel id opened in most tests. LIVE is the URL expected while it plays live, and
     * second() also builds the archive prefix from it.
     */
    private static final String CHANNEL = "1";
    private static final String LIVE = "http://127.0.0.1/live/channel1.m3u8";

    private AppPreferences prefs;
    /**
     * Set by open(), and used by tests to pause, destroy or recreate the last opened player.
     */
    private static ActivityController<PlayerActivity> opened;

    @Before
    public void signIn() throws Exception {
        // Each test starts with a fresh user, so favourites and recents begin empty except where a
        // test sets them.
        Services.start();
        String email = "player" + System.nanoTime() + "@example.com";
        Services.graph(UserRepository.class).signup(email, email, "password1").toBlocking().first();
        prefs = Services.graph(AppPreferences.class);
    }

    @After
    public void resetRx() {
        // Removes scheduler hooks installed by a test, so a TestScheduler does not leak into the
        // next test.
        RxJavaHooks.reset();
    }

    @Test
    public void opensLiveStreamShowsTitleAndFavouriteMakesRecentAndResumesArchive() throws Exception {
        // Set before opening, so the like button must come up already selected.
        prefs.setFavorites(Collections.singleton(CHANNEL));
        PlayerActivity a = open(CHANNEL);
        // Opening the channel adds it to recents, which shows the open has been handled.
        Screens.until(() -> prefs.getRecents().contains(CHANNEL));
        assertTrue(player(a).isPlaying());
        assertEquals(LIVE, url(a));
        assertEquals("World News 24", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(a.findViewById(R.id.player_item_btn_like).isSelected());

        // A past programme played for a tick is stored as the channel's position: the next opening
        // plays the archive from there.
        Program past = programmes(a).get(onAir(a) - 1);
        row(a, R.id.description_list, onAir(a) - 1).performClick();
        // Real time passes so playback advances before the position is stored.
        Thread.sleep(1500);
        Screens.idle();
        // Back followed by destroy is what makes the position get stored.
        a.onBackPressed();
        opened.pause().stop().destroy();
        PlayerActivity b = open(CHANNEL);
        // The reopened archive URL must start about 3 s after the programme's start, within 3 s
        // either way. For example, a begin of 36000000 ms is 36000 s, so the expected second is
        // 36003 and anything from 36000 to 36006 passes.
        assertEquals(past.getBegin() / 1000 + 3, second(b), 3.0);
        // A visible Live button shows that the archive is playing rather than the live stream.
        assertEquals(View.VISIBLE, b.findViewById(R.id.player_item_btn_live).getVisibility());
    }

    @Test
    public void guideOfYesterdayToTomorrowFillsBothListsScrolledToProgrammeOnAir() throws Exception {
        PlayerActivity a = open(CHANNEL);
        layout(a);
        List<Program> list = programmes(a);
        // The guide is compared by calendar date only: its first programme falls yesterday and its
        // last falls tomorrow.
        long day = TimeUnit.DAYS.toMillis(1), now = System.currentTimeMillis();
        assertEquals(DateUtil.convertToddMMyyyy(now - day), DateUtil.convertToddMMyyyy(list.get(0).getBegin()));
        assertEquals(DateUtil.convertToddMMyyyy(now + day), DateUtil.convertToddMMyyyy(list.get(list.size() - 1).getBegin()));
        RecyclerView cards = a.findViewById(R.id.description_list), timeline = a.findViewById(R.id.short_list);
        assertEquals(list.size(), cards.getAdapter().getItemCount());
        // Both lists open scrolled so that the programme on air is their first visible row.
        assertEquals(onAir(a), ((LinearLayoutManager) cards.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(onAir(a), ((LinearLayoutManager) timeline.getLayoutManager()).findFirstVisibleItemPosition());

        // a guide row shows its programme's start time
        ProgrammGuideAdapter guide = new ProgrammGuideAdapter(list);
        RecyclerView.ViewHolder first = guide.onCreateViewHolder(cards, 0);
        guide.onBindViewHolder(first, 0);
        assertEquals("00:00", ((TextView) first.itemView.findViewById(R.id.tvTime)).getText().toString());
    }

    @Test
    public void pastProgrammeAndTimelineSeekPlayArchiveAndLiveReturns() throws Exception {
        PlayerActivity a = open(CHANNEL);
        int onAir = onAir(a);
        Program past = programmes(a).get(onAir - 1);
        row(a, R.id.description_list, onAir - 1).performClick();
        // Clicking a past row plays that programme's own video URL.
        assertEquals(past.getVideoUrl(), url(a));
        View live = a.findViewById(R.id.player_item_btn_live);
        assertEquals(View.VISIBLE, live.getVisibility());

        // lift the finger on the programme on air, half way between its start and now
        Program current = programmes(a).get(onAir);
        // Worked example: begin 10:00, now 10:40 and a 60-minute length give time 10:20. The
        // fraction is then 20/60, so the lift lands a third of the way across the bar. The played
        // second must be within 60 s of time.
        long now = System.currentTimeMillis(), time = (current.getBegin() + now) / 2;
        liftOn(a, onAir, (float) (time - current.getBegin()) / current.getLength());
        assertEquals(time / 1000, second(a), 60.0);

        // a programme still to come lies outside the archive
        String before = url(a);
        // Two rows past the programme on air lies in the future. The URL stays as it was and a
        // snackbar says the archive is not available.
        liftOn(a, onAir + 2, 0.5f);
        assertEquals(before, url(a));
        assertEquals(a.getString(R.string.archive_not_available), snackbar(a));

        // after a while in the archive, Live puts the timeline back at the present moment
        Thread.sleep(2000);
        live.performClick();
        Screens.until(() -> LIVE.equals(url(a)));
        assertEquals(View.INVISIBLE, live.getVisibility());
        // After Live, the timer's time is within 1 s of the current wall-clock time.
        assertEquals(System.currentTimeMillis(), ((TimerManager) field(a, "timerManager")).getTime(), 1000.0);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "land")
    public void playPausesAndPanelsHideAfterThreeSecondsAndComeBackOnTouch() throws Exception {
        PlayerActivity a = open(CHANNEL);
        View play = a.findViewById(R.id.player_item_btn_play);
        play.performClick();
        assertFalse(player(a).isPlaying());
        play.performClick();
        assertTrue(player(a).isPlaying());

        // Work on the computation scheduler now moves only when this clock is advanced.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        View screen = a.findViewById(R.id.touch_layout), panel = a.findViewById(R.id.bottom_panel);
        touch(screen);
        // At 2900 ms the panel is still shown. After another 100 ms, 3000 ms in all, the panel and
        // toolbar are gone.
        clock.advanceTimeBy(2900, TimeUnit.MILLISECONDS);
        Screens.idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        Screens.idle();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.toolbar).getVisibility());
        touch(screen);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.toolbar).getVisibility());

        // the screen pausing after the button's pause leaves the position where it was
        play.performClick();
        TimerManager timer = (TimerManager) field(a, "timerManager");
        long position = timer.getTime();
        Thread.sleep(300);
        opened.pause();
        assertEquals(position, timer.getTime());
    }

    @Test
    public void volumeBarFollowsAndSetsMusicVolume() throws Exception {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.AUDIO_SERVICE);
        // The volume is set before opening, so the bar must start at 4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        PlayerActivity a = open(CHANNEL);
        SeekBar bar = a.findViewById(R.id.player_item_volume);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        assertEquals(4, bar.getProgress());

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        // The volume change is announced on Settings.System.CONTENT_URI, and the bar follows it to
        // 9.
        RuntimeEnvironment.getApplication().getContentResolver().notifyChange(Settings.System.CONTENT_URI, null);
        Screens.idle();
        assertEquals(9, bar.getProgress());

        // Moving the bar writes the music stream's volume straight back.
        bar.setProgress(2);
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void qualityAndLanguageMenusListTracksAndChooseOne() throws Exception {
        PlayerActivity a = open(CHANNEL);
        // Choosing Track 2 in the quality menu sets video track 2 and leaves the audio track at 1.
        // The language menu then sets audio track 2.
        choose(a, R.id.player_item_btn_quality, "Track 2");
        assertEquals(2, player(a).getVideoTrack());
        assertEquals(1, player(a).getAudioTrack());
        choose(a, R.id.player_item_btn_language, "Track 2");
        assertEquals(2, player(a).getAudioTrack());
    }

    @Test
    public void favouriteIsStoredFullscreenTurnsAndBackClosesListInLandscapeElseThePlayer() throws Exception {
        PlayerActivity a = open(CHANNEL);
        View like = a.findViewById(R.id.player_item_btn_like);
        // The like button toggles the favourite in preferences, and until() waits for each stored
        // change.
        like.performClick();
        Screens.until(() -> prefs.getFavorites().contains(CHANNEL));
        assertTrue(like.isSelected());
        like.performClick();
        Screens.until(() -> !prefs.getFavorites().contains(CHANNEL));
        assertFalse(like.isSelected());

        a.findViewById(R.id.player_item_btn_fullscreen).performClick();
        // Fullscreen requests landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        // the turn recreates the screen, and the player comes back as it was: paused
        a.findViewById(R.id.player_item_btn_play).performClick();
        PlayerActivity turned = opened.recreate().get();
        Screens.until(() -> player(turned) != null);
        assertFalse(player(turned).isPlaying());
        // In portrait, back finishes the player.
        turned.onBackPressed();
        assertTrue(turned.isFinishing());

        // In landscape, the first back hides the open programme list and keeps the activity. The
        // second back finishes it.
        RuntimeEnvironment.setQualifiers("land");
        PlayerActivity b = open(CHANNEL);
        View list = b.findViewById(R.id.description_list_container);
        b.findViewById(R.id.player_item_btn_programs).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        b.onBackPressed();
        // The looper is run for 500 ms and a layout pass is forced before the list's visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        layout(b);
        assertFalse(b.isFinishing());
        assertEquals(View.GONE, list.getVisibility());
        b.onBackPressed();
        assertTrue(b.isFinishing());
    }

    @Test
    public void unknownChannelShowsError() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra(PlayerActivity.ARG_CHANNEL_ID, "no-such-channel");
        // Built without open(), because an unknown channel never gets a player and open() would
        // wait for one.
        PlayerActivity a = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        Screens.until(() -> snackbar(a) != null);
        assertEquals(a.getString(R.string.exception_message_generic), snackbar(a));
        assertEquals(null, player(a));
        // with no player the track menus have nothing to list
        a.findViewById(R.id.player_item_btn_quality).performClick();
        a.findViewById(R.id.player_item_btn_language).performClick();
        Screens.idle();
    }

    @Test
    public void liveBeforeTheGuideHasLoadedPlaysLive() throws Exception {
        TestScheduler io = new TestScheduler();
        // This TestScheduler is never advanced, so nothing scheduled on the IO scheduler runs in
        // this test.
        RxJavaHooks.setOnIOScheduler(s -> io);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra(PlayerActivity.ARG_CHANNEL_ID, CHANNEL);
        PlayerActivity a = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        Screens.until(() -> player(a) != null);
        // Pause first, so the assertion below proves that Live itself starts playback of the LIVE
        // URL.
        a.findViewById(R.id.player_item_btn_play).performClick();
        a.findViewById(R.id.player_item_btn_live).performClick();
        Screens.until(() -> player(a).isPlaying());
        assertEquals(LIVE, url(a));
    }

    @Test
    public void aChannelWithNoStreamAddressOpensWithoutMediaAndCloses() throws Exception {
        // The video URL is cleared on the channel object the repository returns before the player
        // opens.
        Services.graph(ChannelRepository.class).getChannel(CHANNEL).toBlocking().first().setVideoUrl(null);
        PlayerActivity a = open(CHANNEL);
        MediaPlayer player = player(a);
        assertEquals(null, player.getMedia());
        a.onBackPressed();
        opened.pause().stop().destroy();
        // Destroying the activity releases the player even though it never had media.
        assertTrue(player.isReleased());
    }

    /**
     * Clicks the button, then takes the newest popup window from the application's shadow. The
     * popup must list exactly 2 entries. Every entry whose String.valueOf equals track is clicked;
     * if none matches, nothing is chosen.
     */
    private static void choose(PlayerActivity a, int button, String track) throws Exception {
        a.findViewById(button).performClick();
        Screens.idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = findList(popup.getContentView());
        assertEquals(2, items.getAdapter().getCount());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (track.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                items.performItemClick(null, i, i);
            }
        }
        Screens.idle();
    }

    /**
     * Depth-first search in child order. It returns the first ListView found, or null when the
     * tree has none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /**
     * Scrolls the timeline so the bar at position starts at the left edge, lays it out so that
     * view exists, and sends only an ACTION_UP at y = 5. For example, a bar at x 0 that is 400 px
     * wide, with progress 0.25, gets x = 100.
     */
    private static void liftOn(PlayerActivity a, int position, float progress) throws Exception {
        RecyclerView timeline = a.findViewById(R.id.short_list);
        ((LinearLayoutManager) timeline.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        layout(a);
        View bar = ((LinearLayoutManager) timeline.getLayoutManager()).findViewByPosition(position);
        int[] at = new int[2];
        bar.getLocationOnScreen(at);
        float x = at[0] + bar.getWidth() * progress;
        long t = SystemClock.uptimeMillis();
        timeline.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
        Screens.idle();
    }

    /**
     * A 50 ms tap, down then up, at x 10 and half the view's height.
     */
    private static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, view.getHeight() / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, view.getHeight() / 2, 0));
        Screens.idle();
    }

    /**
     * Returns null while no snackbar text is in the window.
     */
    private static String snackbar(PlayerActivity a) {
        TextView text = a.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Waits for both the media player and the guide adapter, because the tests read both right
     * after opening.
     */
    private static PlayerActivity open(String channelId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra(PlayerActivity.ARG_CHANNEL_ID, channelId);
        opened = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        PlayerActivity a = opened.get();
        Screens.until(() -> player(a) != null && ((RecyclerView) a.findViewById(R.id.description_list)).getAdapter() != null);
        return a;
    }

    /**
     * Reads a field declared on the container fragment's own class. getDeclaredField does not
     * search superclasses, and it throws NoSuchFieldException when the name is absent.
     */
    private static Object field(PlayerActivity a, String name) throws Exception {
        Object fragment = a.getSupportFragmentManager().findFragmentById(R.id.container);
        Field f = fragment.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(fragment);
    }

    private static MediaPlayer player(PlayerActivity a) throws Exception {
        return (MediaPlayer) field(a, "mediaPlayer");
    }

    /**
     * Throws NullPointerException when the player has no media.
     */
    private static String url(PlayerActivity a) throws Exception {
        return player(a).getMedia().getUri().toString();
    }

    /** The second that the archive URL plays from. */
    private static long second(PlayerActivity a) throws Exception {
        String prefix = LIVE.substring(0, LIVE.lastIndexOf('/')) + "/timeshift_abs_mono-";
        assertTrue(url(a).startsWith(prefix));
        return Long.parseLong(url(a).substring(prefix.length()).replace(".m3u8", ""));
    }

    @SuppressWarnings("unchecked")
    private static List<Program> programmes(PlayerActivity a) throws Exception {
        return ((TimeAdapter) field(a, "timeAdapter")).getPrograms();
    }

    /** Index of the programme on air now. */
    private static int onAir(PlayerActivity a) throws Exception {
        List<Program> list = programmes(a);
        long now = System.currentTimeMillis();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getBegin() <= now && now < list.get(i).getBegin() + list.get(i).getLength()) return i;
        }
        throw new AssertionError("nothing on air");
    }

    /**
     * Scrolls and forces a layout, so a view holder exists for the position before it is read.
     * Without one, the call would throw NullPointerException.
     */
    private static View row(PlayerActivity a, int list, int position) {
        RecyclerView recycler = a.findViewById(list);
        recycler.scrollToPosition(position);
        layout(a);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Measures and lays out the window at its current size, so rows scrolled to since the last
     * pass are bound and placed before tests look them up.
     */
    private static void layout(PlayerActivity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Screens.idle();
    }
}
