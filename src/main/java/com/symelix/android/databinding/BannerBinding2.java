/*
 * Binds a single-image banner layout. The three setters store a listener, a model and a position,
 * mark dirty bits and schedule a rebind. executeBindings later reads the model's image URL into
 * the ImageView through loadImageUrl. The click listener is attached on the first pass, and each
 * click goes to handleClick, which uses the listener, position and model current at click time.
 * mDirtyFlags, guarded by synchronized(this), is the state the setters and the binding pass share.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public class BannerBinding2 extends BannerBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ImageView bannerImage;
    // listeners
    private final View.OnClickListener clickListener;

    public BannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array. Slot 0 is the root view itself, which is the
        // ImageView, so no other view is mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bannerImage = (ImageView) bindings[0];
        this.bannerImage.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        // The field initializer's all-ones value is replaced here by the single 0x8 bit. That bit
        // falls inside both 0x8 and 0xa, so the first pass attaches the listener and loads the
        // image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs: every mask in executeBindings includes 0x8, so that one
        // bit is enough to force a full pass.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each known id casts the object to its setter's type, so a value of the wrong type fails
        // with ClassCastException. Unknown ids make the method return false.
        if (84 == variableId) {
            setBannerAdapter((com.symelix.android.mvvm.home.view.BannerListener) variable);
        }
        else if (5 == variableId) {
            setBannerModel((com.symelix.android.mvvm.home.models.BannerModel) variable);
        }
        else if (165 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBannerAdapter(com.symelix.android.mvvm.home.view.BannerListener handler) {
        this.bannerAdapter = handler;
        synchronized(this) {
            // ORing keeps earlier pending bits queued until executeBindings clears them all at
            // once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        // This schedules a pass rather than binding now, so several setter calls before the next
        // pass fold into one executeBindings run.
        super.requestRebind();
    }
    @Override
    public void setBannerModel(com.symelix.android.mvvm.home.models.BannerModel bannerModel) {
        this.bannerModel = bannerModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside the model object reach the view only
        // when a setter is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter called during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.home.models.BannerModel bannerModel = this.bannerModel;
        java.lang.String bannerModelImageUrl = null;

        // 0xa is bannerModel (0x2) or the invalidate bit (0x8). For example, setPosition alone
        // gives flags 0x4, which skips both the URL read and the image load, since position is
        // used only on click.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null model leaves the URL null, and that null is still handed to loadImageUrl
                // below.
                if (bannerModel != null) {
                    // read bannerModel.getImageUrl()
                    bannerModelImageUrl = bannerModel.getImageUrl();
                }
        }
        // Only invalidateAll sets 0x8, so the listener is attached on the first pass and after
        // later full invalidations.
        if ((dirtyFlags & 0x8L) != 0) {

            this.bannerImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.loadImageUrl(this.bannerImage, bannerModelImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void handleClick(int variableId, android.view.View localBindingField) {
        // Fields are read at click time, so a click after setBannerModel but before the next
        // rebind already sees the new model.
        com.symelix.android.mvvm.home.view.BannerListener handler = this.bannerAdapter;
        java.lang.Integer position = this.position;
        com.symelix.android.mvvm.home.models.BannerModel bannerModel = this.bannerModel;


        // Without a listener the click is dropped. Position and model are forwarded as they are
        // and may be null.
        boolean handleNotNull = (handler != null);
        if (handleNotNull) {
            handler.onBannerClick(position, bannerModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): bannerModel
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
}
