package com.symelix.android.mvvm.util.bindingadapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.symelix.android.mvvm.home.models.CardItem;
import com.symelix.android.mvvm.tah.tahCart.model.SubTitle;

import java.util.List;

/**
 * The binding adapters under the names the generated bindings call them by. Each hands over to
 * the adapter in BindingAdaptersKt that binds the same attribute, or does the one plain thing its
 * name says.
 */
public final class TextBindingAdapters {

    private TextBindingAdapters() {
    }

    public static void loadImage(ImageView view, String url) { BindingAdaptersKt.setImageUrl(view, url); }

    public static void loadImageUrl(ImageView view, String url) { BindingAdaptersKt.setImageUrl(view, url); }

    public static void loadProductImage(ImageView view, String url) { BindingAdaptersKt.setImageUrl(view, url); }

    public static void loadVideoThumbnail(ImageView view, String url) { BindingAdaptersKt.setImageUrl(view, url); }

    public static void setImageFromUrl(ImageView view, String url) { BindingAdaptersKt.setImageUrl(view, url); }

    public static void setImageUrl(ImageView view, String url) { BindingAdaptersKt.setImageUrl(view, url); }

    public static void setIconUrl(TextInputLayout layout, String url) { BindingAdaptersKt.setStartIconDrawable(layout, url); }

    public static void setImageRes(ImageView view, int resId) {
        if (resId != 0) view.setImageResource(resId);
    }

    public static void setImageRotation(ImageView view, float degrees) { view.setRotation(degrees); }

    public static void bindCardItem(View view, CardItem item) { BindingAdaptersKt.setGradientBackground(view, item); }

    public static void setSubTitle(TextView view, SubTitle subTitle) { BindingAdaptersKt.setSubTitle(view, subTitle); }

    public static void setOrderIds(LinearLayout layout, List<String> orderIds, String orderText) {
        BindingAdaptersKt.setOrderIds(layout, orderIds, orderText);
    }

    public static void setSpinnerSelection(View spinner, String value) { BindingAdaptersKt.setSpinnerSelection(spinner, value); }

    public static void setFocusChangeListener(TextInputEditText view, View.OnFocusChangeListener listener) {
        BindingAdaptersKt.setFocusChangeListener(view, listener);
    }

    public static void setOnFocusChangeListener(TextInputEditText view, View.OnFocusChangeListener listener) {
        BindingAdaptersKt.setFocusChangeListener(view, listener);
    }

    public static void setBold(TextView view, boolean bold) { BindingAdaptersKt.setBoldStyle(view, bold); }

    public static void setSelectedStyle(TextView view, boolean selected) { BindingAdaptersKt.setTextColorByState(view, selected); }

    public static void setTextSelected(TextView view, boolean selected) { view.setSelected(selected); }

    /** "bold", "italic" or "bold_italic"; anything else is normal. */
    public static void setTextStyle(TextView view, String style) {
        int typeface = Typeface.NORMAL;
        if ("bold".equalsIgnoreCase(style)) typeface = Typeface.BOLD;
        else if ("italic".equalsIgnoreCase(style)) typeface = Typeface.ITALIC;
        else if ("bold_italic".equalsIgnoreCase(style)) typeface = Typeface.BOLD_ITALIC;
        view.setTypeface(Typeface.create(view.getTypeface(), typeface));
    }

    public static void setTextColor(TextView view, String hexColor) { BindingAdaptersKt.setTextColorFromHex(view, hexColor); }

    public static void setBackgroundColor(View view, String hexColor) {
        if (hexColor != null && !hexColor.trim().isEmpty()) view.setBackgroundColor(Color.parseColor(hexColor.trim()));
    }

    public static void setBackgroundColor(View view, int color) { view.setBackgroundColor(color); }

    /** A thin outline in the text's colour around the label, or none. */
    public static void setBorder(TextView view, boolean border) {
        if (!border) {
            view.setBackground(null);
            return;
        }
        GradientDrawable outline = new GradientDrawable();
        outline.setStroke(Math.max(1, Math.round(view.getResources().getDisplayMetrics().density)), view.getCurrentTextColor());
        view.setBackground(outline);
    }

    public static void setText(View view, String text) {
        if (view instanceof TextView) ((TextView) view).setText(text);
        else view.setContentDescription(text);
    }

    public static void bindText(TextView view, String text) { view.setText(text); }

    public static void setTextValue(TextView view, String text) { view.setText(text); }

    public static void setLayoutText(TextView view, String text) { view.setText(text); }

    public static void setContentDescription(View view, String text) { view.setContentDescription(text); }

    public static void setStyledText(TextView view, String html) { BindingAdaptersKt.setHtmlText(view, html); }

    public static void setFormattedText(TextView view, String html) { BindingAdaptersKt.setHtmlText(view, html); }

    public static void setFormattedText(TextView view, MutableLiveData<String> html) {
        BindingAdaptersKt.setHtmlText(view, html != null ? html.getValue() : null);
    }

    public static Spanned parseHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static void setMarginStart(View view, float dp) { BindingAdaptersKt.setStartMarginDp(view, dp); }

    public static void setMarginEnd(View view, float dp) { BindingAdaptersKt.setEndMarginDp(view, dp); }

    public static void setRating(RatingBar bar, int rating) { BindingAdaptersKt.setRatingValue(bar, rating); }

    public static void setSelectedPosition(RecyclerView view, int position) { BindingAdaptersKt.setScrollPosition(view, position); }

    public static void setDropDownEnabled(AutoCompleteTextView view, boolean enabled) { BindingAdaptersKt.setDropDownOnTouch(view, enabled); }

    public static void setErrorMessage(TextInputLayout layout, String message) { BindingAdaptersKt.setErrorText(layout, message); }

    /** Shows or hides the field by the status's visibility. */
    public static void setStatus(EditText view, int visibility) { view.setVisibility(visibility); }

    /** One line a message under the status message; the list is rebuilt on each change. */
    public static void setErrorList(LinearLayout layout, List<String> errors, String statusMessage) {
        layout.removeAllViews();
        if (statusMessage != null && !statusMessage.isEmpty()) layout.addView(line(layout, statusMessage));
        if (errors == null) return;
        for (String error : errors) layout.addView(line(layout, error));
    }

    private static TextView line(LinearLayout layout, String text) {
        TextView view = new TextView(layout.getContext());
        view.setText(text);
        return view;
    }

    /**
     * The hint, enabled state and visibility when given (null leaves them), and a length limit
     * when maxLength is above 0.
     */
    public static void setFieldStyle(TextInputEditText view, String hint, Object inputType, Object prefix, Object suffix,
                                     Boolean enabled, Boolean visible, int maxLength) {
        if (hint != null) view.setHint(hint);
        if (enabled != null) view.setEnabled(enabled);
        if (visible != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (maxLength > 0) view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
