/*
 * Supplies the two pages of a ViewPager: a date-and-channels page at index 0 and a programs page
 * at index 1. Each page is inflated when the pager asks for it and is kept in a field. Other code
 * can then reach that page's views through getDateChannels and getPrograms.
 */
package com.milenex.tv.presentation.view.screen.programs.pager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milenex.tv.R;

public class ProgramListPagerAdapter extends PagerAdapter {

    public static final int PAGE_DATE_CHANNELS = 0;
    public static final int PAGES_PROGRAMS = 1;
    public static final int PAGES_COUNT = 2;

    private final Context context;
    private View pageDateChannels;
    private View pagePrograms;

    public ProgramListPagerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (position) {
            // Any position other than PAGE_DATE_CHANNELS falls through to the programs page.
            default:
            case PAGES_PROGRAMS:
                pagePrograms = inflater.inflate(R.layout.pager_fragment_programs, container, false);
                container.addView(pagePrograms);
                return pagePrograms;

            case PAGE_DATE_CHANNELS:
                pageDateChannels = inflater.inflate(R.layout.pager_fragment_date_channels, container, false);
                container.addView(pageDateChannels);
                return pageDateChannels;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view. The field still refers to it until the page is inflated again.
        container.removeView((View) object);
    }

    /**
     * Null until the pager has created page 0; after that, it returns the most recently inflated
     * view.
     */
    @Nullable
    public View getDateChannels() {
        return pageDateChannels;
    }

    @Nullable
    public View getPrograms() {
        return pagePrograms;
    }

    @Override
    public int getCount() {
        return PAGES_COUNT;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Pages carry no title text.
        return "";
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check matches a
        // view to its page.
        return view == object;
    }
}
