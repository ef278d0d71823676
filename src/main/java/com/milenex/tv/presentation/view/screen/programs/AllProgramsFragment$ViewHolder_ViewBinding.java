/*
 * Binds the four views of an AllProgramsFragment.ViewHolder from a layout and clears them again.
 * The constructor looks each view up by id and casts it to the field's type, failing at once if a
 * view is missing or of another kind. unbind nulls the same fields and may be called only once.
 */
package com.milenex.tv.presentation.view.screen.programs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

public class AllProgramsFragment$ViewHolder_ViewBinding implements Unbinder {
  private AllProgramsFragment.ViewHolder target;

  @UiThread
  public AllProgramsFragment$ViewHolder_ViewBinding(AllProgramsFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.programsView = Utils.findRequiredViewAsType(source, R.id.programs_grid, "field 'programsView'", com.milenex.tv.presentation.view.ui.programsgrid.ProgramsView.class);
    target.buttonGrid = Utils.findRequiredViewAsType(source, R.id.programs_grid_switcher, "field 'buttonGrid'", ImageView.class);
    target.buttonList = Utils.findRequiredViewAsType(source, R.id.programs_list_switcher, "field 'buttonList'", ImageView.class);
    target.buttonBookmarks = Utils.findRequiredViewAsType(source, R.id.programs_bookmarks, "field 'buttonBookmarks'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllProgramsFragment.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.programsView = null;
    target.buttonGrid = null;
    target.buttonList = null;
    target.buttonBookmarks = null;
  }
}
