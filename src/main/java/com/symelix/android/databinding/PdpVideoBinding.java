/*
 * Abstract binding for a media slide with a thumbnail image, a VideoView and a ProgressBar. It is
 * driven by video and thumbnail URLs, an image URL, a PdListener, a PdpImageSliderModel and a
 * slider position. Setters for five of these inputs are abstract for the concrete binding; the
 * getters return the protected fields as stored.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.newpd.model.uimodel.PdpImageSliderModel;
import com.symelix.android.mvvm.newpd.util.PdListener;

public abstract class PdpVideoBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView thumbnailView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * URLs are held as plain Strings with no validation here, and the setter contract allows null.
   */
  @Bindable
  protected String videoUrl;

  @Bindable
  protected String thumbnailUrl;

  /**
   * Only getImageUrl is declared for this field, so it can be assigned only through the protected
   * field, by a subclass or code in this package.
   */
  @Bindable
  protected String imageUrl;

  @Bindable
  protected PdListener pdpMediaHelper;

  @Bindable
  protected PdpImageSliderModel sliderModel;

  /**
   * A boxed position that reads as null until setSliderPosition is called.
   */
  @Bindable
  protected Integer sliderPosition;

  protected PdpVideoBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
      @NonNull AppCompatImageView thumbnailView, @NonNull VideoView videoView,
      @NonNull ProgressBar loadingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailView = thumbnailView;
    this.videoView = videoView;
    this.loadingBar = loadingBar;
  }

  public abstract void setVideoUrl(@Nullable String videoUrl);

    public String getVideoUrl() {
        return videoUrl;
    }

  public abstract void setThumbnailUrl(@Nullable String thumbnailUrl);

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

  public abstract void setPdpMediaHelper(@Nullable PdListener pdpMediaHelper);

    public PdListener getPdpMediaHelper() {
        return pdpMediaHelper;
    }

  public abstract void setSliderModel(@Nullable PdpImageSliderModel sliderModel);

    public PdpImageSliderModel getSliderModel() {
        return sliderModel;
    }

  public abstract void setSliderPosition(@Nullable Integer sliderPosition);

    public Integer getSliderPosition() {
        return sliderPosition;
    }

  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }
}
