/*
 * Holds the views of an auto-playing video item (a video view, its container, a divider, a content
 * layout and a progress bar) together with three bound values: the widget model, a listener and an
 * index. The setters are abstract, so a subclass decides how each value is stored and bound. The
 * getters only read the protected fields back.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.home.models.AutoPlayVideoWidgetModel;
import com.symelix.android.mvvm.home.view.AutoPlayVideoViewHolder;

public abstract class AutoPlayVideoBinding extends ViewDataBinding {
  protected AutoPlayVideoWidgetModel mAutoPlayModel;

  protected AutoPlayVideoViewHolder.AutoPlayVideoListener mListener;

  /**
   * Boxed Integer, so it stays null until some code assigns it; nothing in this class writes it.
   */
  protected Integer mIndex;

  public final VideoView videoView;

  public final ConstraintLayout container;

  public final View divider;

  public final LinearLayout contentLayout;

  public final ProgressBar progressBar;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding, then keeps each
   * view; the view fields are final and cannot be replaced after construction.
   */
  protected AutoPlayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView videoView, ConstraintLayout container, View divider, LinearLayout contentLayout,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
    this.container = container;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
  }

  public abstract void setAutoPlayModel(AutoPlayVideoWidgetModel autoPlayModel);

    /**
     * Returns the field as it stands, which is null if no model has been assigned.
     */
    public AutoPlayVideoWidgetModel getAutoPlayModel() {
        return mAutoPlayModel;
    }

  public abstract void setListener(AutoPlayVideoViewHolder.AutoPlayVideoListener listener);

    public AutoPlayVideoViewHolder.AutoPlayVideoListener getListener() {
        return mListener;
    }

  public abstract void setIndex(Integer index);

    public Integer getIndex() {
        return mIndex;
    }
}
