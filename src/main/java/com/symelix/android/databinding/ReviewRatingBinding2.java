/*
 * Binds a reviews and ratings section to four variables: a WriteReviewListener, a
 * ReviewConfigModel, a ReviewImageAdapter and a CustomerReviewsViewModel. The constructor maps 19
 * slots, hands most views to the ReviewsRatingsBinding4 superclass and creates two click callbacks
 * that route back to handleClick. executeBindings applies the config model texts and the image
 * adapter, and attaches the click listeners on a full invalidation. The listener and view model
 * are read when a click happens, not during binding.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.reviewsratings.adapter.ReviewImageAdapter;
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewConfigModel;
import com.symelix.android.mvvm.reviewsratings.view.WriteReviewListener;
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class ReviewRatingBinding2 extends ReviewsRatingsBinding4 implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 7 to 18 are filled by id and slots 0 to 6 come from binding tags. The constructor
     * reads all 19.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    /**
     * Click listeners built once in the constructor. Their ids, 1 and 2, select the case in
     * handleClick.
     */
    private final View.OnClickListener firstClickListener;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener secondClickListener;
    // bit 0: view, bit 1: config model, bit 2: adapter, bit 3: view model, bit 4: invalidate all
    private long dirtyFlags = -1L;

    static {
        viewIdsMap.put(R.id.customer_review, 7);
        viewIdsMap.put(R.id.tvBased, 8);
        viewIdsMap.put(R.id.tvAvgRating, 9);
        viewIdsMap.put(R.id.tvReceive, 10);
        viewIdsMap.put(R.id.grpTag, 11);
        viewIdsMap.put(R.id.customer_reviews_rv, 12);
        viewIdsMap.put(R.id.grpImages, 13);
        viewIdsMap.put(R.id.grpReview, 14);
        viewIdsMap.put(R.id.vStart, 15);
        viewIdsMap.put(R.id.tvReview, 16);
        viewIdsMap.put(R.id.vEnd, 17);
        viewIdsMap.put(R.id.rvReview, 18);
    }

    public ReviewRatingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIdsMap));
    }

    private ReviewRatingBinding2(DataBindingComponent bindingComponent, View root, Object[] ignoredObjects) {
        // Each cast assumes the view in that slot has that type, and a mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0,
                (AppCompatTextView) ignoredObjects[7],
                (RecyclerView) ignoredObjects[12],
                (Group) ignoredObjects[13],
                (Group) ignoredObjects[14],
                (Group) ignoredObjects[11],
                (RecyclerView) ignoredObjects[18],
                (RecyclerView) ignoredObjects[5],
                (AppCompatTextView) ignoredObjects[9],
                (AppCompatTextView) ignoredObjects[8],
                (AppCompatTextView) ignoredObjects[2],
                (AppCompatTextView) ignoredObjects[4],
                (AppCompatTextView) ignoredObjects[6],
                (AppCompatTextView) ignoredObjects[10],
                (AppCompatTextView) ignoredObjects[16],
                (AppCompatTextView) ignoredObjects[3],
                (AppCompatTextView) ignoredObjects[1],
                (View) ignoredObjects[17],
                (View) ignoredObjects[15]);
        // Only the tagged views have their tags cleared. Calling setTag on a missing one would
        // throw a NullPointerException.
        this.rootLayout = (ConstraintLayout) ignoredObjects[0];
        this.rootLayout.setTag(null);
        this.recyclerView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView9.setTag(null);
        this.textView10.setTag(null);
        setRootTag(root);
        // ClickCallback 1 is later attached to textView10 and ClickCallback 2 to textView6. These
        // ids must stay in step with the switch cases in handleClick.
        this.firstClickListener = new ClickCallback(this, 0x1);

        this.secondClickListener = new ClickCallback(this, 0x2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object field, int fieldId) {
        return false;
    }

    @Override
    public void setView(WriteReviewListener View) {
        this.mView = View;
        synchronized (this) {
            // No mask in executeBindings tests bit 0x1, so this setter only triggers a pass. The
            // new listener takes effect at the next click.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setConfigModel(ReviewConfigModel ConfigModel) {
        this.mConfigModel = ConfigModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }


    @Override
    public void setViewModel(CustomerReviewsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 likewise matches no mask in executeBindings. handleClick reads mViewModel
            // when a click arrives.
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }


    /**
     * Notifies id 1, the same id that setVariable maps to this setter. Bit 0x4 falls in the 0x14
     * mask that reattaches the image adapter.
     */
    public void setAdapter(ReviewImageAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String configModelGetSubTitle = null;
        ReviewConfigModel configModel = this.mConfigModel;
        String modelData = null;
        String configModelGetSub_content = null;
        ReviewImageAdapter adapter = this.mAdapter;
        // 0x12 is the config model bit or the invalidate bit. Example: after setConfigModel alone
        // the bits are 0x2, so 0x2 & 0x12 = 0x2 reads and sets the three texts, while 0x2 & 0x14 =
        // 0 leaves the adapter alone. A null config model sets all three texts to null.
        if ((dirtyFlags & 0x12L) != 0) {
            if (configModel != null) {
                modelData = configModel.getReviewImageTitle();
                configModelGetSub_content = configModel.getSubContent();
                configModelGetSubTitle = configModel.getSubTitle();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.recyclerView3, adapter);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.textView4, configModelGetSubTitle);
            TextViewBindingAdapter.setText(this.textView5, modelData);
            TextViewBindingAdapter.setText(this.textView9, configModelGetSub_content);
        }
        // Listeners are attached only when bit 0x10 is set, which invalidateAll does in the
        // constructor. Later setter calls never reattach them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.textView6.setOnClickListener(this.secondClickListener);
            this.textView10.setOnClickListener(this.firstClickListener);
        }
    }

    @Override
    public final void handleClick(int viewUiId, View view) {
        switch (viewUiId) {
            case 1: {
                WriteReviewListener view_ = this.mView;
                CustomerReviewsViewModel viewmodel = this.mViewModel;
                boolean viewViewModel = (view_ != null) ? true : false;
                boolean viewViewModelNull = (viewmodel != null) ? true : false;
                if (viewViewModel) {
                    if (viewViewModelNull) {
                        view_.onReviewWritten(viewmodel.getWriteReviewsContent());
                    }
                }
                break;
            }
            case 2: {
                CustomerReviewsViewModel viewmodel = this.mViewModel;
                boolean viewmodelNull = (viewmodel != null) ? true : false;
                if (viewmodelNull) {
                    viewmodel.onClickReadMore();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 is enough, because every mask in executeBindings includes that bit.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 84, 132, 1 and 163 match the ids the setters notify. Any other id returns false.
        boolean variableSet = true;
        if (84 == variableId) {
            setView((WriteReviewListener) variable);
        } else if (132 == variableId) {
            setConfigModel((ReviewConfigModel) variable);
        } else if (1 == variableId) {
            setAdapter((ReviewImageAdapter) variable);
        } else if (163 == variableId) {
            setViewModel((CustomerReviewsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
