/*
 * Binds a scroll-view layout and one included child layout to a ThankYouViewModel that exposes 22
 * LiveData values, plus two adapters. Setters and LiveData observers only OR bits into the shared
 * dirtyFlags mask and ask for a rebind. executeBindings later snapshots and clears the mask,
 * re-reads only the LiveData the set bits name, re-registers observers and pushes text, visibility
 * and adapters into the views. It then runs the child binding. Taps reach handleClick through five
 * ClickCallback listeners, each carrying its own source id, and are forwarded to view model
 * navigation methods.
 */
package com.symelix.android.databinding;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.symelix.android.mvvm.thankyou.main.view.adapter.RatingAdapter;
import com.symelix.android.mvvm.thankyou.main.view.adapter.ThankYouPagerAdapter;
import com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;
import com.symelix.android.mvvm.util.view.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ClickCallback.ClickHandler so that each ClickCallback built in the constructor can
 * call back into handleClick with the source id it was created with.
 */
public class ThankYouMainBinding6 extends ThankYouMainBinding5 implements ClickCallback.ClickHandler {

    /**
     * Describes the included layout: which slot hosts the include and which bindings slot receives
     * the child binding object. The constructor reads that slot back as feedbackQuestionBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings slots for views that carry an id but no bound expression. Those
     * views are handed to the superclass but never updated here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Five click listeners, all wrapping this binding with distinct source ids 1 to 5. They are
     * final and created once in the constructor, so the same instances are reattached on every
     * full rebind.
     */
    private final View.OnClickListener clickCallback2;
    private final View.OnClickListener clickCallback3;
    private final View.OnClickListener clickCallback1;
    private final View.OnClickListener clickCallback4;
    private final View.OnClickListener clickCallback5;
    // views
    @NonNull
    private final ScrollView scrollView;
    /**
     * Child binding for the included layout. This class forwards its lifecycle owner,
     * invalidation, pending-state checks and execution, so the child is driven entirely through
     * this parent.
     */
    @NonNull
    private final ThankYouBinding feedbackQuestionBinding;
    // bits 0-21: view model LiveData fields, 22: tabAdapter, 23: thankYouAdapter, 24: viewModel, 25: full rebind
    private long dirtyFlags = -1L;

    static {
        // 31 is the length of the bindings array that mapBindings fills. Every index cast in the
        // private constructor must stay below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The view in slot 11 holds the include. Its child binding is stored in slot 21, which is
        // why the private constructor casts bindings[21] to ThankYouBinding.
        sIncludes.setIncludes(11, new String[]{"thankyou_feedback_question_ui"}, new int[]{21}, new int[]{R.layout.thankyou_feedback_question_ui});
        sViewsWithIds = new SparseIntArray();
        // Slots 22 to 30 follow the bound slots 0 to 21. The constructor casts these same indices,
        // so an id and its slot must change together.
        sViewsWithIds.put(R.id.lyt_thank_you_page_content, 22);
        sViewsWithIds.put(R.id.checkout_cart_step5_transaction_result, 23);
        sViewsWithIds.put(R.id.checkout_cart_step5_thankyou_message_layout, 24);
        sViewsWithIds.put(R.id.pop_separator, 25);
        sViewsWithIds.put(R.id.pop_separator_below, 26);
        sViewsWithIds.put(R.id.thank_u_valuable_feeback, 27);
        sViewsWithIds.put(R.id.thank_u_serve_better_text, 28);
        sViewsWithIds.put(R.id.encircle_layout, 29);
        sViewsWithIds.put(R.id.thanku_page_share_layout, 30);
    }

    /**
     * mapBindings walks the view tree under root once and returns the 31-slot array. The private
     * constructor then unpacks that array into typed fields.
     */
    public ThankYouMainBinding6(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private ThankYouMainBinding6(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 22 passed to the superclass is the number of locally observed fields. It must exceed
        // the highest localFieldId used with updateLiveDataRegistration (21), or registering field
        // 21 would fall outside the observer table.
        super(bindingComponent, root, 22
                , (AppCompatButton) bindings[18]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (ImageView) bindings[8]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[24]
                , (TextView) bindings[23]
                , (LinearLayout) bindings[29]
                , (NonSwipeableViewPager) bindings[20]
                , (TabLayout) bindings[19]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[22]
                , (ImageView) bindings[10]
                , (View) bindings[25]
                , (View) bindings[26]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[28]
                , (TextView) bindings[27]
                , (LinearLayout) bindings[30]
                , (View) bindings[13]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        // Clearing the tags that mapBindings used to locate each bound view. Once the binding
        // holds direct references, those tags are no longer needed.
        this.actionButton.setTag(null);
        this.amountText.setTag(null);
        this.totalText.setTag(null);
        this.titleLabel.setTag(null);
        this.headerText.setTag(null);
        this.viewPager.setTag(null);
        this.titleText.setTag(null);
        this.closeImage.setTag(null);
        this.containerLayout.setTag(null);
        // Slot 0 is the root of the layout, kept as a field only so its tag can be cleared.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.feedbackQuestionBinding = (ThankYouBinding) bindings[21];
        // Registers the child as contained so the superclass treats it as part of this binding
        // when it schedules and tracks rebinds.
        setContainedBinding(this.feedbackQuestionBinding);
        this.valueText.setTag(null);
        this.discountText.setTag(null);
        this.footerText.setTag(null);
        this.dividerThree.setTag(null);
        this.lastLayout.setTag(null);
        this.innerLayout.setTag(null);
        this.noteText.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        this.subtitleText.setTag(null);
        this.summaryText.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        clickCallback2 = new ClickCallback(this, 2);
        // Ids 1 to 5 select the case in handleClick. Which view receives which listener is decided
        // in executeBindings, inside the full-rebind branch.
        clickCallback3 = new ClickCallback(this, 3);
        clickCallback1 = new ClickCallback(this, 1);
        clickCallback4 = new ClickCallback(this, 4);
        clickCallback5 = new ClickCallback(this, 5);
        // Sets bit 25. Because every read and write guard in executeBindings includes that bit,
        // the first pass evaluates every value and attaches every listener.
        invalidateAll();
    }

    /**
     * Local field 3 holds the getOrderIdText LiveData. Its change sets bit 3 (0x8), which makes
     * the next pass re-read it and set totalText.
     */
    private boolean onViewModelChange3(androidx.lifecycle.MutableLiveData<String> ViewModelChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Observer callbacks and setters update dirtyFlags while executeBindings reads and
                // clears it. Taking the same lock keeps each OR from being lost between the
                // snapshot and the reset.
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                // Returning true tells the superclass to schedule a rebind. Any fieldId other than
                // 0 falls through to false, and nothing is scheduled.
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 10 is getProgressVisible. It sets bit 10 (0x400), which drives actionButton
     * visibility.
     */
    private boolean onViewModelChange10(androidx.lifecycle.MutableLiveData<Boolean> ViewModelChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 19 is getTitleText. It sets bit 19 (0x80000), which drives the text of
     * innerLayout.
     */
    private boolean onViewModelChange19(androidx.lifecycle.MutableLiveData<String> ViewModelChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 4 is getRetryVisible. It sets bit 4 (0x10), which drives innerLayout visibility.
     */
    private boolean onViewModelChange4(androidx.lifecycle.MutableLiveData<Boolean> ViewModelChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 18 is getEmptyVisible. It sets bit 18 (0x40000), which drives noteText
     * visibility.
     */
    private boolean onViewModelChange18(androidx.lifecycle.MutableLiveData<Boolean> ViewModelChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 14 is getEncircleLoading. It sets bit 14 (0x4000), which drives viewPager
     * visibility.
     */
    private boolean onViewModelChange14(androidx.lifecycle.MutableLiveData<Boolean> ViewModelChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 12 is getKnowMoreText, a SpannableString. It sets bit 12 (0x1000), which drives
     * the text of priceText.
     */
    private boolean onViewModelChange12(androidx.lifecycle.MutableLiveData<SpannableString> ViewModelChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 15 is getContentVisible. It sets bit 15 (0x8000), which drives priceText
     * visibility.
     */
    private boolean onViewModelChange15(androidx.lifecycle.MutableLiveData<Boolean> ViewModelChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 9 is getEncircleLogo. It sets bit 9 (0x200), which drives what
     * TextBindingAdapters.setText applies to closeImage.
     */
    private boolean onViewModelChange9(androidx.lifecycle.MutableLiveData<String> ViewModelChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 11 is getEncircleRetry. It sets bit 11 (0x800), which drives closeImage
     * visibility.
     */
    private boolean onViewModelChange11(androidx.lifecycle.MutableLiveData<Boolean> ViewModelChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 6 is getRewardVisible. It sets bit 6 (0x40), which drives containerLayout
     * visibility.
     */
    private boolean onViewModelChange6(androidx.lifecycle.MutableLiveData<Boolean> ViewModelChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 20 is getEncircleVisible. It sets bit 20 (0x100000), which drives titleText
     * visibility.
     */
    private boolean onViewModelChange20(androidx.lifecycle.MutableLiveData<Boolean> ViewModelChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 7 is getPopButtonText. It sets bit 7 (0x80), which drives what
     * TextBindingAdapters.setText applies to valueText.
     */
    private boolean onViewModelChange7(androidx.lifecycle.MutableLiveData<String> ViewModelChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 16 is getPopText, a Spanned. It sets bit 16 (0x10000), which drives the text of
     * discountText.
     */
    private boolean onViewModelChange16(androidx.lifecycle.MutableLiveData<Spanned> ViewModelChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2 is getFeedbackVisible. It sets bit 2 (0x4), which drives footerText
     * visibility.
     */
    private boolean onViewModelChange2(androidx.lifecycle.MutableLiveData<Boolean> ViewModelChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 5 is getRewardAmount. It sets bit 5 (0x20), which drives the text of statusText.
     */
    private boolean onViewModelChange5(androidx.lifecycle.MutableLiveData<String> ViewModelChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1 is getRewardTitle. It sets bit 1 (0x2), which drives the text of subtitleText.
     */
    private boolean onViewModelChange1(androidx.lifecycle.MutableLiveData<String> ViewModelChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 21 is getRewardSubtitle. It sets bit 21 (0x200000), which drives the text of
     * summaryText.
     */
    private boolean onViewModelChange21(androidx.lifecycle.MutableLiveData<String> ViewModelChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0 is getBottomVisible. It sets bit 0 (0x1), which drives dividerThree
     * visibility.
     */
    private boolean onViewModelChange0(androidx.lifecycle.MutableLiveData<Boolean> ViewModelChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 17 is getFeedbackNoData. It sets bit 17 (0x20000), which drives headerText
     * visibility.
     */
    private boolean onViewModelChange17(androidx.lifecycle.MutableLiveData<Boolean> ViewModelChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 13 is getLoading. It sets bit 13 (0x2000), which drives lastLayout visibility.
     */
    private boolean onViewModelChange13(androidx.lifecycle.MutableLiveData<Boolean> ViewModelChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 8 is getRewardEmptyVisible. It sets bit 8 (0x100), which drives amountText
     * visibility.
     */
    private boolean onViewModelChange8(androidx.lifecycle.MutableLiveData<Boolean> ViewModelChange, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the pager adapter and sets bit 23 (0x800000). It then announces variable id 1, the id
     * setVariable maps here, and schedules a pass that reapplies the adapter to viewPager.
     */
    @Override
    public void setThankYouAdapter(@Nullable com.symelix.android.mvvm.thankyou.main.view.adapter.ThankYouPagerAdapter ThankYouAdapter) {
        this.thankYouAdapter = ThankYouAdapter;
        synchronized (this) {
            dirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Stores the rating adapter and sets bit 22 (0x400000). It then announces variable id 127 and
     * schedules a pass that hands the adapter to the child binding.
     */
    @Override
    public void setTabAdapter(@Nullable com.symelix.android.mvvm.thankyou.main.view.adapter.RatingAdapter TabAdapter) {
        this.tabAdapter = TabAdapter;
        synchronized (this) {
            dirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    /**
     * Stores the view model and sets bit 24 (0x1000000). That bit is part of every LiveData guard,
     * so the next pass re-reads and re-registers all 22 fields from the new instance.
     */
    @Override
    public void setViewModel(@Nullable com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under the lock. A change arriving mid-pass sets fresh bits and
        // schedules another pass instead of being wiped by the reset.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Variables are copied to locals once, so the whole pass works from one consistent set
        // even if a setter runs concurrently.
        RatingAdapter tabAdapter = this.tabAdapter;
        ThankYouPagerAdapter thankYouAdapter = this.thankYouAdapter;
        ThankYouViewModel viewModel = this.viewModel;
        // 0x2400000 is bit 25 (full rebind) plus bit 22 (tabAdapter). The child only receives the
        // adapter again when one of these is set.
        long tabAdapterDirtyFlags = dirtyFlags & 0x2400000L;
        // 0x2800000 is bit 25 plus bit 23 (thankYouAdapter). A view model change alone does not
        // reapply the pager adapter.
        long thankYouAdapterDirtyFlags = dirtyFlags & 0x2800000L;
        // These defaults stand for any value not re-read in this pass. They are never written to a
        // view in that case, because each write below uses the same mask as its read.
        boolean bottomDividerVisible = false;
        String dateTextValue = null;
        boolean rewardLayoutVisible = false;
        String subtitleTextValue = null;
        boolean titleLabelVisible = false;
        String statusTextValue = null;
        boolean firstLayoutVisible = false;
        String arrowImageUrl = null;
        boolean titleTextVisible = false;
        String closeImageUrl = null;
        boolean actionButtonVisible = false;
        boolean closeImageVisible = false;
        SpannableString totalTextValue = null;
        boolean lastLayoutVisible = false;
        boolean viewPagerVisible = false;
        boolean totalTextVisible = false;
        Spanned footerTextValue = null;
        boolean labelTextVisible = false;
        boolean amountTextVisible = false;
        String titleLabelTextValue = null;
        boolean tabLayoutVisible = false;
        String noteTextValue = null;
        // 0x33fffff covers bits 0 to 21 plus bits 24 and 25. A pass caused only by an adapter
        // setter (bits 22 or 23) skips every view model read.
        if ((dirtyFlags & 0x33fffffL) != 0) {
            // Each inner mask is 0x3000000 plus one field bit. For example, 0x3000001 is true for
            // a bit-0 LiveData change, a new view model or a full rebind, and false for all other
            // changes.
            if ((dirtyFlags & 0x3000001L) != 0) {
                LiveData<Boolean> viewModelBottomDividerVisible = viewModel != null ? viewModel.getBottomVisible() : null;
                // Moves the observer for local field 0 onto the LiveData just fetched, or drops it
                // when that is null. Later emissions then reach onViewModelChange0 and set bit 0.
                updateLiveDataRegistration(0, viewModelBottomDividerVisible);
                // safeUnbox turns a null Boolean into false. A missing view model or an unset
                // LiveData value therefore reaches setVisible as false.
                bottomDividerVisible = ViewDataBinding.safeUnbox(viewModelBottomDividerVisible != null ? viewModelBottomDividerVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x3000002L) != 0) {
                LiveData<String> viewModelDateText = viewModel != null ? viewModel.getRewardTitle() : null;
                updateLiveDataRegistration(1, viewModelDateText);
                // With no view model or no value yet, the text passed to the view is null.
                dateTextValue = viewModelDateText != null ? viewModelDateText.getValue() : null;
            }
            if ((dirtyFlags & 0x3000004L) != 0) {
                LiveData<Boolean> viewModelRewardLayoutVisible = viewModel != null ? viewModel.getFeedbackVisible() : null;
                updateLiveDataRegistration(2, viewModelRewardLayoutVisible);
                rewardLayoutVisible = ViewDataBinding.safeUnbox(viewModelRewardLayoutVisible != null ? viewModelRewardLayoutVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x3000008L) != 0) {
                LiveData<String> viewModelSubtitleText = viewModel != null ? viewModel.getOrderIdText() : null;
                updateLiveDataRegistration(3, viewModelSubtitleText);
                subtitleTextValue = viewModelSubtitleText != null ? viewModelSubtitleText.getValue() : null;
            }
            if ((dirtyFlags & 0x3000010L) != 0) {
                LiveData<Boolean> viewModelTitleLabelVisible = viewModel != null ? viewModel.getRetryVisible() : null;
                updateLiveDataRegistration(4, viewModelTitleLabelVisible);
                titleLabelVisible = ViewDataBinding.safeUnbox(viewModelTitleLabelVisible != null ? viewModelTitleLabelVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x3000020L) != 0) {
                LiveData<String> viewModelStatusText = viewModel != null ? viewModel.getRewardAmount() : null;
                updateLiveDataRegistration(5, viewModelStatusText);
                statusTextValue = viewModelStatusText != null ? viewModelStatusText.getValue() : null;
            }
            if ((dirtyFlags & 0x3000040L) != 0) {
                LiveData<Boolean> viewModelFirstLayoutVisible = viewModel != null ? viewModel.getRewardVisible() : null;
                updateLiveDataRegistration(6, viewModelFirstLayoutVisible);
                firstLayoutVisible = ViewDataBinding.safeUnbox(viewModelFirstLayoutVisible != null ? viewModelFirstLayoutVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x3000080L) != 0) {
                LiveData<String> viewModelArrowImageUrl = viewModel != null ? viewModel.getPopButtonText() : null;
                updateLiveDataRegistration(7, viewModelArrowImageUrl);
                arrowImageUrl = viewModelArrowImageUrl != null ? viewModelArrowImageUrl.getValue() : null;
            }
            if ((dirtyFlags & 0x3000100L) != 0) {
                LiveData<Boolean> viewModelTitleTextVisible = viewModel != null ? viewModel.getRewardEmptyVisible() : null;
                updateLiveDataRegistration(8, viewModelTitleTextVisible);
                titleTextVisible = ViewDataBinding.safeUnbox(viewModelTitleTextVisible != null ? viewModelTitleTextVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x3000200L) != 0) {
                LiveData<String> viewModelCloseImageUrl = viewModel != null ? viewModel.getEncircleLogo() : null;
                updateLiveDataRegistration(9, viewModelCloseImageUrl);
                closeImageUrl = viewModelCloseImageUrl != null ? viewModelCloseImageUrl.getValue() : null;
            }
            if ((dirtyFlags & 0x3000400L) != 0) {
                LiveData<Boolean> viewModelActionButtonVisible = viewModel != null ? viewModel.getProgressVisible() : null;
                updateLiveDataRegistration(10, viewModelActionButtonVisible);
                actionButtonVisible = ViewDataBinding.safeUnbox(viewModelActionButtonVisible != null ? viewModelActionButtonVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x3000800L) != 0) {
                LiveData<Boolean> viewModelCloseImageVisible = viewModel != null ? viewModel.getEncircleRetry() : null;
                updateLiveDataRegistration(11, viewModelCloseImageVisible);
                closeImageVisible = ViewDataBinding.safeUnbox(viewModelCloseImageVisible != null ? viewModelCloseImageVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x3001000L) != 0) {
                // getKnowMoreText yields a SpannableString, kept as is so its spans reach
                // priceText.
                LiveData<SpannableString> viewModelTotalText = viewModel != null ? viewModel.getKnowMoreText() : null;
                updateLiveDataRegistration(12, viewModelTotalText);
                totalTextValue = viewModelTotalText != null ? viewModelTotalText.getValue() : null;
            }
            if ((dirtyFlags & 0x3002000L) != 0) {
                LiveData<Boolean> viewModelLastLayoutVisible = viewModel != null ? viewModel.getLoading() : null;
                updateLiveDataRegistration(13, viewModelLastLayoutVisible);
                lastLayoutVisible = ViewDataBinding.safeUnbox(viewModelLastLayoutVisible != null ? viewModelLastLayoutVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x3004000L) != 0) {
                LiveData<Boolean> viewModelViewPagerVisible = viewModel != null ? viewModel.getEncircleLoading() : null;
                updateLiveDataRegistration(14, viewModelViewPagerVisible);
                viewPagerVisible = ViewDataBinding.safeUnbox(viewModelViewPagerVisible != null ? viewModelViewPagerVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x3008000L) != 0) {
                LiveData<Boolean> viewModelTotalTextVisible = viewModel != null ? viewModel.getContentVisible() : null;
                updateLiveDataRegistration(15, viewModelTotalTextVisible);
                totalTextVisible = ViewDataBinding.safeUnbox(viewModelTotalTextVisible != null ? viewModelTotalTextVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x3010000L) != 0) {
                // getPopText yields a Spanned, passed unchanged to discountText so any markup
                // spans survive.
                LiveData<Spanned> viewModelFooterText = viewModel != null ? viewModel.getPopText() : null;
                updateLiveDataRegistration(16, viewModelFooterText);
                footerTextValue = viewModelFooterText != null ? viewModelFooterText.getValue() : null;
            }
            if ((dirtyFlags & 0x3020000L) != 0) {
                LiveData<Boolean> viewModelLabelTextVisible = viewModel != null ? viewModel.getFeedbackNoData() : null;
                updateLiveDataRegistration(17, viewModelLabelTextVisible);
                labelTextVisible = ViewDataBinding.safeUnbox(viewModelLabelTextVisible != null ? viewModelLabelTextVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x3040000L) != 0) {
                LiveData<Boolean> viewModelAmountTextVisible = viewModel != null ? viewModel.getEmptyVisible() : null;
                updateLiveDataRegistration(18, viewModelAmountTextVisible);
                amountTextVisible = ViewDataBinding.safeUnbox(viewModelAmountTextVisible != null ? viewModelAmountTextVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x3080000L) != 0) {
                LiveData<String> viewModelTitleLabelText = viewModel != null ? viewModel.getTitleText() : null;
                updateLiveDataRegistration(19, viewModelTitleLabelText);
                titleLabelTextValue = viewModelTitleLabelText != null ? viewModelTitleLabelText.getValue() : null;
            }
            if ((dirtyFlags & 0x3100000L) != 0) {
                LiveData<Boolean> viewModelTabLayoutVisible = viewModel != null ? viewModel.getEncircleVisible() : null;
                updateLiveDataRegistration(20, viewModelTabLayoutVisible);
                tabLayoutVisible = ViewDataBinding.safeUnbox(viewModelTabLayoutVisible != null ? viewModelTabLayoutVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x3200000L) != 0) {
                LiveData<String> viewModelNoteText = viewModel != null ? viewModel.getRewardSubtitle() : null;
                updateLiveDataRegistration(21, viewModelNoteText);
                noteTextValue = viewModelNoteText != null ? viewModelNoteText.getValue() : null;
            }
        }
        // Runs only on a full rebind, because these bindings do not depend on any variable.
        // Listener mapping: statusText gets id 1, headerText id 2, titleLabel id 3, valueText id 4
        // and actionButton id 5.
        if ((dirtyFlags & 0x2000000L) != 0) {
            this.actionButton.setOnClickListener(this.clickCallback5);
            this.titleLabel.setOnClickListener(this.clickCallback3);
            this.headerText.setOnClickListener(this.clickCallback2);
            // titleText and viewPager are paired through BindingAdaptersKt once, independently of
            // which adapter the pager currently holds.
            BindingAdaptersKt.setupTabsWithPager(this.titleText, this.viewPager);
            this.valueText.setOnClickListener(this.clickCallback4);
            // LinkMovementMethod lets clickable spans inside the text later set on priceText (bit
            // 12) respond to taps.
            this.priceText.setMovementMethod(LinkMovementMethod.getInstance());
            this.statusText.setOnClickListener(this.clickCallback1);
        }
        if ((dirtyFlags & 0x3000400L) != 0) {
            // Every view write below repeats the mask of its read block. A view is touched only
            // when its value was just recomputed, so untouched views keep their previous state.
            HtoDetailFragment.setVisible(this.actionButton, actionButtonVisible);
        }
        if ((dirtyFlags & 0x3000100L) != 0) {
            HtoDetailFragment.setVisible(this.amountText, titleTextVisible);
        }
        if ((dirtyFlags & 0x3000008L) != 0) {
            TextViewBindingAdapter.setText(this.totalText, subtitleTextValue);
        }
        if ((dirtyFlags & 0x3020000L) != 0) {
            HtoDetailFragment.setVisible(this.headerText, labelTextVisible);
        }
        if ((dirtyFlags & 0x3004000L) != 0) {
            HtoDetailFragment.setVisible(this.viewPager, viewPagerVisible);
        }
        // The pager adapter is applied only on bit 23 or bit 25. Passing null here forwards
        // whatever BindingAdaptersKt.setPagerAdapter does with a null adapter.
        if (thankYouAdapterDirtyFlags != 0) {
            BindingAdaptersKt.setPagerAdapter(this.viewPager, thankYouAdapter);
        }
        if ((dirtyFlags & 0x3100000L) != 0) {
            HtoDetailFragment.setVisible(this.titleText, tabLayoutVisible);
        }
        if ((dirtyFlags & 0x3000200L) != 0) {
            // closeImage is driven by two separate bits: bit 9 feeds TextBindingAdapters.setText
            // with getEncircleLogo, and bit 11 feeds its visibility.
            TextBindingAdapters.setText(this.closeImage, closeImageUrl);
        }
        if ((dirtyFlags & 0x3000800L) != 0) {
            HtoDetailFragment.setVisible(this.closeImage, closeImageVisible);
        }
        if ((dirtyFlags & 0x3000040L) != 0) {
            HtoDetailFragment.setVisible(this.containerLayout, firstLayoutVisible);
        }
        // 0x3000000 means a new view model or a full rebind. Only then is the view model pushed
        // down to the child binding.
        if ((dirtyFlags & 0x3000000L) != 0) {
            this.feedbackQuestionBinding.setViewModel(viewModel);
        }
        // The rating adapter goes to the child, not to any view of this layout.
        if (tabAdapterDirtyFlags != 0) {
            this.feedbackQuestionBinding.setAdapter(tabAdapter);
        }
        if ((dirtyFlags & 0x3000080L) != 0) {
            TextBindingAdapters.setText(this.valueText, arrowImageUrl);
        }
        if ((dirtyFlags & 0x3010000L) != 0) {
            TextViewBindingAdapter.setText(this.discountText, footerTextValue);
        }
        if ((dirtyFlags & 0x3000004L) != 0) {
            HtoDetailFragment.setVisible(this.footerText, rewardLayoutVisible);
        }
        if ((dirtyFlags & 0x3000001L) != 0) {
            HtoDetailFragment.setVisible(this.dividerThree, bottomDividerVisible);
        }
        if ((dirtyFlags & 0x3002000L) != 0) {
            HtoDetailFragment.setVisible(this.lastLayout, lastLayoutVisible);
        }
        if ((dirtyFlags & 0x3080000L) != 0) {
            // innerLayout is also driven by two bits: bit 19 sets its text and bit 4, just below,
            // sets its visibility.
            TextViewBindingAdapter.setText(this.innerLayout, titleLabelTextValue);
        }
        if ((dirtyFlags & 0x3000010L) != 0) {
            HtoDetailFragment.setVisible(this.innerLayout, titleLabelVisible);
        }
        if ((dirtyFlags & 0x3040000L) != 0) {
            HtoDetailFragment.setVisible(this.noteText, amountTextVisible);
        }
        if ((dirtyFlags & 0x3001000L) != 0) {
            // priceText text comes from bit 12 and its visibility from bit 15. Each can update
            // without the other.
            TextViewBindingAdapter.setText(this.priceText, totalTextValue);
        }
        if ((dirtyFlags & 0x3008000L) != 0) {
            HtoDetailFragment.setVisible(this.priceText, totalTextVisible);
        }
        if ((dirtyFlags & 0x3000020L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
        if ((dirtyFlags & 0x3000002L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, dateTextValue);
        }
        if ((dirtyFlags & 0x3200000L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, noteTextValue);
        }
        // The child runs last, after this pass has pushed it the current view model and adapter.
        // Its views therefore reflect those values in the same pass rather than a later one.
        ViewDataBinding.executeBindingsOn(this.feedbackQuestionBinding);
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg0) {
        // The view model is read once per click. Each case checks it for null, so taps before
        // setViewModel, or after it is cleared, do nothing.
        com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull4 = false;


        switch (sourceId) {
            // Id 2 belongs to headerText. It and id 3 (titleLabel) both lead to navigateToPage5.
            case 2: {
                // viewModel.navigateToPage5()
                viewModelJavaLangObjectNull3 = viewModel != null;
                if (viewModelJavaLangObjectNull3) {


                    viewModel.navigateToPage5();
                }
                break;
            }
            case 3: {
                // viewModel.navigateToPage5()
                viewModelJavaLangObjectNull2 = viewModel != null;
                if (viewModelJavaLangObjectNull2) {


                    viewModel.navigateToPage5();
                }
                break;
            }
            // Id 1 belongs to statusText, the view showing getRewardAmount.
            case 1: {
                // viewModel.showRewardInfo()
                viewModelJavaLangObjectNull1 = viewModel != null;
                if (viewModelJavaLangObjectNull1) {


                    viewModel.showRewardInfo();
                }
                break;
            }
            // Id 4 belongs to valueText.
            case 4: {
                // viewModel.navigateToPage6()
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel.navigateToPage6();
                }
                break;
            }
            // Id 5 belongs to actionButton. Any source id outside 1 to 5 matches no case and is
            // ignored.
            case 5: {
                // viewModel.navigateToPage4()
                viewModelJavaLangObjectNull4 = viewModel != null;
                if (viewModelJavaLangObjectNull4) {


                    viewModel.navigateToPage4();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock the writers use. Any set bit, including the
        // full-rebind bit, counts as pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout makes this binding pending too, since
        // executeBindings also runs the child.
        if (feedbackQuestionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only bit 25. Because bit 25 is in every guard, this
            // single bit still re-evaluates every read and write.
            dirtyFlags = 0x2000000L;
        }
        // The child is invalidated too, so its own pass recomputes everything rather than only
        // what this parent pushes to it.
        feedbackQuestionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange0((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onViewModelChange1((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onViewModelChange2((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onViewModelChange3((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4:
                return onViewModelChange4((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onViewModelChange5((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 6:
                return onViewModelChange6((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onViewModelChange7((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8:
                return onViewModelChange8((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onViewModelChange9((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 10:
                return onViewModelChange10((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 11:
                return onViewModelChange11((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 12:
                return onViewModelChange12((androidx.lifecycle.MutableLiveData<SpannableString>) object, fieldId);
            case 13:
                return onViewModelChange13((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 14:
                return onViewModelChange14((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 15:
                return onViewModelChange15((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 16:
                return onViewModelChange16((androidx.lifecycle.MutableLiveData<Spanned>) object, fieldId);
            case 17:
                return onViewModelChange17((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 18:
                return onViewModelChange18((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 19:
                return onViewModelChange19((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 20:
                return onViewModelChange20((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 21:
                return onViewModelChange21((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData is observed only while a lifecycle owner is set. Forwarding the owner lets the
        // included layout observe its own LiveData with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.feedbackQuestionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by variable id (127, 1 or 163) to the typed setters and returns false for any
        // other id. A value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (127 == variableId) {
            setTabAdapter((com.symelix.android.mvvm.thankyou.main.view.adapter.RatingAdapter) variable);
        } else if (1 == variableId) {
            setThankYouAdapter((com.symelix.android.mvvm.thankyou.main.view.adapter.ThankYouPagerAdapter) variable);
        } else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
