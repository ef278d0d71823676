/*
 * Finds the progress bar, the results list and the root layout by id in source and puts them on
 * the fragment; unbind clears the same three fields and forgets the fragment. One binding object
 * handles one bind and one unbind.
 */
package com.milenex.tv.presentation.view.screen.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

/**
 * Binds the annotated view fields of SearchFragment to views in the inflated layout. The search
 * header's views are bound separately by SearchHolder.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // A required lookup: if the id is missing or the view has another class, IllegalStateException
    // names the quoted field.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
    target.fragmentRoot = Utils.findRequiredViewAsType(source, R.id.fragmentRoot, "field 'fragmentRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.rvSearch = null;
    target.fragmentRoot = null;
  }
}
