/*
 * Supplies one page per TutorialItem to a ViewPager, inflating a header-and-text layout for each
 * position. The page view itself is the key object returned by instantiateItem, so
 * isViewFromObject is an identity check and destroyItem removes that same view.
 */
package com.milenex.tv.presentation.view.screen.register.tutorial;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milenex.tv.R;

import java.util.List;

public class TutorialPagerAdapter extends PagerAdapter {

    /**
     * Kept by reference; getCount reads its current size on each call.
     */
    @NonNull private List<TutorialItem> items;

    public TutorialPagerAdapter(@NonNull List<TutorialItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, then added explicitly so the view is both inside the
        // container and returned as the page key.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_tutorial, container, false);
        bind(items.get(position), view);
        container.addView(view);
        return view;
    }

    private void bind(@NonNull TutorialItem item, @NonNull View view) {
        TextView tvHeader = view.findViewById(R.id.tvHeader);
        TextView tvText = view.findViewById(R.id.tvText);
        tvHeader.setText(item.getHeader());
        tvText.setText(item.getText());
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
