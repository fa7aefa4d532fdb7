// Stand-in for the SegmentedButton library (com.addisonelliott.segmentedbutton, not served): one
// button of a SegmentedButtonGroup, a text view whose typeface follows its selected state.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class SegmentedButton extends AppCompatTextView {
    private Typeface textTypeface;
    private Typeface selectedTextTypeface;

    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setTextTypeface(Typeface typeface) {
        textTypeface = typeface;
        applyTypeface();
    }

    public void setSelectedTextTypeface(Typeface typeface) {
        selectedTextTypeface = typeface;
        applyTypeface();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        applyTypeface();
    }

    private void applyTypeface() {
        Typeface typeface = isSelected() && selectedTextTypeface != null ? selectedTextTypeface : textTypeface;
        if (typeface != null) setTypeface(typeface);
    }
}
