package com.symelix.android.Utils;

import android.content.Context;
import android.util.AttributeSet;

/** The justified text view of the app, under the name older layouts and adapters use. */
public class JustifiedTextView extends com.symelix.android.mvvm.util.view.JustifiedTextView {

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
