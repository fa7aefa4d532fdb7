/*
 * Binds the write-review screen to a RatingsReviewsViewModel. Text content from the view model
 * fills labels, hints and the review input's length limit, while the observable rating decides
 * which sections are shown. The view model setter marks bit 2, a change on the observed
 * ObservableFloat marks bit 1 through onFieldChange, and invalidateAll marks bit 4;
 * executeBindings reads these bits to decide what to refresh. The rating is re-registered on every
 * rebind, so later changes to it keep triggering updates.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.custom_components.materialRatingBar.MaterialRatingBar;
import com.symelix.android.mvvm.ratingsreviews.viewmodel.RatingsReviewsViewModel;
import com.symelix.android.mvvm.reviewsratings.model.apimodel.WriteReviewsContent;

public class WriteReviewBinding extends RatingsReviewsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps fourteen views with no bound values to slots 17 to 30 of the 31-slot array.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.write_reivew_scroll_view, 17);
        viewIds.put(R.id.write_review_parent_lyt, 18);
        viewIds.put(R.id.tv_product_name, 19);
        viewIds.put(R.id.ratingBar, 20);
        viewIds.put(R.id.ll_impress, 21);
        viewIds.put(R.id.tv_impress, 22);
        viewIds.put(R.id.positive_tags_scroll, 23);
        viewIds.put(R.id.ll_tag_item_insert_impress, 24);
        viewIds.put(R.id.ll_improve, 25);
        viewIds.put(R.id.tv_improve, 26);
        viewIds.put(R.id.negative_tags_scroll, 27);
        viewIds.put(R.id.ll_tag_item_insert_improve, 28);
        viewIds.put(R.id.rv_upload_images, 29);
        viewIds.put(R.id.progress_bar, 30);
    }

    /**
     * Bound views that the superclass does not expose, kept here so that executeBindings can set
     * their visibility or text.
     */
    private final CardView reviewCard;
    private final LinearLayoutCompat impressLayout;
    private final LinearLayoutCompat improveLayout;
    private final TextView productNameText;
    private final LinearLayoutCompat ratingLayout;
    private final LinearLayoutCompat reviewHeaderLayout;
    private long dirtyFlags = -1;

    public WriteReviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, includes, viewIds));
    }

    private WriteReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, used for the rating at index 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (LinearLayoutCompat) bindings[21]
                , (LinearLayoutCompat) bindings[25]
                , (LinearLayoutCompat) bindings[24]
                , (LinearLayoutCompat) bindings[28]
                , (HorizontalScrollView) bindings[27]
                , (HorizontalScrollView) bindings[23]
                , (ProgressBar) bindings[30]
                , (MaterialRatingBar) bindings[20]
                , (EditText) bindings[12]
                , (RecyclerView) bindings[29]
                , (TextView) bindings[7]
                , (TextView) bindings[16]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[22]
                , (TextView) bindings[26]
                , (TextView) bindings[19]
                , (TextView) bindings[10]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (ScrollView) bindings[17]
                , (LinearLayoutCompat) bindings[18]
                , (ConstraintLayout) bindings[0]
                );
        this.filterIcon.setTag(null);
        this.reviewHeaderLayout = (LinearLayoutCompat) bindings[1];
        this.reviewHeaderLayout.setTag(null);
        this.ratingLayout = (LinearLayoutCompat) bindings[15];
        this.ratingLayout.setTag(null);
        this.reviewCard = (CardView) bindings[2];
        this.reviewCard.setTag(null);
        this.productNameText = (TextView) bindings[4];
        this.productNameText.setTag(null);
        this.impressLayout = (LinearLayoutCompat) bindings[5];
        this.impressLayout.setTag(null);
        this.improveLayout = (LinearLayoutCompat) bindings[6];
        this.improveLayout.setTag(null);
        this.reviewInput.setTag(null);
        this.averageText.setTag(null);
        this.countText.setTag(null);
        this.fiveStarText.setTag(null);
        this.fourStarText.setTag(null);
        this.recommendText.setTag(null);
        this.verifiedText.setTag(null);
        this.sortText.setTag(null);
        this.emptyText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 4, so the first executeBindings reads both the text content and
        // the rating.
        invalidateAll();
    }

    @Override
    public void setViewModel(RatingsReviewsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 triggers both the content refresh (mask 6) and the rating refresh (mask 7).
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the rating registered in executeBindings; other ids are not handled and
        // report no change.
        switch (localFieldId) {
            case 0:
                return onDirtyField((ObservableFloat) object, fieldId);
        }
        return false;
    }

    private boolean onDirtyField(ObservableFloat Rating, int fieldId) {
        // Field id 0 is the whole-object change notification, which ObservableFloat sends on set.
        // Marking bit 1 then refreshes only the rating-driven visibility and leaves the texts
        // alone, and returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under the lock, so changes that arrive during the rebind
        // set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String imagePlaceholderSubString = null;
        int commentBoxCharLimitInt = 0;
        Integer commentBoxCharLimit = null;
        String commentBoxCharLimitText = null;
        String addPhotosText = null;
        String writeReviewFooterText = null;
        String writeReviewsubTitleText = null;
        String commentBoxPlaceholderText = null;
        String commentBoxTitleText = null;
        String imageUploadXlPointsText = null;
        String selectPhotoText = null;
        String submitCtaText = null;
        RatingsReviewsViewModel viewModel = this.viewModel;
        float mRatingFloat;
        int mImproveVisibility = 0;
        ObservableFloat Rating = null;
        WriteReviewsContent mWriteReviewsContent = null;
        int emptyTextVisibility = 0;
        boolean mRatingBoolean = false;
        // Mask 7 matches any pending bit. Inside it, mask 6 (view model or full invalidation)
        // re-reads the text content, while a rating-only change (bit 1) skips straight to the
        // rating.
        if ((dirtyFlags & 7L) != 0) {
            if ((dirtyFlags & 6L) != 0) {
                if (viewModel != null) {
                    mWriteReviewsContent = viewModel.getWriteReviewsContent();
                }
                // With no view model or no content, every text stays null, so the text views and
                // hints below are cleared.
                if (mWriteReviewsContent != null) {
                    writeReviewFooterText = mWriteReviewsContent.getWriteReviewFooterText();
                    imagePlaceholderSubString = mWriteReviewsContent.getImageUploadPlaceholder();
                    commentBoxCharLimit = mWriteReviewsContent.getCommentBoxCharLimit();
                    addPhotosText = mWriteReviewsContent.getAddPhotosText();
                    commentBoxTitleText = mWriteReviewsContent.getCommentBoxTitleText();
                    submitCtaText = mWriteReviewsContent.getSubmitCtaText();
                    selectPhotoText = mWriteReviewsContent.getSelectPhotoText();
                    imageUploadXlPointsText = mWriteReviewsContent.getImageUploadXlPointsText();
                    commentBoxPlaceholderText = mWriteReviewsContent.getCommentBoxPlaceholderText();
                    writeReviewsubTitleText = mWriteReviewsContent.getWriteReviewSubTitleText();
                }

                // A null limit unboxes to 0 and leaves the limit text null; a limit of 500 gives a
                // max length of 500 and the text "500".
                commentBoxCharLimitInt = safeUnbox(commentBoxCharLimit);
                if (commentBoxCharLimit != null) {
                    commentBoxCharLimitText = commentBoxCharLimit.toString();
                }
            }
            if (viewModel != null) {
                Rating = viewModel.getRating();
            }

            // Re-registering on each pass moves the listener to whichever ObservableFloat the view
            // model now returns, or drops it when that is null.
            updateRegistration(0, Rating);

            // A missing rating counts as 0, meaning no rating has been given.
            if (Rating != null) {
                mRatingFloat = Rating.get();
            } else {
                mRatingFloat = 0;
            }
            // Visibility toggles on whether a positive rating has been given.
            mRatingBoolean = mRatingFloat > 0;

            if (mRatingBoolean) {
                dirtyFlags |= 16L | 64L;
            } else {
                dirtyFlags |= 8L | 32L;
            }
            // For example, a rating of 4.0 hides the filter icon, the review header and rating
            // layouts, the card, the product name and the impress layout, and shows the improve
            // layout and the verified text; a rating of 0 does the reverse.
            if (mRatingBoolean) {
                emptyTextVisibility = View.GONE;
            } else {
                emptyTextVisibility = View.VISIBLE;
            }
            if (mRatingBoolean) {
                mImproveVisibility = View.VISIBLE;
            } else {
                mImproveVisibility = View.GONE;
            }
        }
        // All eight visibility updates run on any dirty bit, because the rating is re-read on
        // every pass.
        if ((dirtyFlags & 7L) != 0) {
            this.filterIcon.setVisibility(emptyTextVisibility);
            this.reviewHeaderLayout.setVisibility(emptyTextVisibility);
            this.ratingLayout.setVisibility(emptyTextVisibility);
            this.reviewCard.setVisibility(emptyTextVisibility);
            this.productNameText.setVisibility(emptyTextVisibility);
            this.impressLayout.setVisibility(emptyTextVisibility);
            this.improveLayout.setVisibility(mImproveVisibility);
            this.verifiedText.setVisibility(mImproveVisibility);
        }
        // The text content changes only with the view model or a full invalidation, so a rating
        // change alone leaves these views untouched.
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.productNameText, writeReviewsubTitleText);
            // The placeholder text and the select-photo text are applied as hints, not as text, on
            // the review input and the recommend view.
            this.reviewInput.setHint(commentBoxPlaceholderText);
            TextViewBindingAdapter.setMaxLength(this.reviewInput, commentBoxCharLimitInt);
            TextViewBindingAdapter.setText(this.averageText, addPhotosText);
            TextViewBindingAdapter.setText(this.countText, writeReviewFooterText);
            TextViewBindingAdapter.setText(this.fiveStarText, imageUploadXlPointsText);
            TextViewBindingAdapter.setText(this.fourStarText, imagePlaceholderSubString);
            this.recommendText.setHint(selectPhotoText);
            TextViewBindingAdapter.setText(this.verifiedText, submitCtaText);
            TextViewBindingAdapter.setText(this.sortText, commentBoxCharLimitText);
            TextViewBindingAdapter.setText(this.emptyText, commentBoxTitleText);
        }
    }

    @Override
    public void invalidateAll() {
        // This replaces rather than ORs the pending bits; bit 4 alone passes both mask 6 and mask
        // 7, so everything is refreshed.
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object o) {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id returns false, telling the caller the
        // variable was not set.
        if (163 == variableId) {
            setViewModel((RatingsReviewsViewModel) o);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
