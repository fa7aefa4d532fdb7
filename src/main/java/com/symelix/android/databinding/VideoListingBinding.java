/*
 * Binds the video listing screen layout (menu bar, video list, player area, play and pause icons,
 * and two progress bars) without any variables or expressions. The constructor finds thirteen
 * id-tagged views plus the root and passes them to the superclass in that class's parameter order.
 * The dirty-flag methods only let the framework schedule and clear a rebind that updates nothing.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public class VideoListingBinding extends VideoMomentsBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Values are slots in the mapBindings array. Slot 0 is the root, so 13 ids need an array of
    // 14.
    viewsWithIds.put(R.id.video_listing_menu, 1);
    viewsWithIds.put(R.id.icon_menu_back, 2);
    viewsWithIds.put(R.id.moments_icon, 3);
    viewsWithIds.put(R.id.rv_video_list, 4);
    viewsWithIds.put(R.id.video_root_lyt, 5);
    viewsWithIds.put(R.id.player_view_lib, 6);
    viewsWithIds.put(R.id.icon_close_video, 7);
    viewsWithIds.put(R.id.icon_video_player_close, 8);
    viewsWithIds.put(R.id.video_player_moments_icon, 9);
    viewsWithIds.put(R.id.iv_play_icon, 10);
    viewsWithIds.put(R.id.iv_pause_icon, 11);
    viewsWithIds.put(R.id.video_progress_bar, 12);
    viewsWithIds.put(R.id.progress_bar, 13);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public VideoListingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
  }

  private VideoListingBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass order does not follow slot order: bindings[7] (icon_close_video) comes first
    // and bindings[5] (video_root_lyt) last. Moving a slot means matching the parameter list of
    // VideoMomentsBinding.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[7], (AppCompatButton) bindings[2],
        (AppCompatButton) bindings[8], (AppCompatImageView) bindings[11],
        (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[3],
        (StyledPlayerView) bindings[6], (ProgressBar) bindings[13],
        (RecyclerView) bindings[4], (LinearLayoutCompat) bindings[1],
        (AppCompatImageView) bindings[9], (ProgressBar) bindings[12],
        (RelativeLayout) bindings[5]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so any id is reported as set without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so the pass only clears the flag that invalidateAll set.
      this.dirtyFlags = 0;
    }
  }
}
