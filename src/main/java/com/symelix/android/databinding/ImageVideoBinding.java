/*
 * Binds a video section item of the collection landing page. From a CollectionLandingViewModel and
 * a position, it fills the title and duration text and shows or hides the inner container
 * according to the item's flag. A click on the player container passes the item's video URL to the
 * view model. Setters mark dirty bits (1 for position, 2 for view model), invalidateAll marks 4,
 * and executeBindings reads these bits to choose which views to update.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel;

public class ImageVideoBinding extends VideoItemBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Places the two separators and the cover image at slots 5 to 7 of the eight-slot array.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.top_separator, 5);
        viewIds.put(R.id.img_video_cover, 6);
        viewIds.put(R.id.bottom_separator, 7);
    }

    private final LinearLayout container;
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public ImageVideoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private ImageVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[7]
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[3]
                , (View) bindings[5]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[0]
                );
        this.playerContainer.setTag(null);
        // Held locally so that executeBindings can toggle its visibility.
        this.container = (LinearLayout) bindings[2];
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        this.controlsLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is passed, but handleClick does not read it.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setPosition(Integer position) {
        this.mPosition = position;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CollectionLandingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = null;
        String duration = null;
        int position = 0;
        Boolean itemFlag = null;
        CollectionLandingViewModel viewModel = this.mViewModel;
        boolean flag = false;
        // Mask 7 covers every pending bit, so any change re-reads all three values for the current
        // position. A null position unboxes to 0, and a null view model leaves both texts null and
        // the flag false.
        if ((dirtyFlags & 7L) != 0) {
            position = safeUnbox(this.mPosition);
            if (viewModel != null) {
                title = viewModel.getItemLabel(position);
                itemFlag = viewModel.getItemFlag(position);
                duration = viewModel.getVideoSection(position);
            }

            // safeUnbox turns a null flag into false, which hides the container.
            flag = safeUnbox(itemFlag);
            if ((dirtyFlags & 7) != 0) {
                if (flag) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        }
        // For example, if getItemFlag(2) returns true the result is VISIBLE; false or null gives
        // GONE, which removes the container from the layout.
        int visibility = 0;
        if ((dirtyFlags & 7L) != 0) {
            if (flag) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
        }
        // Only a full invalidation attaches the click listener, and the listener is the same
        // object every time.
        if ((dirtyFlags & 4L) != 0) {
            this.playerContainer.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 7L) != 0) {
            // A null title or duration clears the matching text view.
            this.container.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.durationText, duration);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Position and view model are read when the click happens, so the URL belongs to the most
        // recently bound position; with no view model the click is ignored.
        Integer position = this.mPosition;
        CollectionLandingViewModel viewModel = this.mViewModel;
        if ((viewModel != null) ? true : false) {
            viewModel.onSectionItemClick(viewModel.getVideoUrl(position));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier pending bits are replaced; that does no
            // harm because bit 4 alone already passes every mask in executeBindings.
            dirtyFlags = 4;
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
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (119 == variableId) {
            setPosition((Integer) object);
        } else if (163 == variableId) {
            setViewModel((CollectionLandingViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
