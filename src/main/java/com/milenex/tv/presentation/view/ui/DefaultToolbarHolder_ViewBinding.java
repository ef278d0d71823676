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

/**
 * Fills DefaultToolbarHolder's fields by id. All three are optional: a missing id leaves the
 * field null, and the holder checks for that before each use.
 */
public class DefaultToolbarHolder_ViewBinding implements Unbinder {
  private DefaultToolbarHolder target;

  @UiThread
  public DefaultToolbarHolder_ViewBinding(DefaultToolbarHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findOptionalViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
    target.imgBack = Utils.findOptionalViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultToolbarHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.imgBack = null;
  }
}
