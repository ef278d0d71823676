/*
 * Loads categories, channels and programmes through the repositories from the app's graph,
 * checking the data the TV service serves: six channels in three categories and 86 programmes a
 * day. Each test signs up a fresh account first, so requests carry a token that login issued. The
 * day's programmes are loaded and stored when ChannelRepository is built, so loadedChannels waits
 * until the stored last-update day equals today before the test goes on. Database work runs on the
 * io scheduler and the test blocks on it.
 */
package com.milenex.tv;

import com.milenex.tv.data.entity.Category;
import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.data.entity.Program;
import com.milenex.tv.data.entity.ProgramDbEntity;
import com.milenex.tv.data.net.exception.InvalidTokenException;
import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.data.repository.category.CategoryRepository;
import com.milenex.tv.data.repository.channels.ChannelRepository;
import com.milenex.tv.data.repository.database.DatabaseRepository;
import com.milenex.tv.data.repository.user.UserRepository;
import com.milenex.tv.presentation.view.util.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Categories, channels and programmes through the app's repositories, as its Dagger graph builds
 * them, against the TV service stand-in (6 channels in 3 categories, 86 programmes a day).
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * One hour in milliseconds, used to check programme begins and lengths.
     */
    private static final long HOUR = TimeUnit.HOURS.toMillis(1);
    /**
     * Today's date as DateUtil.convertToddMMyyyy formats it. It is compared with the stored
     * last-update value and passed to the programme loaders.
     */
    private final String today = DateUtil.convertToddMMyyyy(System.currentTimeMillis());
    private AppPreferences prefs;

    @Before
    public void signUp() throws Exception {
        Services.start();
        String email = "viewer" + System.nanoTime() + "@example.com";
        // The sign-up stores the user and the token in preferences, which later requests read.
        Services.graph(UserRepository.class).signup(email, email, "password1").toBlocking().first();
        prefs = Services.graph(AppPreferences.class);
    }

    @Test
    public void categories() throws Exception {
        List<String> names = new ArrayList<>();
        for (Category category : Services.graph(CategoryRepository.class).loadCategories().toBlocking().first()) {
            names.add(category.getName());
        }
        // Categories come back in the service's order: News, Sport, Films.
        assertEquals(Arrays.asList("News", "Sport", "Films"), names);
    }

    @Test
    public void aTokenThatLoginDidNotIssueIsRefusedAndARefusalIsNotKept() throws Exception {
        String email = prefs.getUser(), token = prefs.getToken();
        // A token that login never issued makes loadCategories throw InvalidTokenException. Once
        // the real token is restored, the same repository returns all 3 categories, so the refusal
        // was not cached.
        prefs.setUser(email, "stale-token");
        CategoryRepository categories = Services.graph(CategoryRepository.class);
        try {
            categories.loadCategories().toBlocking().first();
            throw new AssertionError("not refused");
        } catch (InvalidTokenException expected) {
        }
        prefs.setUser(email, token);
        assertEquals(3, categories.loadCategories().toBlocking().first().size());
    }

    @Test
    public void aGuestsLockedChannelsAreLoadedAgainForTheUserWhoSignsIn() throws Exception {
        String email = prefs.getUser();
        UserRepository users = Services.graph(UserRepository.class);
        // As a guest the first channel is locked. After signing in, the same repository reloads
        // the channels, and that channel becomes unlocked.
        users.logout();
        ChannelRepository repository = loadedChannels();
        assertTrue(repository.loadChannels().toBlocking().first().get(0).isLocked());
        users.login(email, "password1").toBlocking().first();
        assertFalse(repository.loadChannels().toBlocking().first().get(0).isLocked());
    }

    @Test
    public void channelsWithCategoriesFavouritesAndRecents() throws Exception {
        // Favourites and recents are stored as channel ids. Channel n sits at list index n − 1, so
        // id "3" is index 2 and id "5" is index 4.
        prefs.setFavorites(Collections.singleton("3"));
        prefs.setResents(Collections.singleton("5"));
        List<Channel> channels = new ArrayList<>(loadedChannels().loadChannels().toBlocking().first());
        assertEquals(6, channels.size());
        Channel sportAndFilm = channels.get(3);
        assertEquals("Sport and Film", sportAndFilm.getName());
        assertEquals("Sport", sportAndFilm.getCategories().get(0).getName());
        assertEquals("Films", sportAndFilm.getCategories().get(1).getName());
        // The combined channel lists Sport then Films as its categories, keeps 5 days of archive,
        // is HD and is not locked for a signed-in user.
        assertEquals(TimeUnit.DAYS.toMillis(5), sportAndFilm.getArchiveLength());
        assertTrue(sportAndFilm.isHd());
        assertFalse(sportAndFilm.isLocked());
        assertTrue(channels.get(2).isFavorite());
        assertFalse(channels.get(3).isFavorite());
        assertTrue(channels.get(4).isRecent());
        assertFalse(channels.get(2).isRecent());
    }

    @Test
    public void oneChannelsProgrammesOfADay() throws Exception {
        ChannelRepository repository = loadedChannels();
        Channel news = repository.getChannel("1").toBlocking().first();
        List<Program> programs = repository.loadPrograms(news, today).toBlocking().first();
        long dayStart = DateUtil.parseDate(today);
        // Channel 1 has 16 programmes for today. The first starts at the day's start and runs 2
        // hours. The last starts at 23:00 and runs 1 hour, so it ends at midnight.
        assertEquals(16, programs.size());
        assertEquals("Night News", programs.get(0).getName());
        assertEquals(dayStart, programs.get(0).getBegin());
        assertEquals(2 * HOUR, programs.get(0).getLength());
        Program last = programs.get(15);
        assertEquals("Press Review", last.getName());
        assertEquals(dayStart + 23 * HOUR, last.getBegin());
        assertEquals(HOUR, last.getLength());
    }

    @Test
    public void allProgrammesOfADayAreStoredReadBackAndClearedOnANewDay() throws Exception {
        DatabaseRepository database = Services.graph(DatabaseRepository.class);
        // Setting the last update to an old day makes the repository treat today as new, which
        // clears the stored programmes when it loads.
        prefs.setLastDdMmYyyyUpdate("01.01.2000");
        Observable.fromCallable(() -> {
            // This row stands in for yesterday's data. It is inserted on the io scheduler, and the
            // test blocks until the write completes.
            database.insertProgram(new ProgramDbEntity(0, "1", "Yesterday's film", "", "", 0, HOUR));
            return true;
        }).subscribeOn(Schedulers.io()).toBlocking().first();

        ChannelRepository repository = loadedChannels();
        List<ProgramDbEntity> rows = database.getAllPrograms().subscribeOn(Schedulers.io()).toBlocking().first();
        // After the reload only today's 86 programmes are stored, and yesterday's row is gone.
        assertEquals(86, rows.size());
        for (ProgramDbEntity row : rows) {
            assertFalse(row.getName().equals("Yesterday's film"));
        }

        // loadAllPrograms returns the same 86 programmes in stored order. The first one matches
        // the first row by name, begin and channel id.
        List<Program> programs = repository.loadAllPrograms(today, false).toBlocking().first();
        assertEquals(86, programs.size());
        Program first = programs.get(0);
        assertEquals(rows.get(0).getName(), first.getName());
        assertEquals(rows.get(0).getBegin(), first.getBegin());
        assertEquals(rows.get(0).getChannelId(), first.getChannel().getId());
    }

    /** The graph's channel repository, after the day's programmes that it loads when built are stored. */
    private ChannelRepository loadedChannels() throws Exception {
        ChannelRepository repository = Services.graph(ChannelRepository.class);
        // The test polls every 20 ms for up to 10 seconds. On timeout it continues without
        // failing, and later assertions report the missing data.
        long end = System.currentTimeMillis() + 10000;
        while (!today.equals(prefs.getLastDdMmYyyyUpdate()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // The extra pause and idle give the storing work time to finish after the day is marked
        // updated.
        Thread.sleep(100);
        Screens.idle();
        return repository;
    }
}
