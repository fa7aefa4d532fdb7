/*
 * Binds the product customize bottom sheet and turns clicks on four of its views into calls on an
 * offer callback. It holds two variables, the customize data model and the callback. A setter
 * stores its variable, sets a dirty bit and requests a rebind. executeBindings attaches the four
 * shared click listeners only when the full-rebind bit 0x4 is set. Each listener carries a source
 * id, and handleClick reads the current variables when the click happens, so later setter calls
 * take effect without attaching the listeners again.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.PDCustomizeDataModel;

public class PdCustomizeBinding extends PDCustomizeBottomSheetBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the view's slot in the bindings array; slots 0 to 4 are not in this table,
        // yet the constructor reads them, so the size 22 covers slots 0 to 21.
        sViewsWithIds.put(com.symelix.android.ViewIds.lyt_customize_section, 5);
        sViewsWithIds.put(com.symelix.android.ViewIds.lyt_similar_item_cta, 6);
        sViewsWithIds.put(com.symelix.android.ViewIds.icon_similar_items, 7);
        sViewsWithIds.put(com.symelix.android.ViewIds.tv_see_similar_text, 8);
        sViewsWithIds.put(com.symelix.android.ViewIds.lyt_similar, 9);
        sViewsWithIds.put(com.symelix.android.ViewIds.lyt_certificate1, 10);
        sViewsWithIds.put(com.symelix.android.ViewIds.tv_name, 11);
        sViewsWithIds.put(com.symelix.android.ViewIds.iv_show_similar, 12);
        sViewsWithIds.put(com.symelix.android.ViewIds.tv_see_similar, 13);
        sViewsWithIds.put(com.symelix.android.ViewIds.tv_product_customize_details, 14);
        sViewsWithIds.put(com.symelix.android.ViewIds.rv_customize_details, 15);
        sViewsWithIds.put(com.symelix.android.ViewIds.lyt_customize_btn_setting, 16);
        sViewsWithIds.put(com.symelix.android.ViewIds.tv_select_size_header, 17);
        sViewsWithIds.put(com.symelix.android.ViewIds.lyt_size_section, 18);
        sViewsWithIds.put(com.symelix.android.ViewIds.tv_produt_name_with_varient, 19);
        sViewsWithIds.put(com.symelix.android.ViewIds.iv_down_arrow_customize, 20);
        sViewsWithIds.put(com.symelix.android.ViewIds.tv_size_guide, 21);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * detailsLayout comes from slot 3 and is held only in this class; it receives the listener
     * built with source id 3.
     */
    private final android.widget.RelativeLayout detailsLayout;
    // listeners
    private final View.OnClickListener mCustomizeClickListener;
    /**
     * Each listener is built once in the constructor and kept for the binding's whole life, so
     * attaching it again on a full rebind allocates nothing.
     */
    private final View.OnClickListener mSimilarClickListener;
    private final View.OnClickListener mSizeClickListener;
    private final View.OnClickListener mCloseClickListener;

    public PdCustomizeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PdCustomizeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            );
        // Clears the tags that mapBindings used to find these views, so after setRootTag the root
        // is the only view here tagged with this binding.
        this.layoutFooter.setTag(null);
        this.layoutPrice.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailsLayout = (android.widget.RelativeLayout) bindings[3];
        this.detailsLayout.setTag(null);
        this.tvTitle.setTag(null);

        setRootTag(root);
        // listeners
        mCustomizeClickListener = new com.symelix.android.generated.callback.ClickCallback(this, 4);
        mSimilarClickListener = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        mSizeClickListener = new com.symelix.android.generated.callback.ClickCallback(this, 3);
        mCloseClickListener = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        // Runs after the four listeners are assigned, because the full rebind it requests attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; 0x1 and 0x2 mark customizeData and pdViewHolder.
                // Assigning drops those two bits, and executeBindings tests only 0x4.
                mDirtyFlags = 0x4L;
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
        // Id 90 is customizeData and 84 the view holder, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false to show the variable is not part of
        // this layout.
        if (90 == variableId) {
            setCustomizeData((PDCustomizeDataModel) variable);
        }
        else if (84 == variableId) {
            setViewHolder((com.symelix.android.mvvm.newpd.view.viewholder.PdpOfferCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomizeData(PDCustomizeDataModel CustomizeData) {
        this.customizeData = CustomizeData;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so this rebind attaches no listeners;
            // the new model reaches handleClick on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setViewHolder(com.symelix.android.mvvm.newpd.view.viewholder.PdpOfferCallback pdViewHolder) {
        this.pdViewHolder = pdViewHolder;
        synchronized(this) {
            // Bit 0x2 likewise leads to a rebind that changes no view; handleClick reads the new
            // holder directly.
            mDirtyFlags |= 0x2L;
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
        // The flags are copied and cleared under the lock, so a setter that runs during the rebind
        // sets its bit again and asks for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation. The setters need not re-attach them,
        // because handleClick reads PdCustomizeBinding.this.pdViewHolder and PdCustomizeBinding.this.customizeData at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            // Worked case: on the first bind mDirtyFlags is 0x4, so 0x4 & 0x4 is nonzero and all
            // four listeners attach; a later setCustomizeData alone leaves 0x1, and 0x1 & 0x4 = 0
            // skips this block.
            this.layoutFooter.setOnClickListener(mCloseClickListener);
            this.layoutPrice.setOnClickListener(mCustomizeClickListener);
            this.detailsLayout.setOnClickListener(mSizeClickListener);
            this.tvTitle.setOnClickListener(mSimilarClickListener);
        }
    }
    // click callbacks, keyed by the source id given to each listener
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // A source id outside 1 to 4 matches no case and the click does nothing.
        switch(sourceId) {
            case 1: {
                // Reads the field once into a local, so the null check and the call use the same
                // reference even if a setter runs in between.
                com.symelix.android.mvvm.newpd.view.viewholder.PdpOfferCallback pdViewHolder = PdCustomizeBinding.this.pdViewHolder;
                boolean pdViewHolderJavaLangObjectNull = false;
                // A null holder, as before setViewHolder is first called, turns the click into a
                // no-op instead of throwing.
                pdViewHolderJavaLangObjectNull = (pdViewHolder) != (null);
                if (pdViewHolderJavaLangObjectNull) {
                    pdViewHolder.onOfferClose();
                }
                break;
            }
            case 2: {
                com.symelix.android.mvvm.newpd.view.viewholder.PdpOfferCallback pdViewHolder = PdCustomizeBinding.this.pdViewHolder;
                boolean pdViewHolderJavaLangObjectNull = false;
                pdViewHolderJavaLangObjectNull = (pdViewHolder) != (null);
                if (pdViewHolderJavaLangObjectNull) {
                    pdViewHolder.onOfferClose();
                }
                break;
            }
            case 3: {
                com.symelix.android.mvvm.newpd.view.viewholder.PdpOfferCallback pdViewHolder = PdCustomizeBinding.this.pdViewHolder;
                boolean pdViewHolderJavaLangObjectNull = false;
                pdViewHolderJavaLangObjectNull = (pdViewHolder) != (null);
                if (pdViewHolderJavaLangObjectNull) {
                    pdViewHolder.onOfferClose();
                }
                break;
            }
            // Source 4 belongs to layoutPrice (the size guide). The call happens only when both the
            // view holder and customizeData are set, and it passes the row's gender and product type.
            case 4: {
                com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.PDCustomizeDataModel customizeData = PdCustomizeBinding.this.customizeData;
                boolean pdViewHolderJavaLangObjectNull = false;
                com.symelix.android.mvvm.newpd.view.viewholder.PdpOfferCallback pdViewHolder = PdCustomizeBinding.this.pdViewHolder;
                boolean pdViewHolderJavaLangObjectNullCustomizeDataJavaLangObjectNull = false;
                pdViewHolderJavaLangObjectNull = (pdViewHolder) != (null);
                // Worked case: with the holder set but customizeData null, true && false gives
                // false, so nothing is called and getGender is never reached on a null model.
                pdViewHolderJavaLangObjectNullCustomizeDataJavaLangObjectNull = (pdViewHolderJavaLangObjectNull) && ((customizeData) != (null));
                if (pdViewHolderJavaLangObjectNullCustomizeDataJavaLangObjectNull) {
                    // The gender and product type are read when the click happens, so they come
                    // from whichever model the last setCustomizeData stored.
                    pdViewHolder.onOfferSelected(customizeData.getGender(), customizeData.getProductType());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
