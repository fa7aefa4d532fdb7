/*
 * Binds one category-grid row. A model supplies the title and button text, an adapter fills the
 * nested list, and a click on the link text is forwarded to a listener with the row's title and
 * position. Each setter stores its value in an inherited field, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and touches
 * only the views whose bits are set. Title, position and listener are read only when a click
 * arrives, so changing only those redraws nothing.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.home.models.CategoriesGridModel;
import com.symelix.android.mvvm.home.view.CategoriesGridListener;
import com.symelix.android.mvvm.home.view.adapter.CategoriesGridAdapter;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

public class CategoriesGridItemBinding extends HomeCategoriesGridBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final ConstraintLayout rootLayout;
    private final TextView linkTextView;
    private final View.OnClickListener clickListener;
    /**
     * Bit map: 1 title, 4 position, 8 model, 16 listener, 32 adapter, 64 the full refresh set by
     * invalidateAll. A zero value means nothing is pending.
     */
    private long mDirtyFlags;

    public CategoriesGridItemBinding(DataBindingComponent bindingComponent, View root) {
        // The four slots hold, in order, the root layout, the title text, the nested RecyclerView
        // and the link text. With no id table, every view is found through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private CategoriesGridItemBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linkTextView = (TextView) bindings[3];
        this.linkTextView.setTag(null);
        this.categoriesRecyclerView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Source id 1 is the only click source, and handleClick does not check it.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each branch casts to the setter's type, so a value of the wrong class throws
        // ClassCastException. An unknown id returns false instead.
        if (38 == variableId) {
            setTitle((String) variable);
        } else if (20 == variableId) {
            setCurrentIndex((Integer) variable);
        } else if (165 == variableId) {
            setPosition((Integer) variable);
        } else if (41 == variableId) {
            setCategoriesGridModel((CategoriesGridModel) variable);
        } else if (84 == variableId) {
            setCategoriesViewModel((CategoriesGridListener) variable);
        } else if (1 == variableId) {
            setCategoriesAdapter((CategoriesGridAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    public void setCurrentIndex(Integer CurrentIndex) {
        // Only stores the value: unlike the other setters, it sets no dirty bit and requests no
        // rebind.
        this.mStartIndex = CurrentIndex;
    }

    @Override
    public void setPosition(Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public void setCategoriesGridModel(CategoriesGridModel CategoriesGridModel) {
        this.mCategoriesGridModel = CategoriesGridModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setCategoriesViewModel(CategoriesGridListener CategoriesViewModel) {
        this.mCategoriesViewModel = CategoriesViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setCategoriesAdapter(CategoriesGridAdapter CategoriesAdapter) {
        this.mCategoriesAdapter = CategoriesAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        CategoriesGridModel categoriesGridModel = this.mCategoriesGridModel;
        CategoriesGridAdapter categoriesAdapter = this.mCategoriesAdapter;
        // Bit 8 (model) or bit 64 (full refresh) selects the text update. For example,
        // setCategoriesGridModel alone gives dirtyFlags 8: 0b01001000 & 8 = 8 updates both texts,
        // while 0b01100000 & 8 = 0 leaves the adapter as it is.
        long categoriesGridModelDirtyFlags = 0b01001000 & dirtyFlags;
        String categoriesViewModelCategoryList = null;
        String categoriesAdapterTitle = null;
        if (categoriesGridModelDirtyFlags != 0) {

            // A null model leaves both strings null, which clears the title and link text rather
            // than keeping the old values.
            if (categoriesGridModel != null) {
                categoriesViewModelCategoryList = categoriesGridModel.getTitle();
                categoriesAdapterTitle = categoriesGridModel.getButtonText();
            }
        }
        long categoriesAdapterDirtyFlags = 0b01100000 & dirtyFlags;

        if (categoriesGridModelDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkTextView, categoriesAdapterTitle);
            // The link text is set first by the library text adapter and then passed, with the
            // same button text, to the project's own text adapter.
            TextBindingAdapters.setTextValue(this.linkTextView, categoriesAdapterTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, categoriesViewModelCategoryList);
        }
        // The callback object is fixed for the life of the binding, so it is attached only on a
        // full refresh. The constructor's invalidateAll makes that happen at least once.
        if ((dirtyFlags & 0b01000000) != 0) {
            this.linkTextView.setOnClickListener(this.clickListener);
        }
        if (categoriesAdapterDirtyFlags != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.categoriesRecyclerView, categoriesAdapter);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any pending bits collapse into the single
            // full-refresh bit, which every branch of executeBindings tests.
            this.mDirtyFlags = 0b00000000000000000000000001000000;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Fields are read at click time, so the latest title, position and listener are used even
        // if no rebind has run since they were set.
        String title = this.mTitle;
        CategoriesGridListener categoriesViewModel = this.mCategoriesViewModel;
        Integer position = this.mPosition;
        CategoriesGridModel categoriesGridModel = this.mCategoriesGridModel;
        // Nothing happens unless both the listener and the model are set. A null position is
        // unboxed to 0 by safeUnbox.
        if (categoriesViewModel != null && categoriesGridModel != null) {
            String heading = categoriesGridModel.getTitle();
            categoriesViewModel.onCategoriesGridClick(safeUnbox(position), heading, categoriesGridModel, title);
        }
    }
}
