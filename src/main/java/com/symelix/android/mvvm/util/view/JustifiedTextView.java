/*
 * Replaces TextView drawing with its own justified rendering, and super.onDraw is never called.
 * Each line comes from the current Layout. Lines that are not empty and not last are spread
 * character by character so the gaps fill the space inside the horizontal padding. A leading run
 * of whitespace is drawn first, at the left edge. The baseline starts near the top padding and
 * moves down one line height per line.
 */
package com.symelix.android.mvvm.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JustifiedTextView extends AppCompatTextView {

    private static final Pattern WHITESPACE = Pattern.compile("\\s+");

    private void drawJustifiedLine(Canvas canvas, CharSequence line, int offset, float textWidth, int width) {
        float paddingPx = getPaddingLeft();
        Matcher whiteSpaceMatcher = WHITESPACE.matcher(line);

        //left align leading whitespace
        if (whiteSpaceMatcher.find() && whiteSpaceMatcher.start() == 0) {
            String whiteSpace = whiteSpaceMatcher.group();
            // Leading whitespace keeps its natural width and is left out of the stretched part of
            // the line.
            canvas.drawText(whiteSpace, paddingPx, offset, getPaint());
            paddingPx += Layout.getDesiredWidth(whiteSpace, getPaint());
            line = line.subSequence(whiteSpaceMatcher.end(), line.length());
        }

        // The spare width is split evenly between the gaps between characters. Example: width 200,
        // textWidth 180, 11 characters gives 20 / 10 = 2 px per gap.
        final float gap = (width - textWidth) / (line.length() - 1);
        for (int i = 0; i < line.length(); i++) {
            String character = String.valueOf(line.charAt(i));
            float charWidth = Layout.getDesiredWidth(character, getPaint());
            canvas.drawText(character, paddingPx, offset, getPaint());
            // Each character is placed at its own natural width plus the shared gap.
            paddingPx += (charWidth + gap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The paint is set from the current text color and drawable state on every draw, so state
        // colors such as pressed are applied.
        getPaint().setColor(getCurrentTextColor());
        getPaint().drawableState = getDrawableState();
        // This is the first baseline: top padding plus half a line height plus 2 px. It grows by
        // getLineHeight() for each line.
        int offset = getPaddingTop() + getLineHeight() / 2 + 2;
        final Layout layout = getLayout();

        for (int lineNumber = 0; lineNumber < layout.getLineCount(); lineNumber++) {
            int lineStart = layout.getLineStart(lineNumber);
            int lineEnd = layout.getLineEnd(lineNumber);
            CharSequence sequence = getText().subSequence(lineStart, lineEnd);

            // The last line and any empty line are drawn left-aligned, so a short final line is
            // not stretched.
            if (sequence.length() == 0 || lineNumber >= layout.getLineCount() - 1) {
                //draw normal
                canvas.drawText(sequence.toString(), getPaddingLeft(), offset, getPaint());
            } else {
                //draw justified
                drawJustifiedLine(
                        canvas,
                        sequence,
                        offset,
                        Layout.getDesiredWidth(sequence, getPaint()),
                        getMeasuredWidth() - getPaddingLeft() - getPaddingRight()
                );
            }
            offset += getLineHeight();
        }
    }

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
