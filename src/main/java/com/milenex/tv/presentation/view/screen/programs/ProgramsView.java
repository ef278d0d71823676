/*
 * Lists what the list screen's presenter can ask of its view: show channels, then programs, report
 * progress or errors, and switch to the grid or bookmarks.
 */
package com.milenex.tv.presentation.view.screen.programs;

import com.milenex.tv.data.entity.Channel;
import com.milenex.tv.data.entity.Program;
import com.milenex.tv.presentation.view.BaseView;

import java.util.List;

public interface ProgramsView  extends BaseView{
    void showChannels(List<Channel> channels);

    void showPrograms(List<Program> programs);

    void showProgress();

    void hideProgress();

    void showError(String message);

    void showGrid();


    void showBookmarks();
}
