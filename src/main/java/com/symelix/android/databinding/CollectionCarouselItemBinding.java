/*
 * Binds one carousel entry. A CollectionCarouselListModel supplies the image URL and the name
 * shown in the image and text views, and a tap on the image goes to a CollectionsListener. Each
 * setter stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes the flags, zeroes them under the lock and re-applies only the views whose bits were set.
 * handleClick reads the selected index, model and handler when the tap happens, so they can change
 * after binding without a rebind.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class CollectionCarouselItemBinding extends com.symelix.android.databinding.CollectionCarouselBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private final android.widget.TextView textView;
    private final android.view.View.OnClickListener clickCallback;

    /**
     * Starts with every bit set, so the binding counts as pending; the constructor's invalidateAll
     * then narrows this to the all bit, 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Only card_view is found by id, at slot 3. The root, image and text take slots 0, 1 and
        // 2, which is why mapBindings is asked for 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 3);
    }

    public CollectionCarouselItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CollectionCarouselItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
        );
        // Drops the tags mapBindings matched these views on; from here on the views are reached
        // through the fields.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.textView = (android.widget.TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        // A single callback with source id 1 is used, and handleClick ignores the id because only
        // the image is wired to it.
        clickCallback = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (90 == variableId) {
            setCollectionModel((com.symelix.android.mvvm.home.models.CollectionCarouselListModel) variable);
        }
        else if (42 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (119 == variableId) {
            setSelectedIndex((java.lang.Integer) variable);
        }
        else if (84 == variableId) {
            setClickHandler((com.symelix.android.mvvm.home.view.CollectionsListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollectionModel(com.symelix.android.mvvm.home.models.CollectionCarouselListModel CollectionModel) {
        this.collectionModel = CollectionModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setPosition(java.lang.Integer Position) {
        // The value is only stored: no dirty bit is set, no rebind is requested and
        // executeBindings never reads it, so changing the position alone updates nothing on
        // screen.
        this.position = Position;
    }
    @Override
    public void setSelectedIndex(java.lang.Integer SelectedIndex) {
        this.selectedIndex = SelectedIndex;
        synchronized(this) {
            // Bit 0x4 is tested by no mask in executeBindings, so this rebind redraws nothing;
            // handleClick still picks up the new index on the next tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(com.symelix.android.mvvm.home.view.CollectionsListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.home.models.CollectionCarouselListModel collectionModel = this.collectionModel;
        java.lang.String collectionModelName = null;
        java.lang.String collectionModelImageUrl = null;

        // 0x11 covers the model bit and the all bit. After setCollectionModel the flags are 0x1,
        // 0x1 & 0x11 is nonzero, and both views are refreshed; with a null model both views
        // receive null.
        if (((dirtyFlags & 0x11L) != 0)) {



                if (collectionModel != null) {
                    collectionModelName = collectionModel.getName();
                    collectionModelImageUrl = collectionModel.getImage();
                }
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.loadImage(this.imageView, collectionModelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, collectionModelName);
        }
        // The listener is attached only on a full invalidation, because the callback object never
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imageView.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View view) {
        java.lang.Integer selectedIndex = this.selectedIndex;
        boolean clickHandlerJavaLangObjectNull = false;
        com.symelix.android.mvvm.home.models.CollectionCarouselListModel collectionModel = this.collectionModel;
        com.symelix.android.mvvm.home.view.CollectionsListener clickHandler = this.clickHandler;


        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // With no handler set, the tap is dropped silently.
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.onCollectionCarouselClick(selectedIndex, collectionModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): collectionModel
        flag 2 (0x4L): selectedIndex
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): all
    flag mapping end*/
}
