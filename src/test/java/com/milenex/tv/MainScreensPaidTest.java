package com.milenex.tv;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.milenex.tv.data.prefs.AppPreferences;
import com.milenex.tv.presentation.view.screen.channels.ChannelsInCategoryFragment;
import com.milenex.tv.presentation.view.screen.home.HomeFragment;
import com.milenex.tv.presentation.view.screen.navigation.NavigationActivity;
import com.milenex.tv.presentation.view.screen.player.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static com.milenex.tv.MainScreensTest.current;
import static com.milenex.tv.MainScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screens of NavigationActivity for a paid account (PaidBilling), against the TV stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensPaidTest {

    private NavigationActivity open() throws Exception {
        NavigationActivity activity = MainScreensTest.open(true);
        return activity;
    }

    /** Lays the list out and returns the item view at the position. */
    static View item(RecyclerView list, int position) {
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
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            names.add(text(item(rows, i), R.id.tvCategoryName));
        }
        assertEquals(Arrays.asList(activity.getString(R.string.favorite_upper), "News", "Sport", "Films"), names);
        assertEquals(activity.getString(R.string.dont_have_fav), text(item(rows, 0), R.id.tvChannelText));

        item(rows, 1).findViewById(R.id.tvShowAll).performClick();
        waitFor(() -> current(activity) instanceof ChannelsInCategoryFragment);
        RecyclerView grid = activity.findViewById(R.id.rvChannels);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        item(grid, 1).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("2", player.getStringExtra(PlayerActivity.ARG_CHANNEL_ID));
    }
}
