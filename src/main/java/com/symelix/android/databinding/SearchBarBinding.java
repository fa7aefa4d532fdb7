/*
 * Abstract base binding that holds an EditText, a RecyclerView and a TextView as public final
 * fields for a subclass to fill.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBarBinding extends ViewDataBinding {

    public final EditText editText;
    public final RecyclerView recyclerView;
    public final TextView textView;

    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText editText
            , RecyclerView recyclerView
            , TextView textView
    ) {
        // Stores the three views as passed, after handing the observed-field count to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
