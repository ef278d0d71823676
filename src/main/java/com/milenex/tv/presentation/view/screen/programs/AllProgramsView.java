/*
 * Lists what the grid screen's presenter can ask of its view: show channel data for a date, report
 * progress or errors, and navigate.
 */
package com.milenex.tv.presentation.view.screen.programs;

import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.presentation.view.BaseView;

import java.util.List;

public interface AllProgramsView  extends BaseView {

    void setChannelsWithPrograms(List<Channel> channels, String selectedDate);

    void showProgress();

    void hideProgress();

    void showError(String message);

    void showList();

    void showBookmarks();
}
