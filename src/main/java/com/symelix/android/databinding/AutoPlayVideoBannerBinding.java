/*
 * Binds a banner row holding a video view, a progress bar, an arrow view and a clickable content
 * layout. The three setters store the model, index and listener, each raising its own dirty bit
 * and asking for a rebind. executeBindings only acts on bit 0x8, which invalidateAll sets, and its
 * only action is attaching the click listener. The stored values are read when a click arrives:
 * handleClick passes the index and model to the listener. mDirtyFlags is read and written under
 * the object's lock, since setters and binding passes can run at different times.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.home.models.AutoPlayVideoWidgetModel;
import com.symelix.android.mvvm.home.view.AutoPlayVideoViewHolder;

public class AutoPlayVideoBannerBinding extends AutoPlayVideoBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 5 of the bindings array. Slots 0 and 1, the root
     * ConstraintLayout and the LinearLayout, are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.banner_lyt, 2);
        sViewsWithIds.put(ViewIds.auto_play_banner_video_view, 3);
        sViewsWithIds.put(ViewIds.video_progress_bar, 4);
        sViewsWithIds.put(ViewIds.circle_arrow, 5);
    }

    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener mCallback;
    // bit set of bindings that still need to be executed
    private long mDirtyFlags;

    public AutoPlayVideoBannerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array that the private constructor then casts into the
        // typed view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AutoPlayVideoBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this layout registers no observable local fields, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (VideoView) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (View) bindings[5]
                , (LinearLayout) bindings[1]
                , (ProgressBar) bindings[4]
        );
        // Setting -1 marks every bit dirty, but invalidateAll at the end of the constructor
        // replaces it with just 0x8.
        mDirtyFlags = -1L;
        contentLayout.setTag(null);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        // The listener is built with this object as its handler and id 1. handleClick ignores the
        // id because this layout has only one callback.
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Raises bit 0x4 and notifies id 84, the same id setVariable routes here. No mask in
     * executeBindings uses 0x4, so the listener only takes effect on the next click.
     */
    @Override
    public void setListener(AutoPlayVideoViewHolder.AutoPlayVideoListener Listener) {
        mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setAutoPlayModel(AutoPlayVideoWidgetModel autoPlayModel) {
        mAutoPlayModel = autoPlayModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void setIndex(Integer index) {
        mIndex = index;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    /**
     * The bits are copied and cleared in one locked step. A setter running during this pass sets
     * its bit again, so that change is handled on the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.contentLayout.setOnClickListener(mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any leftover bit, including the 0x1, 0x2 and 0x4 set by the setters, reports pending
        // work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (90 == variableId) {
            setAutoPlayModel((AutoPlayVideoWidgetModel) variable);
        } else if (119 == variableId) {
            setIndex((Integer) variable);
        } else if (84 == variableId) {
            setListener((AutoPlayVideoViewHolder.AutoPlayVideoListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int callbackId, View source) {
        AutoPlayVideoWidgetModel model = mAutoPlayModel;
        Integer position = mIndex;
        AutoPlayVideoViewHolder.AutoPlayVideoListener fragment = mListener;

        // Without a listener the click is dropped. Position and model may be null and are passed
        // on unchanged.
        boolean modelBoolean = (fragment != null);
        if (modelBoolean) {
            fragment.onVideoSelected(position, model);
        }
    }
}
