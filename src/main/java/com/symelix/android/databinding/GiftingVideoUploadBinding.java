/*
 * Wires a layout of Compose views, a VideoView, a StyledPlayerView, a Lottie view and plain
 * widgets to typed view references, with no data variables or expressions. The static viewsWithIds
 * table gives each view id a slot number. The public constructor has ViewDataBinding.mapBindings
 * walk the inflated tree and fill a 60-slot array from that table. The private constructor casts
 * each slot to its widget type and hands them to the superclass. A single dirtyFlags field,
 * guarded by the binding's own monitor, records whether a rebind is pending, and executeBindings
 * only clears it because nothing is bound to the views.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class GiftingVideoUploadBinding extends VideoPlayerBinding2 {
 /**
  * Null because the layout has no included binding layouts, so mapBindings has no included-layout
  * slots to fill.
  */
 private static final ViewDataBinding.IncludedLayouts includes = null;
 /**
  * Maps a view id resource to its index in the bindings array; indices run from 1 to 59 with no
  * gaps, and index 0 is not listed here but is read back as the root in the constructor.
  */
 private static final SparseIntArray viewsWithIds;
 static
 {
 viewsWithIds = new SparseIntArray();
 // Each put ties an id to the exact index the constructor casts, so adding, moving or removing an
 // entry means changing the array size given to mapBindings and the matching cast; for example
 // scrollView is put at 3 and the constructor reads bindings[3] as a NestedScrollView.
 viewsWithIds.put(com.symelix.android.ViewIds.root_layout,1);
 viewsWithIds.put(com.symelix.android.ViewIds.compose_view,2);
 viewsWithIds.put(com.symelix.android.ViewIds.scrollView,3);
 viewsWithIds.put(com.symelix.android.ViewIds.compose_view_cart,4);
 viewsWithIds.put(com.symelix.android.ViewIds.dummy_view_for_my_account,5);
 viewsWithIds.put(com.symelix.android.ViewIds.lyt_main_video_view,6);
 viewsWithIds.put(com.symelix.android.ViewIds.tv_video_upload_header,7);
 viewsWithIds.put(com.symelix.android.ViewIds.tv_make_it_special,8);
 viewsWithIds.put(com.symelix.android.ViewIds.upload_success_lyt,9);
 viewsWithIds.put(com.symelix.android.ViewIds.lv_upload_Success,10);
 viewsWithIds.put(com.symelix.android.ViewIds.iv_upload_success_icon,11);
 viewsWithIds.put(com.symelix.android.ViewIds.tv_video_msg_saved,12);
 viewsWithIds.put(com.symelix.android.ViewIds.lyt_upload_view,13);
 viewsWithIds.put(com.symelix.android.ViewIds.lyt_upload_parent,14);
 viewsWithIds.put(com.symelix.android.ViewIds.tv_video_upload_title,15);
 viewsWithIds.put(com.symelix.android.ViewIds.tv_video_upload_sub_title,16);
 viewsWithIds.put(com.symelix.android.ViewIds.lyt_upload_or_record,17);
 viewsWithIds.put(com.symelix.android.ViewIds.lyt_upload,18);
 viewsWithIds.put(com.symelix.android.ViewIds.iv_upload_icon_bg,19);
 viewsWithIds.put(com.symelix.android.ViewIds.iv_upload_icon,20);
 viewsWithIds.put(com.symelix.android.ViewIds.iv_upload_text_bg,21);
 viewsWithIds.put(com.symelix.android.ViewIds.tv_or_text,22);
 viewsWithIds.put(com.symelix.android.ViewIds.lyt_Record,23);
 viewsWithIds.put(com.symelix.android.ViewIds.iv_record_icon_bg,24);
 viewsWithIds.put(com.symelix.android.ViewIds.iv_record_icon,25);
 viewsWithIds.put(com.symelix.android.ViewIds.iv_record_text_bg,26);
 viewsWithIds.put(com.symelix.android.ViewIds.lyt_hint,27);
 viewsWithIds.put(com.symelix.android.ViewIds.tv_hint,28);
 viewsWithIds.put(com.symelix.android.ViewIds.gifting_video_view_lyt,29);
 viewsWithIds.put(com.symelix.android.ViewIds.wallpaper_iv,30);
 viewsWithIds.put(com.symelix.android.ViewIds.gifting_video_view,31);
 viewsWithIds.put(com.symelix.android.ViewIds.lyt_hint_for_video,32);
 viewsWithIds.put(com.symelix.android.ViewIds.tv_hint_for_video,33);
 viewsWithIds.put(com.symelix.android.ViewIds.lyt_play_icon_gifting,34);
 viewsWithIds.put(com.symelix.android.ViewIds.iv_play_icon,35);
 viewsWithIds.put(com.symelix.android.ViewIds.limit_lyt,36);
 viewsWithIds.put(com.symelix.android.ViewIds.limit_tv,37);
 viewsWithIds.put(com.symelix.android.ViewIds.tv_video_skip_text,38);
 viewsWithIds.put(com.symelix.android.ViewIds.tv_remove_video,39);
 viewsWithIds.put(com.symelix.android.ViewIds.dummy_view,40);
 viewsWithIds.put(com.symelix.android.ViewIds.lyt_learn_how,41);
 viewsWithIds.put(com.symelix.android.ViewIds.tv_learn_how,42);
 viewsWithIds.put(com.symelix.android.ViewIds.iv_learn_how,43);
 viewsWithIds.put(com.symelix.android.ViewIds.lyt_share,44);
 viewsWithIds.put(com.symelix.android.ViewIds.iv_share_icon,45);
 viewsWithIds.put(com.symelix.android.ViewIds.tv_share,46);
 viewsWithIds.put(com.symelix.android.ViewIds.lyt_continue_btn,47);
 viewsWithIds.put(com.symelix.android.ViewIds.tv_btn_continue_or_skip,48);
 viewsWithIds.put(com.symelix.android.ViewIds.video_root_lyt,49);
 viewsWithIds.put(com.symelix.android.ViewIds.lyt_video_player,50);
 viewsWithIds.put(com.symelix.android.ViewIds.player_view_lib,51);
 viewsWithIds.put(com.symelix.android.ViewIds.lyt_small_video_handler,52);
 viewsWithIds.put(com.symelix.android.ViewIds.close_small_video,53);
 viewsWithIds.put(com.symelix.android.ViewIds.expand,54);
 viewsWithIds.put(com.symelix.android.ViewIds.lyt_large_video_handler,55);
 viewsWithIds.put(com.symelix.android.ViewIds.close_large_video,56);
 viewsWithIds.put(com.symelix.android.ViewIds.minimize,57);
 viewsWithIds.put(com.symelix.android.ViewIds.iv_play_or_pause_icon,58);
 // 59 is the highest index, which is why mapBindings is given a size of 60.
 viewsWithIds.put(com.symelix.android.ViewIds.video_progress_bar,59);
 }

 /**
  * Root view taken from bindings[0]; it is not passed to the superclass, so this class is the only
  * holder of it.
  */
 private final android.widget.RelativeLayout root;
 /**
  * Starts at -1 so every bit is set and hasPendingBindings reports true before the first
  * executeBindings; 1 means invalidated and 0 means bound.
  */
 private long dirtyFlags = -1;

 /**
  * The bindings array is built as an argument of the delegating call, since this(...) must be the
  * first statement of a constructor.
  */
 public GiftingVideoUploadBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
  this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 60
                                                                     , includes, viewsWithIds));
 }
 private GiftingVideoUploadBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
  // The 0 is the count of observed local fields, matching onFieldChange, which never reports a
  // change. Every later argument must follow the superclass constructor's parameter order exactly:
  // a cast naming the wrong slot throws ClassCastException during construction if the types
  // differ, or silently wires the wrong view if they match.
  super(bindingComponent, view, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[56]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
        , (androidx.compose.ui.platform.ComposeView) bindings[2]
        , (androidx.compose.ui.platform.ComposeView) bindings[4]
        , (android.view.View) bindings[40]
        , (android.view.View) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
        , (android.widget.VideoView) bindings[31]
        , (android.widget.RelativeLayout) bindings[29]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[58]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
        , (android.widget.TextView) bindings[37]
        , (com.airbnb.lottie.LottieAnimationView) bindings[10]
        , (android.widget.RelativeLayout) bindings[47]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[32]
        , (android.widget.RelativeLayout) bindings[55]
        , (androidx.cardview.widget.CardView) bindings[41]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (androidx.cardview.widget.CardView) bindings[44]
        , (android.widget.RelativeLayout) bindings[52]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[14]
        , (androidx.cardview.widget.CardView) bindings[13]
        , (android.widget.RelativeLayout) bindings[50]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[57]
        , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[51]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (android.widget.TextView) bindings[48]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
        , (android.widget.TextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
        , (android.widget.ProgressBar) bindings[59]
        , (android.widget.RelativeLayout) bindings[49]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
        );
  this.root = (android.widget.RelativeLayout) bindings[0];
  // Clears the root view's tag once mapping has read the tree.
  this.root.setTag(null);
  // Registers this binding on the root view so it can be looked up again from that view.
  setRootTag(view);
  // Sets the flag to 1 and schedules a rebind, so executeBindings runs once; here that run only
  // resets dirtyFlags to 0.
  invalidateAll();
 }

 @Override
 protected void executeBindings() {
  // Reads and writes of dirtyFlags are synchronized on the binding so that invalidateAll on one
  // thread and executeBindings on another do not lose an update.
  synchronized(this) {
   dirtyFlags = 0;
  }
 }
 /**
  * True while dirtyFlags is nonzero, e.g. -1 right after field init or 1 after invalidateAll, and
  * false once executeBindings has stored 0; the value is checked under the lock, but false is
  * returned after the lock is released.
  */
 @Override
 public boolean hasPendingBindings() {
  synchronized(this) {
   if (dirtyFlags != 0) {
    return true;
   }
  }
  return false;
 }

 @Override
 public void invalidateAll() {
  synchronized(this) {
   dirtyFlags = 1;
  }
  // Runs outside the synchronized block and after the flag is set, so the scheduled
  // executeBindings finds the binding already marked dirty.
  requestRebind();
 }
 @Override
 protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  // Always false: with no observable fields registered, nothing can change in a way that needs a
  // rebind.
  return false;
 }

 @Override
 public boolean setVariable(int variableId, Object variable)  {
  // Returns true for any variable id and ignores the value, so callers are told the variable was
  // taken though nothing is stored or bound.
  return true;
 }
}
