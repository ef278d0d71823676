/*
 * Plain mutable holder that pairs one category with the list of channels shown for it;
 * HomeFragment passes lists of these to its categories adapter through setCategories.
 */
package com.milenex.tv.presentation.view.models;

import android.support.annotation.NonNull;

import com.milenex.tv.data.entity.Category;
import com.milenex.tv.data.entity.Channel;

import java.util.List;

import javax.annotation.Nonnull;

public class CategoryItem {

    public static final String FAVORITE_ID = "-1";
    public static final String RECENTLY_ID = "-2";

    @Nonnull
    private Category category;
    @NonNull
    private List<Channel> channels;

    /**
     * Both references are stored as given and the list is not copied, so later changes to the
     * caller's list show through getChannels.
     */
    public CategoryItem(@NonNull final Category category, @NonNull final List<Channel> channels) {
        this.category = category;
        this.channels = channels;
    }

    @Nonnull
    public Category getCategory() {
        return category;
    }

    public void setCategory(@Nonnull final Category category) {
        this.category = category;
    }

    @NonNull
    public List<Channel> getChannels() {
        return channels;
    }

    public void setChannels(@NonNull final List<Channel> channels) {
        this.channels = channels;
    }
}
