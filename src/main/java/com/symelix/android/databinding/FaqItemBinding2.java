/*
 * Binds one FAQ row to a FaqQuestion, showing its question and answer text, a plus or minus icon,
 * and the answer only while the question is expanded. Four setters store the question, the adapter
 * callbacks and two position ints, and each marks a dirty bit and requests a rebind.
 * executeBindings reacts only to the question bit and the initial bit, because the other three
 * values are read only when the icon is clicked. Nothing is observed, so a change to isExpanded
 * shows on screen only after setQuestion or invalidateAll runs again. A tap on the icon goes
 * through one ClickCallback into handleClick, which passes both positions and the question to the
 * adapter callbacks.
 */
package com.symelix.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;

public class FaqItemBinding2 extends FaqItemBinding implements ClickCallback.ClickHandler {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // clHeading has an id but no expressions, so it is mapped to slot 4 only to hand the
        // superclass a reference.
        sViewsWithIds.put(R.id.clHeading, 4);
    }
    // views
    private final ConstraintLayout mboundView0;
    // variables
    private final android.view.View.OnClickListener mCallback;

    public FaqItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 to 3 are the bound views and 4 is
        // clHeading.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FaqItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionText.setTag(null);
        this.answerText.setTag(null);
        // The only click listener gets source id 1, and handleClick does not look at the id.
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in the 0x14 mask as well as in the listener check, so it triggers
                // both the listener wiring and the text and icon refresh.
                mDirtyFlags = 0x10L;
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
        // Ids 119, 84, 28 and 110 select group position, adapter callbacks, question and position;
        // the (int) casts unbox an Integer, so a null position throws NullPointerException, and
        // unknown ids return false.
        if (119 == variableId) {
            setGroupPosition((int) variable);
        }
        else if (84 == variableId) {
            setAdapterCallbacks((com.symelix.android.mvvm.newpd.adapter.faq.FaqAdapterCallbacks) variable);
        }
        else if (28 == variableId) {
            setQuestion((com.symelix.android.mvvm.newpd.model.uimodel.FaqQuestion) variable);
        }
        else if (110 == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    public void setQuestion(com.symelix.android.mvvm.newpd.model.uimodel.FaqQuestion Question) {
        this.faqQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * This setter and both position setters mark bits that no mask in executeBindings tests, so
     * their rebinds change no views; the values matter only to handleClick.
     */
    public void setAdapterCallbacks(com.symelix.android.mvvm.newpd.adapter.faq.FaqAdapterCallbacks AdapterCallbacks) {
        this.adapter = AdapterCallbacks;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.adapterPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    public void setGroupPosition(int GroupPosition) {
        this.questionPosition = GroupPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxQuestionIsExpanded = false;
        Drawable iconDrawableIsExpanded0IcMinusCircleIconDrawableIsExpanded0IcPlusCircle = null;
        int androidxDatabindingViewDataBindingUnboxQuestionIsExpanded = 0;
        java.lang.Boolean questionIsExpanded = null;
        // The question is read once so the whole pass uses the same object.
        com.symelix.android.mvvm.newpd.model.uimodel.FaqQuestion question = faqQuestion;
        java.lang.String questionAnswer = null;
        java.lang.String question1 = null;

        if ((dirtyFlags & 0x14L) != 0) {
            // With no question, all three values stay null; safeUnbox then gives false, which
            // selects the plus icon and GONE, and both texts are cleared.
            if (question != null) {
                // read question.isExpanded
                questionIsExpanded = question.isExpanded();
                // read question.answer
                questionAnswer = question.getAnswer();
                // read question.question
                question1 = question.getQuestion();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(question.isExpanded)
            androidxDatabindingViewDataBindingSafeUnboxQuestionIsExpanded = ViewDataBinding.safeUnbox(questionIsExpanded);
            if((dirtyFlags & 0x14L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxQuestionIsExpanded) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


            // expanded items show the minus icon, collapsed ones the plus icon
            iconDrawableIsExpanded0IcMinusCircleIconDrawableIsExpanded0IcPlusCircle = androidxDatabindingViewDataBindingSafeUnboxQuestionIsExpanded ?
            androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_minus_circle) :
            androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_plus_circle);
            // read isExpanded ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingUnboxQuestionIsExpanded = androidxDatabindingViewDataBindingSafeUnboxQuestionIsExpanded ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The icon listener is attached only when the initial bit is set.
        if ((dirtyFlags & 0x10L) != 0) {

            this.icon.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawableIsExpanded0IcMinusCircleIconDrawableIsExpanded0IcPlusCircle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, question1);
            // GONE rather than INVISIBLE, so a collapsed answer takes no space in the row.
            this.answerText.setVisibility(androidxDatabindingViewDataBindingUnboxQuestionIsExpanded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerText, questionAnswer);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // groupPosition
        int groupPosition = questionPosition;
        // adapterCallbacks
        com.symelix.android.mvvm.newpd.adapter.faq.FaqAdapterCallbacks adapterCallbacks = adapter;
        // question
        com.symelix.android.mvvm.newpd.model.uimodel.FaqQuestion question = faqQuestion;
        // position
        int position = adapterPosition;
        // adapterCallbacks != null
        boolean androidxDatabindingViewDataBindingSafeUnboxAdapterCallbacksNotNull = false;


        // All four values are read at click time, so the latest ones are used; for example,
        // position 3 in group 1 calls onQuestionClick(3, 1, question), and nothing happens while
        // adapterCallbacks is null.
        androidxDatabindingViewDataBindingSafeUnboxAdapterCallbacksNotNull = (adapterCallbacks) != (null);
        if (androidxDatabindingViewDataBindingSafeUnboxAdapterCallbacksNotNull) {



            adapterCallbacks.onQuestionClick(position, groupPosition, question);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupPosition
        flag 1 (0x2L): adapterCallbacks
        flag 2 (0x4L): question
        flag 3 (0x8L): position
        flag 4 (0x10L): null
        flag 5 (0x20L): !question.isExpanded
        flag 6 (0x40L): question.isExpanded
        flag 7 (0x80L): !question.isExpanded
        flag 8 (0x100L): question.isExpanded
    flag mapping end*/
}
