/*
 * Binds the three switcher buttons of a ProgramsFragment.ViewHolder; its pager and recyclers are
 * not bound here. Each lookup fails at once if the id is missing or the view is of another type,
 * and unbind nulls the same fields and may run only once.
 */
package com.milenex.tv.presentation.view.screen.programs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

public class ProgramsFragment$ViewHolder_ViewBinding implements Unbinder {
  private ProgramsFragment.ViewHolder target;

  @UiThread
  public ProgramsFragment$ViewHolder_ViewBinding(ProgramsFragment.ViewHolder target, View source) {
    this.target = target;

    target.buttonGrid = Utils.findRequiredViewAsType(source, R.id.programs_grid_switcher, "field 'buttonGrid'", ImageView.class);
    target.buttonList = Utils.findRequiredViewAsType(source, R.id.programs_list_switcher, "field 'buttonList'", ImageView.class);
    target.buttonBookmarks = Utils.findRequiredViewAsType(source, R.id.programs_bookmarks, "field 'buttonBookmarks'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramsFragment.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonGrid = null;
    target.buttonList = null;
    target.buttonBookmarks = null;
  }
}
