/*
 * Binds a product-page video slide: a root layout, a thumbnail image and, found by id only, a
 * video view and a progress bar. Five setters store values under their own dirty bits and request
 * a rebind, while setVideoTitle stores its value with no bit or rebind. executeBindings reacts
 * only to the video URL bit 0x10 and the full-rebind bit 0x40: it loads the thumbnail from the
 * video URL and, on a full pass, attaches the play click. The click forwards the current position,
 * image URL and slider model to the media helper.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.newpd.model.uimodel.PdpImageSliderModel;
import com.symelix.android.mvvm.newpd.util.PdListener;
import com.symelix.android.mvvm.newpd.view.viewholder.PdpImageSliderCallback;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

public class PdpVideoBinding2 extends PdpVideoBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.symelix.android.R.id.pd_video_view, 2);
        // The video view and progress bar have ids but no expressions, so mapBindings puts them at
        // slots 2 and 3; they go straight to the base class and their tags are not cleared.
        sViewsWithIds.put(com.symelix.android.R.id.video_progress_bar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @Nullable
    private final android.view.View.OnClickListener mPlayCallback;

    // pending rebind flags; the highest bit requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PdpVideoBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PdpVideoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.VideoView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.thumbnailView.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mPlayCallback = new ClickCallback(this, 1);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setThumbnailUrl(@Nullable java.lang.String ThumbnailUrl) {
        this.imageUrl = ThumbnailUrl;
        synchronized(this) {
            // Bit 0x1 is in neither mask of executeBindings, so the image URL affects only the
            // click payload, not the thumbnail view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setVideoUrl(@Nullable java.lang.String VideoUrl) {
        this.videoUrl = VideoUrl;
        synchronized(this) {
            // Bit 0x10 is part of mask 0x50, so a new video URL reloads the thumbnail.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setSliderPosition(@Nullable java.lang.Integer SliderPosition) {
        this.sliderPosition = SliderPosition;
        synchronized(this) {
            // Like 0x1, bits 0x2, 0x4 and 0x8 only record a pending change for hasPendingBindings;
            // these values are read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setPdpMediaHelper(@Nullable PdListener PdpMediaHelper) {
        this.pdpMediaHelper = PdpMediaHelper;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setSliderModel(@Nullable PdpImageSliderModel SliderModel) {
        this.sliderModel = SliderModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    public void setVideoTitle(@Nullable java.lang.String VideoTitle) {
        // Stores into the thumbnailUrl field with no dirty bit, notification or rebind, so it
        // never starts a pass on its own.
        this.thumbnailUrl = VideoTitle;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (81 == variableId) {
            setThumbnailUrl((java.lang.String) variable);
        }
        else if (119 == variableId) {
            setSliderPosition((java.lang.Integer) variable);
        }
        else if (84 == variableId) {
            setPdpMediaHelper((PdListener) variable);
        }
        else if (114 == variableId) {
            setSliderModel((PdpImageSliderModel) variable);
        }
        else if (53 == variableId) {
            setVideoUrl((java.lang.String) variable);
        }
        else if (161 == variableId) {
            // ID 161 reaches setVideoTitle, the only setter here that passes no ID to
            // notifyPropertyChanged.
            setVideoTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock keeps a bit set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoUrl = this.videoUrl;

        // 0x50 is the video URL bit 0x10 plus the full-rebind bit 0x40; a null URL is still passed
        // to the adapter.
        if ((dirtyFlags & 0x50L) != 0) {

            TextBindingAdapters.loadVideoThumbnail(this.thumbnailView, videoUrl);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.thumbnailView.setOnClickListener(mPlayCallback);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg) {
        // localize variables for thread safety

        java.lang.String imageUrl = this.imageUrl;
        java.lang.Integer sliderPosition = this.sliderPosition;
        PdpImageSliderCallback pdpMediaHelper = this.pdpMediaHelper;
                // pdpMediaHelper != null
                boolean pdpMediaHelperJavaLangObjectNull = false;
        PdpImageSliderModel sliderModel = this.sliderModel;
        

        // Without a helper the tap is dropped; otherwise the position, URL and model are passed as
        // read and may be null.
        pdpMediaHelperJavaLangObjectNull = (pdpMediaHelper) != (null);
        if (pdpMediaHelperJavaLangObjectNull) {




            pdpMediaHelper.onSliderImageClick(sliderPosition, imageUrl, sliderModel);
        }
    }
    
    /**
     * Returns {@code true} if any field in this object has a new value that needs to be applied to
     * the views or any other callbacks.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
          // Overwrites the all-ones initial value with only 0x40, which both masks in
          // executeBindings include.
          mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

}
