package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.home.models.CardItem;
import com.symelix.android.mvvm.home.models.CardItemModel;
import com.symelix.android.mvvm.home.view.CardListener;

/**
 * Binds a card of up to three items, all read from cardItem. Each item drives an image, a layout
 * with its visibility and click, and a styled text.
 */
public class CardItemBinding extends HomeCardBinding implements ClickCallback.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Dirty bits: 0x1 cardItem, 0x2 homeCardHandler, 0x4 cardIndex, and 0x8 set only by invalidateAll.
     * Starting at -1 marks all bits for the first N.
     */
    private long mDirtyFlags = -1L;

    public CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );

        this.badgeImage.setTag(null);
        this.thumbImage.setTag(null);
        this.arrowImage.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.tagLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 3);
        mCallback2 = new ClickCallback(this, 2);
        // Source ids 1 to 3 must stay in step with the cases in handleClick.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // This assigns rather than ORs. 0x8 alone passes the 0x9 test in N, so views are
            // refilled and listeners set.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // variable ids as generated in the BR class
        boolean variableSet = true;
        if (8 == variableId) {
            setCardItem((com.symelix.android.mvvm.home.models.CardItemModel) value);
        } else if (84 == variableId) {
            setHomeCardHandler((com.symelix.android.mvvm.home.view.CardListener) value);
        } else if (165 == variableId) {
            setCardIndex((java.lang.Integer) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCardItem(com.symelix.android.mvvm.home.models.CardItemModel CardItem) {
        this.cardItem = CardItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setHomeCardHandler(com.symelix.android.mvvm.home.view.CardListener HomeCardHandler) {
        this.homeCardHandler = HomeCardHandler;
        synchronized (this) {
            // The handler is only used for clicks. 0x2 lies outside the 0x9 mask, so a new handler
            // alone never refills views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setCardIndex(java.lang.Integer CardIndex) {
        this.cardIndex = CardIndex;
        synchronized (this) {
            // Likewise 0x4 is outside 0x9, and the index is read only when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardItemModel cardItem = this.cardItem;
        CardItem firstItem = null;
        CardItem secondItem = null;
        CardItem thirdItem = null;
        java.lang.String firstItemImageUrl = null;
        java.lang.String firstItemTitleStyle = null;
        java.lang.String firstItemTitle = null;
        boolean firstItemVisible = false;
        java.lang.String secondItemImageUrl = null;
        java.lang.String secondItemTitleStyle = null;
        java.lang.String secondItemTitle = null;
        boolean secondItemVisible = false;
        java.lang.String thirdItemImageUrl = null;
        java.lang.String thirdItemTitleStyle = null;
        java.lang.String thirdItemTitle = null;
        boolean thirdItemVisible = false;
        int firstItemVisibility = 0;
        int secondItemVisibility = 0;
        int thirdItemVisibility = 0;

        // Runs only when cardItem changed or invalidateAll ran. A null cardItem leaves all three items null
        // and not visible, so every layout below is hidden.
        if ((dirtyFlags & 0x9L) != 0) {

            if (cardItem != null) {
                secondItem = cardItem.getSecondItem();
                thirdItem = cardItem.getThirdItem();
                firstItem = cardItem.getFirstItem();
            }

            if (secondItem != null) {
                secondItemTitleStyle = secondItem.getTitleStyle();
                secondItemTitle = secondItem.getContent();
                secondItemImageUrl = secondItem.getImg();
                secondItemVisible = secondItem.getVisibility();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (secondItemVisible) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (thirdItem != null) {
                thirdItemImageUrl = thirdItem.getImg();
                thirdItemTitleStyle = thirdItem.getTitleStyle();
                thirdItemVisible = thirdItem.getVisibility();
                thirdItemTitle = thirdItem.getContent();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (thirdItemVisible) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (firstItem != null) {
                firstItemImageUrl = firstItem.getImg();
                firstItemTitleStyle = firstItem.getTitleStyle();
                firstItemVisible = firstItem.getVisibility();
                firstItemTitle = firstItem.getContent();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (firstItemVisible) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            // GONE rather than INVISIBLE, so a hidden item takes no space.
            secondItemVisibility = secondItemVisible ? View.VISIBLE : View.GONE;
            thirdItemVisibility = thirdItemVisible ? View.VISIBLE : View.GONE;
            firstItemVisibility = firstItemVisible ? View.VISIBLE : View.GONE;
        }
        // Item-to-view mapping as coded: the third item goes to badgeImage, contentLayout and
        // titleText. The second goes to thumbImage, footerLayout and subtitleText. The first goes
        // to arrowImage, bottomLayout and priceText.
        if ((dirtyFlags & 0x9L) != 0) {
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.setImageUrl(this.badgeImage, thirdItemImageUrl);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.setImageUrl(this.thumbImage, secondItemImageUrl);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.setImageUrl(this.arrowImage, firstItemImageUrl);
            this.contentLayout.setVisibility(thirdItemVisibility);
            // bindCardItem is called even when the item is null.
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.bindCardItem(this.contentLayout, thirdItem);
            this.footerLayout.setVisibility(secondItemVisibility);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.bindCardItem(this.footerLayout, secondItem);
            this.bottomLayout.setVisibility(firstItemVisibility);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.bindCardItem(this.bottomLayout, firstItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, thirdItemTitle);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.setTextStyle(this.titleText, thirdItemTitleStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, secondItemTitle);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.setTextStyle(this.subtitleText, secondItemTitleStyle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, firstItemTitle);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.setTextStyle(this.priceText, firstItemTitleStyle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Callback ids follow the same mapping: contentLayout gets 3, footerLayout 2,
            // bottomLayout 1.
            this.contentLayout.setOnClickListener(this.mCallback3);
            this.footerLayout.setOnClickListener(this.mCallback2);
            this.bottomLayout.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // Case n reports position n - 1 with the matching item. For example, a tap on
        // contentLayout (id 3) calls onCardClick(2, thirdItem, cardIndex).
        switch (sourceId) {
            case 1: {
                boolean cardItemJavaLangObjectNull = false;
                boolean homeCardHandlerJavaLangObjectNull = false;
                CardItem firstItem = null;
                java.lang.Integer cardIndex = this.cardIndex;
                CardListener homeCardHandler = this.homeCardHandler;
                CardItemModel cardItem = this.cardItem;

                homeCardHandlerJavaLangObjectNull = (homeCardHandler) != (null);
                cardItemJavaLangObjectNull = (cardItem) != (null);
                // Both handler and cardItem must be set, or the tap is dropped. The item is
                // fetched at tap time, not the one shown at the last N, and it may be null.
                // cardIndex is passed boxed and may be null.
                if (homeCardHandlerJavaLangObjectNull && cardItemJavaLangObjectNull) {
                    firstItem = cardItem.getFirstItem();

                    homeCardHandler.onCardClick(0, firstItem, cardIndex);
                }
                break;
            }
            case 2: {
                CardItemModel cardItem = this.cardItem;
                CardListener homeCardHandler = this.homeCardHandler;
                java.lang.Integer cardIndex = this.cardIndex;
                boolean cardItemJavaLangObjectNull = false;
                boolean homeCardHandlerJavaLangObjectNull = false;
                CardItem secondItem = null;

                homeCardHandlerJavaLangObjectNull = (homeCardHandler) != (null);
                cardItemJavaLangObjectNull = (cardItem) != (null);
                if (homeCardHandlerJavaLangObjectNull && cardItemJavaLangObjectNull) {
                    secondItem = cardItem.getSecondItem();

                    homeCardHandler.onCardClick(1, secondItem, cardIndex);
                }
                break;
            }
            case 3: {
                boolean cardItemJavaLangObjectNull = false;
                boolean homeCardHandlerJavaLangObjectNull = false;
                CardItem thirdItem = null;
                CardItemModel cardItem = this.cardItem;
                CardListener homeCardHandler = this.homeCardHandler;
                java.lang.Integer cardIndex = this.cardIndex;

                homeCardHandlerJavaLangObjectNull = (homeCardHandler) != (null);
                cardItemJavaLangObjectNull = (cardItem) != (null);
                if (homeCardHandlerJavaLangObjectNull && cardItemJavaLangObjectNull) {
                    thirdItem = cardItem.getThirdItem();

                    homeCardHandler.onCardClick(2, thirdItem, cardIndex);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false whatever changed; the constructor passes 0 as the local field count.
        return false;
    }
}
