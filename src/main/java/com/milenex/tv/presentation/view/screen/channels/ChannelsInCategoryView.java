/*
 * Calls the presenter makes on the category channels screen: show the items, set the title, open
 * the player for a channel id.
 */
package com.milenex.tv.presentation.view.screen.channels;

import com.milenex.tv.presentation.view.BaseView;
import com.milenex.tv.presentation.view.models.BaseItem;

import java.util.List;

public interface ChannelsInCategoryView extends BaseView {
    void setChannels(List<BaseItem> channels);

    void openPlayerScreen(String channelId);

    void setTitle(String title);
}
