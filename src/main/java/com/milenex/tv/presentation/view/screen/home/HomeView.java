/*
 * Calls the presenter makes on the home screen: show categories with channel positions, toggle
 * loading, and open the category or player screens.
 */
package com.milenex.tv.presentation.view.screen.home;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.milenex.tv.presentation.view.BaseView;
import com.milenex.tv.presentation.view.models.CategoryItem;

import java.util.List;
import java.util.Map;

public interface HomeView extends BaseView {
    /**
     * categories must not be null; channelPositions may be null.
     */
    void setCategories(@NonNull final List<CategoryItem> categories,
                       @Nullable final Map<String, Integer> channelPositions);

    /**
     * Switches the screen to its loading state; hideLoading switches back to the content.
     */
    void showLoading();

    void hideLoading();

    /**
     * Both id and name are needed, matching the arguments the category screen takes.
     */
    void openChannelsInCategoryScreen(String categoryId, String categoryName);

    void openPlayerScreen(String channelId);
}
