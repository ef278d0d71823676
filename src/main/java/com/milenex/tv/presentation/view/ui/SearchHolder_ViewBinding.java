/*
 * Fills the nine view fields of a SearchHolder from its item layout and clears them on unbind.
 * Every lookup is required and type-checked, so a missing id or a view of another class makes
 * ButterKnife's Utils throw while the holder is being constructed. unbind works once: it drops its
 * holder reference first and throws IllegalStateException if called again.
 */
package com.milenex.tv.presentation.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

public class SearchHolder_ViewBinding implements Unbinder {
  private SearchHolder target;

  @UiThread
  public SearchHolder_ViewBinding(SearchHolder target, View source) {
    this.target = target;

    // root and fragmentRoot must be ConstraintLayouts because SearchHolder clones and applies
    // ConstraintSets to root and runs transitions on fragmentRoot.
    target.fragmentRoot = Utils.findRequiredViewAsType(source, R.id.fragmentRoot, "field 'fragmentRoot'", ConstraintLayout.class);
    target.containerSearchBy = Utils.findRequiredViewAsType(source, R.id.containerSearchBy, "field 'containerSearchBy'", ConstraintLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    target.tvInChannels = Utils.findRequiredViewAsType(source, R.id.tvInChannels, "field 'tvInChannels'", TextView.class);
    target.tvInPrograms = Utils.findRequiredViewAsType(source, R.id.tvInPrograms, "field 'tvInPrograms'", TextView.class);
    target.tvStaticSearch = Utils.findRequiredViewAsType(source, R.id.tvStaticSearch, "field 'tvStaticSearch'", TextView.class);
    target.icSearch = Utils.findRequiredViewAsType(source, R.id.icSearch, "field 'icSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, SearchHolder methods and its listeners would dereference null fields, so nothing
    // may touch the holder past unbind.
    target.fragmentRoot = null;
    target.containerSearchBy = null;
    target.root = null;
    target.etSearch = null;
    target.tvClear = null;
    target.tvInChannels = null;
    target.tvInPrograms = null;
    target.tvStaticSearch = null;
    target.icSearch = null;
  }
}
