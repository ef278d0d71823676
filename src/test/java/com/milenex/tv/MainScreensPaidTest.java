/*
 * Drives NavigationActivity's home, search, programmes and bottom-navigation screens for a paid
 * account, against the TV service's six channels in three categories. RecyclerView items are
 * reached through item, which forces a layout at a fixed size so the wanted holder exists.
 * Asynchronous loads are awaited with waitFor. Some tests replace RxJava's io scheduler with a
 * TestScheduler to control when loaded data arrives relative to destroying the activity through
 * MainScreensTest.opened. An @After step resets those hooks and starts the services again.
 */
package com.milenex.tv;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.data.entity.Program;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.data.repository.channels.ChannelRepository;
import com.milenex.tv.presentation.view.screen.channels.ChannelsInCategoryFragment;
import com.milenex.tv.presentation.view.screen.home.HomeFragment;
import com.milenex.tv.presentation.view.screen.navigation.NavigationActivity;
import com.milenex.tv.presentation.view.screen.player.PlayerActivity;
import com.milenex.tv.presentation.view.screen.programs.AllProgramsFragment;
import com.milenex.tv.presentation.view.screen.programs.ProgramsFragment;
import com.milenex.tv.presentation.view.screen.search.SearchFragment;
import com.milenex.tv.presentation.view.util.DateUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static com.milenex.tv.MainScreensTest.current;
import static com.milenex.tv.MainScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screens of NavigationActivity for a paid account (PaidBilling), against the TV stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensPaidTest {

    private NavigationActivity open() throws Exception {
        // The second argument is a token to use. null leaves the normal one, while
        // refusedTokenLeavesHomeEmptyAndProgrammeSearchNotFound passes a token the service
        // refuses.
        return MainScreensTest.open(true, null);
    }

    @After
    public void unpaidAgain() {
        // Resetting the hooks removes any TestScheduler installed as the io scheduler, so later
        // tests run loads on the real one.
        RxJavaHooks.reset();
        Services.start();
    }

    /** Lays the list out and returns the item view at the position. */
    static View item(RecyclerView list, int position) {
        // The list is scrolled and laid out at an exact 1080×1920 so that the item at the position
        // is bound. findViewHolderForAdapterPosition returns null for an unbound position, which
        // would make this throw.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsCategoryRowsAndOpensChannels() throws Exception {
        NavigationActivity activity = open();
        MainScreensTest.click(activity, R.id.menuHome);
        RecyclerView rows = activity.findViewById(R.id.rvCategories);
        // The home screen shows a favourites row first and then one row per category. With no
        // favourites stored, that row shows the no-favourites text.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            names.add(text(item(rows, i), R.id.tvCategoryName));
        }
        assertEquals(Arrays.asList(activity.getString(R.string.favorite_upper), "News", "Sport", "Films"), names);
        assertEquals(activity.getString(R.string.dont_have_fav), text(item(rows, 0), R.id.tvChannelText));
        // Row 3 is Films. Its third channel is channel 6, and clicking it starts the player with
        // that id.
        item(item(rows, 3).findViewById(R.id.rvChannels), 2).performClick();
        assertEquals("6", shadowOf(activity).getNextStartedActivity().getStringExtra(PlayerActivity.ARG_CHANNEL_ID));

        // Show all on News (row 1) opens a grid of its 2 channels, and the second one is channel
        // "2".
        item(rows, 1).findViewById(R.id.tvShowAll).performClick();
        waitFor(() -> current(activity) instanceof ChannelsInCategoryFragment);
        RecyclerView grid = activity.findViewById(R.id.rvChannels);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        item(grid, 1).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("2", player.getStringExtra(PlayerActivity.ARG_CHANNEL_ID));

        // another category, opened from search, shows its own title and channels
        MainScreensTest.click(activity, R.id.menuSearch);
        RecyclerView search = activity.findViewById(R.id.rvSearch);
        waitFor(() -> search.getAdapter().getItemCount() == 3);
        item(search, 2).findViewById(R.id.tvCategoryName).performClick();
        waitFor(() -> current(activity) instanceof ChannelsInCategoryFragment);
        assertEquals("Films", text(activity.findViewById(R.id.container), R.id.tvTitle));
        RecyclerView films = activity.findViewById(R.id.rvChannels);
        waitFor(() -> films.getAdapter().getItemCount() == 3);
        // The Films grid holds channels 4, 5 and 6 in order, so item i starts the player with id 4
        // + i.
        for (int i = 0; i < 3; i++) {
            item(films, i).performClick();
            assertEquals(String.valueOf(4 + i), shadowOf(activity).getNextStartedActivity().getStringExtra(PlayerActivity.ARG_CHANNEL_ID));
        }
    }

    @Test
    public void favouritesAndRecentsOpenAsChannelGridsAndBackReturns() throws Exception {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // One favourite row and one recent row are added to the three categories, giving five
        // rows. Each case holds a row index, a title, a grid size and the first channel id. For
        // example, favourites {1, 5} give a 2-item grid starting with "1".
        prefs.setFavorites(new HashSet<>(Arrays.asList("1", "5")));
        prefs.setResents(new HashSet<>(Arrays.asList("3")));
        NavigationActivity activity = open();
        MainScreensTest.click(activity, R.id.menuHome);
        Object[][] cases = {{0, R.string.favorite_upper, 2, "1"}, {1, R.string.recently_upper, 1, "3"}};
        for (Object[] c : cases) {
            RecyclerView rows = activity.findViewById(R.id.rvCategories);
            waitFor(() -> rows.getAdapter().getItemCount() == 5);
            View row = item(rows, (int) c[0]);
            assertEquals(activity.getString((int) c[1]), text(row, R.id.tvCategoryName));
            row.findViewById(R.id.tvShowAll).performClick();
            waitFor(() -> current(activity) instanceof ChannelsInCategoryFragment);
            assertEquals(activity.getString((int) c[1]), text(activity.findViewById(R.id.container), R.id.tvTitle));
            RecyclerView grid = activity.findViewById(R.id.rvChannels);
            waitFor(() -> grid.getAdapter().getItemCount() == (int) c[2]);
            item(grid, 0).performClick();
            assertEquals(c[3], shadowOf(activity).getNextStartedActivity().getStringExtra(PlayerActivity.ARG_CHANNEL_ID));
            // llBack returns from the grid to home before the next case.
            activity.findViewById(R.id.llBack).performClick();
            waitFor(() -> current(activity) instanceof HomeFragment);
        }

        // a grid closed before its channels arrive gets none of them
        RecyclerView rows = activity.findViewById(R.id.rvCategories);
        waitFor(() -> rows.getAdapter().getItemCount() == 5);
        // A TestScheduler as io holds all io work until triggerActions. The activity is destroyed
        // first, so the grid's channels arrive after it has closed and must not be added.
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(s -> io);
        item(rows, 0).findViewById(R.id.tvShowAll).performClick();
        waitFor(() -> current(activity) instanceof ChannelsInCategoryFragment);
        RecyclerView grid = activity.findViewById(R.id.rvChannels);
        MainScreensTest.opened.pause().stop().destroy();
        io.triggerActions();
        // Idling 500 ms lets any main-thread delivery that was posted run before the count is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void searchFindsChannelsAndTodaysProgrammes() throws Exception {
        NavigationActivity activity = open();
        MainScreensTest.click(activity, R.id.menuSearch);
        RecyclerView list = activity.findViewById(R.id.rvSearch);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Before any typing the search list shows the 3 categories, named in upper case.
        assertEquals("NEWS", text(item(list, 0), R.id.tvCategoryName));

        EditText field = activity.findViewById(R.id.etSearch);
        // Touching the field shows the search-by options and empties the list. "news" then matches
        // only channel 1.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        waitFor(() -> activity.findViewById(R.id.containerSearchBy).getVisibility() == View.VISIBLE
                && list.getAdapter().getItemCount() == 0);
        field.setText("news");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        item(list, 0).performClick();
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra(PlayerActivity.ARG_CHANNEL_ID));

        ChannelRepository channels = Services.graph(ChannelRepository.class);
        // The programme search needs all programmes loaded, so the test waits on
        // ChannelRepository's private flag through reflection.
        waitFor(() -> ReflectionHelpers.<Boolean>getField(channels, "isAllProgramsLoaded"));
        activity.findViewById(R.id.tvInPrograms).performClick();
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        View programme = item(list, 0);
        Spanned name = (Spanned) ((TextView) programme.findViewById(R.id.tvProgramName)).getText();
        // The match in a programme name is highlighted with a ForegroundColorSpan. The four
        // characters from the first span's start read "news" in any case.
        int start = name.getSpanStart(name.getSpans(0, name.length(), ForegroundColorSpan.class)[0]);
        assertEquals("news", name.subSequence(start, start + 4).toString().toLowerCase());
        programme.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());

        // A query with no match yields a single row holding the not-found text.
        field.setText("nothing like it");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(activity.getString(R.string.search_not_found), ((TextView) item(list, 0)).getText().toString());
        // Clearing hides the search-by options and restores the 3 categories. Category 1 opens the
        // Sport grid.
        activity.findViewById(R.id.tvClear).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, activity.findViewById(R.id.containerSearchBy).getVisibility());
        item(list, 1).findViewById(R.id.tvCategoryName).performClick();
        waitFor(() -> current(activity) instanceof ChannelsInCategoryFragment);
        assertEquals("Sport", text(activity.findViewById(R.id.container), R.id.tvTitle));
    }

    /** Opens the programmes list and waits for its channels. */
    private static RecyclerView programmes(NavigationActivity activity) throws Exception {
        MainScreensTest.click(activity, R.id.menuPrograms);
        waitFor(() -> activity.findViewById(R.id.programs_list_channel_recycler) != null);
        RecyclerView channels = activity.findViewById(R.id.programs_list_channel_recycler);
        // The programmes screen lists all 6 channels and 14 dates.
        waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getItemCount() == 6);
        assertEquals(14, ((RecyclerView) activity.findViewById(R.id.programs_list_date_recycler)).getAdapter().getItemCount());
        return activity.findViewById(R.id.programs_list_programs_recycler);
    }

    static long channelStart(String channelId) throws Exception {
        // Reads the channel's last playing time from the repository, which clicking a programme
        // sets to that programme's begin.
        return Services.graph(ChannelRepository.class).getChannel(channelId).toBlocking().first().getLastPlayingTime();
    }

    @Test
    public void programmesListInPortraitPagesToTheChosenChannelsProgrammes() throws Exception {
        NavigationActivity activity = open();
        RecyclerView list = programmes(activity);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        // In portrait, choosing channel 3 pages the pager to 1 and shows its 15 programmes. The
        // fourth, "Sport Morning", starts at 06:00, which becomes channel 3's last playing time.
        item(activity.findViewById(R.id.programs_list_channel_recycler), 2).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        assertEquals(1, pager.getCurrentItem());
        View programme = item(list, 3);
        assertEquals("Sport Morning", text(programme, R.id.txt_name));
        programme.performClick();
        assertEquals("3", shadowOf(activity).getNextStartedActivity().getStringExtra(PlayerActivity.ARG_CHANNEL_ID));
        assertEquals(DateUtil.parseDate(DateUtil.convertToddMMyyyy(System.currentTimeMillis())) + TimeUnit.HOURS.toMillis(6),
                channelStart("3"));

        // The switchers move between the grid and the list, and the bookmarks button goes home.
        MainScreensTest.click(activity, R.id.programs_grid_switcher);
        assertTrue(current(activity) instanceof AllProgramsFragment);
        MainScreensTest.click(activity, R.id.programs_list_switcher);
        assertTrue(current(activity) instanceof ProgramsFragment);
        MainScreensTest.click(activity, R.id.programs_bookmarks);
        assertTrue(current(activity) instanceof HomeFragment);
    }

    @Test
    public void programmesListInLandscapeShowsThreeListsAndTheChosenDate() throws Exception {
        // In landscape there is no pager. The channel, date and programme lists are shown
        // together, with channel 1's 16 programmes first.
        RuntimeEnvironment.setQualifiers("+land");
        NavigationActivity activity = open();
        RecyclerView list = programmes(activity);
        assertEquals(null, activity.findViewById(R.id.pager));
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        String yesterday = DateUtil.convertToddMMyyyy(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
        // Date item 1 is treated as yesterday. Once channel 1 has yesterday's 16 programmes, item
        // 14, "Late News", starts at 21:00 and becomes the last playing time.
        item(activity.findViewById(R.id.programs_list_date_recycler), 1).performClick();
        Channel first = Services.graph(ChannelRepository.class).getChannel("1").toBlocking().first();
        waitFor(() -> first.getPrograms(yesterday).size() == 16);
        waitFor(() -> "Late News".equals(text(item(list, 14), R.id.txt_name)));
        item(list, 14).performClick();
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra(PlayerActivity.ARG_CHANNEL_ID));
        assertEquals(DateUtil.parseDate(yesterday) + TimeUnit.HOURS.toMillis(21), first.getLastPlayingTime());
    }

    @Test
    public void programmesGridHasEveryChannelWithTheDaysProgrammes() throws Exception {
        NavigationActivity activity = open();
        programmes(activity);
        MainScreensTest.click(activity, R.id.programs_grid_switcher);
        View grid = activity.findViewById(R.id.programs_grid);
        String today = DateUtil.convertToddMMyyyy(System.currentTimeMillis());
        // The grid's channels are read by reflection. The test waits until all 6 channels exist
        // and each has at least 13 of today's programmes.
        waitFor(() -> {
            List<Channel> channels = ReflectionHelpers.getField(grid, "channels");
            if (channels == null || channels.size() != 6) {
                return false;
            }
            for (Channel channel : channels) {
                if (channel.getPrograms(today).size() < 13) {
                    return false;
                }
            }
            return true;
        });
        // the day's last programme, ending at midnight, is in the day's row
        Channel news = ReflectionHelpers.<List<Channel>>getField(grid, "channels").get(0);
        // The grid's day row for channel 1 holds all 16 programmes, including "Press Review",
        // which ends at midnight.
        List<Program> row = news.getProgramsByDay(ReflectionHelpers.getField(grid, "ddMMyyyy"));
        assertEquals(16, row.size());
        assertEquals("Press Review", row.get(15).getName());

        // the six rows are shorter than the screen: scrolling down leaves the first row on top
        grid.scrollBy(0, 200);
        // The grid's private scrollY stays 0 because its content is shorter than the screen.
        assertEquals(0, (int) ReflectionHelpers.getField(grid, "scrollY"));

        // a grid closed while each channel's programmes are on the way gets none of them
        MainScreensTest.click(activity, R.id.programs_list_switcher);
        // Here io work is triggered before the activity is destroyed. The results are only
        // delivered on the main looper after destroy, so the closed grid keeps null channels.
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(s -> io);
        MainScreensTest.click(activity, R.id.programs_grid_switcher);
        View closed = activity.findViewById(R.id.programs_grid);
        io.triggerActions();
        MainScreensTest.opened.pause().stop().destroy();
        Screens.idle();
        assertNull(ReflectionHelpers.getField(closed, "channels"));
    }

    @Test
    public void bottomNavigationShowsTheTabAndBackRestoresThePreviousOne() throws Exception {
        NavigationActivity activity = open();
        int[] items = {R.id.menuHome, R.id.menuSearch, R.id.menuPrograms};
        Class<?>[] screens = {HomeFragment.class, SearchFragment.class, ProgramsFragment.class};
        for (int i = 0; i < items.length; i++) {
            MainScreensTest.click(activity, items[i]);
            assertTab(activity, screens[i], i);
        }
        // Back presses revisit the earlier tabs in reverse, from search back to home, and each one
        // restores its screen and highlight.
        for (int i = items.length - 2; i >= 0; i--) {
            activity.onBackPressed();
            assertTab(activity, screens[i], i);
        }
    }

    /** The screen shown, and the bottom item lit (white title) at index tab of home, search, programs, profile. */
    private static void assertTab(NavigationActivity activity, Class<?> screen, int tab) {
        // Only the title at index tab is white and the rest use dark_gray. Profile, index 3, is
        // never lit in these tests.
        assertEquals(screen, current(activity).getClass());
        int[] titles = {R.id.tvStaticHome, R.id.tvStaticSearch, R.id.tvStaticPrograms, R.id.tvStaticProfile};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(i == tab ? Color.WHITE : activity.getResources().getColor(R.color.dark_gray),
                    ((TextView) activity.findViewById(R.id.bottomNavRoot).findViewById(titles[i])).getCurrentTextColor());
        }
    }

    @Test
    public void refusedTokenLeavesHomeEmptyAndProgrammeSearchNotFound() throws Exception {
        NavigationActivity activity = MainScreensTest.open(true, "a token the TV service refuses");
        MainScreensTest.click(activity, R.id.menuHome);
        RecyclerView rows = activity.findViewById(R.id.rvCategories);
        // With a refused token the home rows become visible but empty, and progress is hidden.
        waitFor(() -> rows.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        assertEquals(0, rows.getAdapter().getItemCount());

        // search's categories, channels and programmes are refused too: each ends its progress,
        // shows not found and says why
        MainScreensTest.click(activity, R.id.menuSearch);
        // Search's load is refused too. A snackbar appears and progress ends.
        waitFor(() -> snackbar(activity) != null);
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        activity.findViewById(R.id.etSearch).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        waitFor(() -> activity.findViewById(R.id.containerSearchBy).getVisibility() == View.VISIBLE);
        RecyclerView list = activity.findViewById(R.id.rvSearch);
        // Typing in both the channel and programme search modes gives the single not-found row,
        // and the snackbar reads not-authorized.
        for (int type : new int[]{R.id.tvInChannels, R.id.tvInPrograms}) {
            activity.findViewById(type).performClick();
            ((EditText) activity.findViewById(R.id.etSearch)).setText("news");
            waitFor(() -> list.getAdapter().getItemCount() == 1 && activity.findViewById(R.id.progress).getVisibility() == View.GONE);
            assertEquals(activity.getString(R.string.search_not_found), ((TextView) item(list, 0)).getText().toString());
            assertEquals(activity.getString(R.string.exception_message_not_authorized), snackbar(activity));
        }
    }

    private static String snackbar(NavigationActivity activity) {
        // Searches the whole decor view for the snackbar's text. Returns null while none is shown.
        TextView text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
