/*
 * Binds each annotated view field of a BottomNavigationHolder to its view in the item layout and
 * clears those fields on unbind. The thirteen required views make ButterKnife's Utils throw if the
 * id is missing or the view has the wrong type, while the four title text views are optional and
 * stay null when absent. unbind works once: it drops its holder reference first, so a second call
 * fails.
 */
package com.milenex.tv.presentation.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

public class BottomNavigationHolder_ViewBinding implements Unbinder {
  private BottomNavigationHolder target;

  @UiThread
  public BottomNavigationHolder_ViewBinding(BottomNavigationHolder target, View source) {
    this.target = target;

    // The string names the field in the exception message when the lookup fails.
    target.bottomNavigationRoot = Utils.findRequiredViewAsType(source, R.id.bottomNavRoot, "field 'bottomNavigationRoot'", LinearLayout.class);
    // The menu views are looked up without a type check because the holder uses them only as plain
    // View click targets.
    target.menuHome = Utils.findRequiredView(source, R.id.menuHome, "field 'menuHome'");
    target.menuSearch = Utils.findRequiredView(source, R.id.menuSearch, "field 'menuSearch'");
    target.menuPrograms = Utils.findRequiredView(source, R.id.menuPrograms, "field 'menuPrograms'");
    target.menuProfile = Utils.findRequiredView(source, R.id.menuProfile, "field 'menuProfile'");
    target.homeCircle = Utils.findRequiredViewAsType(source, R.id.homeCircle, "field 'homeCircle'", ImageView.class);
    target.searchCircle = Utils.findRequiredViewAsType(source, R.id.searchCircle, "field 'searchCircle'", ImageView.class);
    target.programsCircle = Utils.findRequiredViewAsType(source, R.id.programsCircle, "field 'programsCircle'", ImageView.class);
    target.profileCircle = Utils.findRequiredViewAsType(source, R.id.profileCircle, "field 'profileCircle'", ImageView.class);
    target.homeIcon = Utils.findRequiredViewAsType(source, R.id.homeIcon, "field 'homeIcon'", ImageView.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.searchIcon, "field 'searchIcon'", ImageView.class);
    target.programsIcon = Utils.findRequiredViewAsType(source, R.id.programsIcon, "field 'programsIcon'", ImageView.class);
    target.profileIcon = Utils.findRequiredViewAsType(source, R.id.profileIcon, "field 'profileIcon'", ImageView.class);
    // findOptionalViewAsType returns null instead of throwing when the id is absent, which the
    // @Nullable titles and getButtonTitle's null checks rely on.
    target.tvStaticHome = Utils.findOptionalViewAsType(source, R.id.tvStaticHome, "field 'tvStaticHome'", TextView.class);
    target.tvStaticSearch = Utils.findOptionalViewAsType(source, R.id.tvStaticSearch, "field 'tvStaticSearch'", TextView.class);
    target.tvStaticPrograms = Utils.findOptionalViewAsType(source, R.id.tvStaticPrograms, "field 'tvStaticPrograms'", TextView.class);
    target.tvStaticProfile = Utils.findOptionalViewAsType(source, R.id.tvStaticProfile, "field 'tvStaticProfile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomNavigationHolder target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's fields are null, so none of its methods may run past unbind.
    target.bottomNavigationRoot = null;
    target.menuHome = null;
    target.menuSearch = null;
    target.menuPrograms = null;
    target.menuProfile = null;
    target.homeCircle = null;
    target.searchCircle = null;
    target.programsCircle = null;
    target.profileCircle = null;
    target.homeIcon = null;
    target.searchIcon = null;
    target.programsIcon = null;
    target.profileIcon = null;
    target.tvStaticHome = null;
    target.tvStaticSearch = null;
    target.tvStaticPrograms = null;
    target.tvStaticProfile = null;
  }
}
