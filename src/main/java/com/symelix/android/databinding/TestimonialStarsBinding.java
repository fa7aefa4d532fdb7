/*
 * Binds a testimonial card: a title, a subtitle, a picture loaded through
 * OrderDetailViewHolder.loadImage, and five star images drawn as filled or unfilled.
 * setTestimonial is the only input; it marks bit 0x1, and executeBindings reads the model's texts,
 * image and stars list together and pushes them all in one step. Stars are read from list
 * positions 0 to 4 and shown as the backgrounds of imageView2 to imageView6, with a false, null or
 * absent entry drawn unfilled.
 */
package com.symelix.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.home.models.TestimonialModel;
import com.symelix.android.mvvm.myAccount.view.view_holder.OrderDetailViewHolder;

import java.util.ArrayList;

public class TestimonialStarsBinding extends TestimonialBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only star_layout is found by id, in slot 9. The constructor's casts show that slot 0 is the
     * root, slots 1 to 6 are the image views, and slots 7 and 8 are text views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.star_layout, 9);
    }

    private final ConstraintLayout mRoot;
    /**
     * Bits: 0x1 testimonial changed, 0x2 full refresh; higher bits are set only on the local copy
     * in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TestimonialStarsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private TestimonialStarsBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view,
                                    final Object[] bindings) {
        // No observed fields are registered, which matches onFieldChange returning false.
        super(bindingComponent, view, 0,
                (TextView) bindings[8], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6], (LinearLayout) bindings[9],
                (TextView) bindings[7]);
        this.title.setTag(null);
        this.imageView1.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.imageView6.setTag(null);
        this.subTitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setTestimonial(final TestimonialModel Testimonial) {
        this.testimonial = Testimonial;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 90 is the id that setVariable maps back to this setter.
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags under the lock keeps a setTestimonial call made during the pass from
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final TestimonialModel Testimonial = this.testimonial;
        boolean starOne = false;
        boolean starTwo = false;
        boolean starThree = false;
        boolean starFour = false;
        boolean starFive = false;
        String TestimonialSubTitle = null;
        // These are declared without a value, so both branches below must assign them to satisfy
        // Java's definite-assignment rule.
        Drawable star1DrawableBelow30;
        Drawable star2DrawableBelow30;
        Drawable star3DrawableBelow30;
        Drawable star4DrawableBelow30;
        Drawable star5DrawableBelow30;
        String image = null;
        String TestimonialTitle = null;
        ArrayList<Boolean> stars = null;
        java.lang.Boolean TestimonialStarTwoBoolean = null;
        java.lang.Boolean TestimonialStarOneBoolean = null;
        java.lang.Boolean TestimonialStarFiveBoolean = null;
        java.lang.Boolean TestimonialStarFourBoolean = null;
        java.lang.Boolean TestimonialStarThreeBoolean = null;
        // 0x3 covers both bits, so a new testimonial and a full refresh take the same path.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null testimonial leaves texts, image and stars null: both texts are cleared,
            // loadImage gets null and every star is drawn unfilled.
            if (Testimonial != null) {
                // read testimonial.subTitle
                TestimonialSubTitle = Testimonial.getSubTitle();
                // read testimonial.title
                TestimonialTitle = Testimonial.getDescription();
                // read testimonial.image
                image = Testimonial.getImage();
                // read testimonial.stars
                stars = Testimonial.getStars();
            }
            // getFromList returns null for an index past the end, so a list shorter than five
            // entries leaves the later stars null. Example: stars = [true, true, false] gives
            // imageView2 and imageView3 filled, and imageView4 to imageView6 unfilled.
            if (stars != null) {
                // read testimonial.stars[1]
                TestimonialStarTwoBoolean = ViewDataBinding.getFromList(stars, 1);
                // read testimonial.stars[0]
                TestimonialStarOneBoolean = ViewDataBinding.getFromList(stars, 0);
                // read testimonial.stars[4]
                TestimonialStarFiveBoolean = ViewDataBinding.getFromList(stars, 4);
                // read testimonial.stars[3]
                TestimonialStarFourBoolean = ViewDataBinding.getFromList(stars, 3);
                // read testimonial.stars[2]
                TestimonialStarThreeBoolean = ViewDataBinding.getFromList(stars, 2);
            }

            // a missing star counts as unfilled
            starTwo = ViewDataBinding.safeUnbox(TestimonialStarTwoBoolean);
            starOne = ViewDataBinding.safeUnbox(TestimonialStarOneBoolean);
            starFive = ViewDataBinding.safeUnbox(TestimonialStarFiveBoolean);
            starFour = ViewDataBinding.safeUnbox(TestimonialStarFourBoolean);
            starThree = ViewDataBinding.safeUnbox(TestimonialStarThreeBoolean);
            if ((dirtyFlags & 0x3L) != 0) {
                if (starTwo) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (starOne) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (starFive) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (starFour) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (starThree) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // Each star's drawable is resolved with the context of the image view it will be drawn
            // on: star 1 goes to imageView2 and star 5 to imageView6.
            star2DrawableBelow30 = starTwo ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView3.getContext(), R.drawable.filled_star) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView3.getContext(), R.drawable.unfilled_star);
            star1DrawableBelow30 = starOne ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView2.getContext(), R.drawable.filled_star) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView2.getContext(), R.drawable.unfilled_star);
            star5DrawableBelow30 = starFive ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView6.getContext(), R.drawable.filled_star) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView6.getContext(), R.drawable.unfilled_star);
            star4DrawableBelow30 = starFour ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView5.getContext(), R.drawable.filled_star) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView5.getContext(), R.drawable.unfilled_star);
            star3DrawableBelow30 = starThree ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView4.getContext(), R.drawable.filled_star) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView4.getContext(), R.drawable.unfilled_star);
        } else {
            // This branch runs only when neither bit is set, and then the block below is skipped
            // too, so these nulls are never applied.
            star1DrawableBelow30 = null;
            star2DrawableBelow30 = null;
            star3DrawableBelow30 = null;
            star4DrawableBelow30 = null;
            star5DrawableBelow30 = null;
        }
        // All eight views are set together, so any change to the testimonial redraws the whole
        // card.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, TestimonialTitle);
            // The model's image string is handed to OrderDetailViewHolder.loadImage as is, which
            // may be null.
            OrderDetailViewHolder.loadImage(this.imageView1, image);
            // Stars are applied as view backgrounds, not as image sources.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageView2, star1DrawableBelow30);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageView3, star2DrawableBelow30);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageView4, star3DrawableBelow30);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageView5, star4DrawableBelow30);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageView6, star5DrawableBelow30);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, TestimonialSubTitle);
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (90 == variableId) {
            setTestimonial((TestimonialModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including after invalidateAll and before its pass has run.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 check, so a pending 0x1 that this assignment discards still
            // gets its views rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
