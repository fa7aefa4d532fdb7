/*
 * Holds the four views of an FAQ row (a container, an icon, and question and answer texts) plus
 * protected fields for a question, two positions and an adapter callback. This level has no
 * setters or getters, so only subclasses can fill or read these fields.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.newpd.adapter.faq.FaqAdapterCallbacks;
import com.symelix.android.mvvm.newpd.model.uimodel.FaqQuestion;

public abstract class FaqItemBinding extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final AppCompatImageView icon;
    public final AppCompatTextView questionText;
    public final AppCompatTextView answerText;

    protected FaqQuestion faqQuestion;
    /**
     * Both positions are plain ints, so they read 0 until assigned, and 0 is also a valid
     * position.
     */
    protected int questionPosition;
    protected int adapterPosition;
    protected FaqAdapterCallbacks adapter;

    protected FaqItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layout, AppCompatImageView icon, AppCompatTextView questionText, AppCompatTextView answerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.icon = icon;
        this.questionText = questionText;
        this.answerText = answerText;
    }
}
