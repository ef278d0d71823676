/*
 * The contract a presenter uses to drive the search screen: deliver result items with a grid
 * column count, show or hide progress, open the category or player screens, check orientation and
 * show messages.
 */
package com.milenex.tv.presentation.view.screen.search;

import com.milenex.tv.presentation.view.BaseView;
import com.milenex.tv.presentation.view.models.BaseItem;

import java.util.List;

public interface SearchView extends BaseView {
    void setSearchItems(List<BaseItem> items, int spanCount);
    void openChannelsInCategoryScreen(String categoryId, String categoryName);
    void openPlayerScreen(String channelId);
    void showProgress();
    void hideProgress();
    boolean isPortraitOrientation();
    void showMessage(String msg);
}
