/*
 * Sets a fixed Typeface on the paint both when text is measured and when it is drawn, so measured
 * widths match what is drawn. Any style bits the paint's old typeface had but the new one lacks
 * are faked: bold through fake-bold text and italic through a skew.
 */
package com.symelix.android.Utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/** A span that draws its text in the given typeface, keeping the style of the text around it. */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        // Worked example: an old style of BOLD_ITALIC (3) and a new style of NORMAL (0) give fake
        // 3, so both bold and skew are faked. If the new typeface is already bold, fake is 2 and
        // only the skew is added.
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) paint.setFakeBoldText(true);
        if ((fake & Typeface.ITALIC) != 0) paint.setTextSkewX(-0.25f);
        paint.setTypeface(typeface);
    }
}
