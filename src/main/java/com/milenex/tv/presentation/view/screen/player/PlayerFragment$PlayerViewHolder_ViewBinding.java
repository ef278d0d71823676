/*
 * Wires the player screen's views into a PlayerViewHolder and clears them again. The constructor
 * looks up each view by id in the inflated source view and stores it in the holder's fields.
 * unbind sets those same fields to null, so the holder no longer keeps the view tree alive. The
 * constructor must run first, and unbind may run only once, because a second call finds no target.
 */
package com.milenex.tv.presentation.view.screen.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milenex.tv.R;

public class PlayerFragment$PlayerViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and set to null by unbind, which is how
   * a repeated unbind is detected.
   */
  private PlayerFragment.PlayerViewHolder target;

  @UiThread
  public PlayerFragment$PlayerViewHolder_ViewBinding(PlayerFragment.PlayerViewHolder target,
      View source) {
    this.target = target;

    // A required lookup fails with an error naming the field when the id is missing from the
    // source view. The AsType variants also cast the view to the given class.
    target.bottomPanel = Utils.findRequiredView(source, R.id.bottom_panel, "field 'bottomPanel'");
    // The toolbar is the only optional lookup: a missing id does not fail, so the field is simply
    // null when the layout has no toolbar.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.buttonQuality = Utils.findRequiredView(source, R.id.player_item_btn_quality, "field 'buttonQuality'");
    target.buttonLanguage = Utils.findRequiredView(source, R.id.player_item_btn_language, "field 'buttonLanguage'");
    target.barVolume = Utils.findRequiredViewAsType(source, R.id.player_item_volume, "field 'barVolume'", SeekBar.class);
    target.buttonPlay = Utils.findRequiredViewAsType(source, R.id.player_item_btn_play, "field 'buttonPlay'", ImageView.class);
    target.buttonLive = Utils.findRequiredViewAsType(source, R.id.player_item_btn_live, "field 'buttonLive'", ImageView.class);
    target.buttonLike = Utils.findRequiredViewAsType(source, R.id.player_item_btn_like, "field 'buttonLike'", ImageView.class);
    target.buttonFullscreen = Utils.findRequiredView(source, R.id.player_item_btn_fullscreen, "field 'buttonFullscreen'");
    target.recyclerShortList = Utils.findRequiredViewAsType(source, R.id.short_list, "field 'recyclerShortList'", RecyclerView.class);
    target.recyclerDescriptionList = Utils.findRequiredViewAsType(source, R.id.description_list, "field 'recyclerDescriptionList'", RecyclerView.class);
    target.timeBubble = Utils.findRequiredViewAsType(source, R.id.player_timeline_bubble, "field 'timeBubble'", TextView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", SurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerFragment.PlayerViewHolder target = this.target;
    // Clearing twice is reported as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same fields the constructor filled, so the holder drops every view reference
    // it got from the binding.
    target.bottomPanel = null;
    target.toolbar = null;
    target.buttonQuality = null;
    target.buttonLanguage = null;
    target.barVolume = null;
    target.buttonPlay = null;
    target.buttonLive = null;
    target.buttonLike = null;
    target.buttonFullscreen = null;
    target.recyclerShortList = null;
    target.recyclerDescriptionList = null;
    target.timeBubble = null;
    target.player = null;
  }
}
