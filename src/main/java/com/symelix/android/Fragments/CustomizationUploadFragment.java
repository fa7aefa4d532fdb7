/*
 * Runs a customization request form: the user attaches camera photos, gallery images or PDF files
 * to a horizontal list held by CustomizationImageAdapter2, fills in budget, comments, name, mobile
 * and email, accepts the terms, and submits. Setup reads upload limits and an optional product
 * from the fragment arguments. It prefills contact fields from stored user data and restores draft
 * text from the "SymelixPrefs" preferences, which onPause writes back under the same temp keys.
 * Each pick returns through onActivityResult, is measured in megabytes against maxUploadSize and,
 * if small enough, is added to the adapter. A valid submission passes the adapter's upload
 * contents and the form text in a bundle to CustomizationConfirmationFragment.
 */
package com.symelix.android.Fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.CameraUtils;
import com.symelix.android.adapter.CustomizationImageAdapter2;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.analytics.AnalyticsTracker;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.CustomizationLandingModel.CustomizationUploadContent;
import com.symelix.android.models.CustomizationLandingModel.FAQandTC;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.helpers.UserPreferences;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements AddMoreListener so the image adapter can ask this fragment to open the upload dialog
 * through onAddMoreClick.
 */
public class CustomizationUploadFragment extends BaseFragment implements CustomizationImageAdapter2.AddMoreListener {
    EditText budgetField;
    EditText commentsField;
    EditText nameField;
    EditText emailField;
    EditText mobileField;
    private RecyclerView recyclerView;
    /**
     * Built once in setupViews and kept while this instance lives, so attachments already added
     * survive a rebuilt view; null before the first setupViews.
     */
    private CustomizationImageAdapter2 imageAdapter = null;
    /**
     * Set to this in onCreateView and handed to CameraUtils when the upload dialog opens.
     */
    private BaseFragment fragment;
    private AppCompatCheckBox termsCheckBox;
    FragmentActivity hostActivity;
    ProgressBar progressBar;
    int uploadCount = 0;
    /**
     * Parcelable terms data from the arguments; when it is null or has no detail entries, tapping
     * the terms link shows nothing.
     */
    private FAQandTC termsAndConditions;
    /**
     * Upload limit handed to the adapter; Bundle.getInt gives 0 when the argument is absent.
     */
    private int maxUploadCount;
    /**
     * Largest accepted file in megabytes, compared with byte counts divided by 1048576 (1024 ×
     * 1024); a missing argument gives 0, and any non-empty pick is then over the limit.
     */
    private float maxUploadSize;
    SharedPreferences preferences;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caches the activity for later toasts and tracker calls; the returned view comes from
        // BaseFragment.
        hostActivity = getActivity();
        preferences = hostActivity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        fragment = this;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        progressBar = view.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);

        // All field lookups, listeners and the adapter are wired here, once the inflated view
        // exists.
        setupViews(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume so fields left empty are filled again; prefillUserDetails never
        // overwrites text already present.
        prefillUserDetails();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Phone and chat are revealed through their action views, while WhatsApp toggles the menu
        // item itself from the stored flag.
        menu.findItem(R.id.action_phone).getActionView().setVisibility(View.VISIBLE);
        menu.findItem(R.id.action_chat).getActionView().setVisibility(View.VISIBLE);
        menu.findItem(R.id.action_whatsapp).setVisible(AppPreferences.getExistingInstance().isWhatsappEnabled());

        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Fixed configuration values for this screen; none of them depends on fragment state.
     */
    protected String getScreenName() {
        return "CustomizationUploadingPageFragment";
    }

    protected String getFooterText() {
        return null;
    }

    protected String getTitleText() {

        return null;
    }

    protected int getHeaderResId() {
        return 0;
    }

    protected int getSubtitleResId() {
        return 0;
    }

    protected int getIconResId() {
        return 0;
    }

    protected boolean isDrawerEnabled() {
        return false;
    }

    protected boolean isBottomNavVisible() {
        return true;
    }

    protected boolean isSearchEnabled() {
        return false;
    }

    protected boolean isShadowVisible() {
        return true;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.cart_menu;
    }

    protected String getToolbarTitle() {
        return super.getTitle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customization;
    }

    protected boolean isTrackingEnabled() {
        return false;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.CustomizationUploadingFragment;
    }

    @Override
    protected HashMap<String, String> getAnalyticsParams() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("CurrentPage", "CustomizationUploadingPage");
        // The currency key is stored with a null value, which HashMap accepts.
        map.put(hostActivity.getResources().getString(R.string.segment_sitewide_currency_string), null);
        return map;
    }

    private void prefillUserDetails() {
        // Skipped entirely when AppUtils.isLoginStatusZero() is true; otherwise each field is
        // filled only while it has no text, so user edits and restored drafts are kept.
        if (!AppUtils.isLoginStatusZero()) {
            SharedPreferences prefs = getActivity().getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);

            if (!AppUtils.hasText(nameField))
                nameField.setText(UserPreferences.Companion.getInstance().getFirstName());

            if (!AppUtils.hasText(emailField))
                emailField.setText(UserPreferences.Companion.getInstance().getEmail());


            if (!AppUtils.hasText(mobileField)) {
                // Tries six stored numbers in a fixed order and keeps the first non-blank one; if
                // all are blank the field is set to an empty string.
                String mobileNo = prefs.getString("SavedPhoneNumber", "");
                if (!AppUtils.isNotBlank(mobileNo)) {
                    mobileNo = prefs.getString(AppConstants.shippingMobileNum, "");
                }
                if (!AppUtils.isNotBlank(mobileNo)) {
                    mobileNo = prefs.getString(AppConstants.billingMobileNum, "");
                }
                if (!AppUtils.isNotBlank(mobileNo)) {
                    mobileNo = prefs.getString("notifyPhoneNumber", "");
                }
                if (!AppUtils.isNotBlank(mobileNo)) {
                    mobileNo = prefs.getString("tahPhoneNumber", "");
                }
                if (!AppUtils.isNotBlank(mobileNo)) {
                    mobileNo = prefs.getString("ENCIRLCE_LAST_MOB_NO", "");
                }

                // Drop a leading country code so that ten digits remain
                if (mobileNo.length() > 10) {
                    // The cut point is length modulo 10: a 12-character value gives 12 % 10 = 2,
                    // so its first two characters are dropped and ten remain; values of ten
                    // characters or fewer are left unchanged.
                    mobileNo = mobileNo.substring(mobileNo.length() % 10);
                }

                mobileField.setText(mobileNo);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored. Request code 1 is camera and 2 is
        // gallery; any other code is treated as a PDF pick.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                handleCameraResult(data);
            } else if (requestCode == 2) {
                handleGalleryResult(data);
            } else {
                handlePdfResult(data);
            }
        }
    }

    private void handleCameraResult(Intent data) {
        // The picture arrives as a Bitmap in the "data" extra, so its size is measured by
        // re-encoding it as PNG rather than from a file.
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        // Bytes to megabytes: 3,145,728 bytes / 1,048,576 = 3.0, which is rejected with a toast
        // when maxUploadSize is 2.5.
        double imageSize = (double) (bytes.toByteArray().length) / 1048576;
        if (imageSize > maxUploadSize) {
            AppUtils.showShortToast("File exceeds the allowed upload size.", hostActivity);
            return;
        }

        // Only pictures within the limit reach the adapter.
        imageAdapter.addBitmap(thumbnail);
    }

    private void handleGalleryResult(Intent data) {
        Uri selectedImage = data.getData();
        Bitmap bitmap;
        try {
            // Decodes the full image from the content URI, then measures it as a quality-100 JPEG,
            // so the checked size can differ from the stored file's size.
            bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            double imageSize = (double) (bytes.toByteArray().length) / 1048576;
            if (imageSize > maxUploadSize) {
                AppUtils.showShortToast("File exceeds the allowed upload size.", hostActivity);
                return;
            }

            imageAdapter.addBitmap(bitmap);
        } catch (FileNotFoundException e) {
            AppUtils.logException(e);
        } catch (IOException e) {
            AppUtils.logException(e);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    private void handlePdfResult(Intent data) {
        Uri uri = data.getData();
        Cursor cursor = null;
        // Asks the provider only for the display name, which is used to check the extension.
        String cursorColumn = MediaStore.Images.Media.DISPLAY_NAME;
        String[] proj = {cursorColumn};
        String fileName;

        try {
            cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(cursorColumn);//gets the column name
                fileName = cursor.getString(columnIndex);
                // The greedy pattern removes everything up to the last dot: "plan.v2.PDF" becomes
                // "PDF", which passes the case-insensitive check; a name without a dot stays whole
                // and fails unless it is exactly "pdf".
                fileName = fileName.replaceAll("^.*\\.", "");
                if (!fileName.equalsIgnoreCase("pdf")) {
                    AppUtils.showShortToast("Please select a pdf file.", hostActivity);
                    cursor.close();
                    return;
                }
                cursor.close();
            } else {
                // With no provider row, the URI's last path segment is checked the same way.
                fileName = uri.getLastPathSegment();
                fileName = fileName.replaceAll("^.*\\.", "");
                if (!fileName.equalsIgnoreCase("pdf")) {
                    AppUtils.showShortToast("Please select a pdf file.", hostActivity);
                    return;
                }
            }

            InputStream inputStream;
            inputStream = getActivity().getContentResolver().openInputStream(uri);
            // The whole file is read into memory before its size is known; the stream is closed
            // here because readStream leaves it open.
            byte[] bytes = readStream(inputStream);
            inputStream.close();

            double imageSize = (double) (bytes.length) / 1048576;
            if (imageSize > maxUploadSize) {
                AppUtils.showShortToast("File exceeds the allowed upload size.", hostActivity);
                return;
            }

            // A PDF is shown with a fixed PDF icon, while its raw bytes are stored alongside it in
            // the adapter.
            Bitmap thumbnail = BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_pdf);
            imageAdapter.addBitmapWithBytes(bytes, thumbnail);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Other failures are logged as a new exception that carries only the original message.
            AppUtils.logException(new Exception(e.getMessage()));
        } finally {
            // Closes the cursor when an exception skipped the explicit close calls above.
            if (cursor != null && !cursor.isClosed()) cursor.close();
        }
    }

    /**
     * Copies the stream into a byte array in chunks of up to 65535 bytes until read returns -1;
     * returns null after an IOException and leaves closing the stream to the caller.
     */
    private byte[] readStream(InputStream is) {
        try (ByteArrayOutputStream bo = new ByteArrayOutputStream()) {
            byte[] b = new byte[65535];
            int bytesRead;
            while ((bytesRead = is.read(b)) != -1) {
                bo.write(b, 0, bytesRead);
            }
            bo.flush();

            return bo.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void setupViews(View rootView) {
        commentsField = rootView.findViewById(R.id.txt_comments);
        budgetField = rootView.findViewById(R.id.txt_budget);
        nameField = rootView.findViewById(R.id.et_first_name);
        mobileField = rootView.findViewById(R.id.et_mobile);
        emailField = rootView.findViewById(R.id.et_email);

        TextView submitButton = rootView.findViewById(R.id.btn_submit_design);

        termsCheckBox = rootView.findViewById(R.id.customization_t_and_c_checkbox);

        // Prefill runs before restoreTempValues at the end of this method, so saved draft values
        // replace prefilled ones.
        prefillUserDetails();

        // The checkbox only changes the button's background; the button stays clickable and
        // validateForm enforces the check.
        termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    submitButton.setBackgroundResource(R.drawable.round_cornered_button_ripples);
                } else {
                    submitButton.setBackgroundResource(R.drawable.round_cornered_disabled_button);
                }
            }
        });

        // Without arguments the defaults stay: no product images, not a searched product, and zero
        // limits.
        Bundle bundle = getArguments();
        ArrayList<String> productImages = null;
        boolean isSearcheredPdt = false;
        String productName = null;
        if (bundle != null) {
            productImages = bundle.getStringArrayList("productImageUrls");
            productName = bundle.getString("productName");
            termsAndConditions = bundle.getParcelable("termsAndConditions");
            isSearcheredPdt = bundle.getBoolean("isSearcheredPdt");
            maxUploadCount = bundle.getInt("maxUploadCount");
            maxUploadSize = bundle.getFloat("maxUploadSize");
        }

        // A searched product swaps the page title and shows the product name below it.
        if (isSearcheredPdt) {
            TextView textView = rootView.findViewById(R.id.txt_page_title);
            textView.setText("SEARCH FROM EXAMPLESTORE");
            TextView pdtname = rootView.findViewById(R.id.txt_pdt_name);
            pdtname.setText(productName);
            pdtname.setVisibility(View.VISIBLE);
            AppUtils.setLightTypeface(pdtname);
        }

        if (!isSearcheredPdt) {
            // Only the upload flow, not the searched-product one, asks for storage access, using
            // request code 1, after logging the event below.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                AnalyticsTracker.trackEventWithPrefix(getContext(), new TrackingEvent(AnalyticsEvent.SHOW_ENABLE_LOCATION_DIALOG,
                        null), null);

                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }

        recyclerView = rootView.findViewById(R.id.rv_images);
        // The null check keeps an existing adapter, and its attachments, when the view is rebuilt;
        // a searched product seeds it with the product image URLs.
        if (imageAdapter == null) {
            if (isSearcheredPdt) {
                imageAdapter = new CustomizationImageAdapter2(getActivity(), productImages, maxUploadCount, this);
            } else {
                imageAdapter = new CustomizationImageAdapter2(getActivity(), maxUploadCount, this);
            }
        }
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearlayoutmanager);
        if (imageAdapter != null)
            recyclerView.setAdapter(imageAdapter);
        TextView termsTextView = (TextView) rootView.findViewById(R.id.customization_agree_tv);
        TextView termsTextValue = (TextView) rootView.findViewById(R.id.customization_t_c);

        TextView mCommentsHeader = (TextView) rootView.findViewById(R.id.txt_comments_header);
        TextView mBudgetHeader = (TextView) rootView.findViewById(R.id.txt_budget_header);

        AppUtils.setLightTypeface(termsTextView);
        AppUtils.setLightTypeface(termsTextValue);
        AppUtils.setDefaultTypeface(mCommentsHeader);
        AppUtils.setDefaultTypeface(mBudgetHeader);
        AppUtils.setDefaultTypeface(submitButton);

        termsTextValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(getActivity());
                // The dialog opens 200 ms after the keyboard-hide call, and only when terms data
                // exists at that moment.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != termsAndConditions) {
                            showFaqDialog();
                        }
                    }
                }, 200);

            }
        });

        // Final copies let the click listener capture values that were reassigned above.
        final String productNameFinal = productName;
        final boolean isSearcheredPdtFinal = isSearcheredPdt;

        rootView.findViewById(R.id.btn_submit_design).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Contact details and the proceed event are tracked on every tap, before and
                // regardless of validation.
                String name = nameField.getText().toString();
                String mobile = mobileField.getText().toString();
                String email = emailField.getText().toString();

                HashMap<String, Object> trackPersonalInfo = new HashMap<String, Object>();
                trackPersonalInfo.put("LDP_Customize_Name", name);
                trackPersonalInfo.put("LDP_Customize_Mobile", mobile);
                trackPersonalInfo.put("LDP_Customize_Email", email);
                AnalyticsTracker.trackEventWithPrefix(getActivity(), new TrackingEvent(AnalyticsEvent.LDP_Customize_PersonalInfo,
                        trackPersonalInfo), null);

                AnalyticsTracker.trackEventWithPrefix(getActivity(), new TrackingEvent(AnalyticsEvent.LDP_Customize_Proceed,
                        null), null);

                // Upload contents are read before validation but used only when the form passes.
                ArrayList<CustomizationUploadContent> customizationUploadContents = imageAdapter.getUploadContents();
                if (validateForm()) {

                    HashMap<String, Object> trackProductCustomization = new HashMap<String, Object>();
                    trackProductCustomization.put("LDP_Customize_Budget", budgetField.getText().toString());
                    AnalyticsTracker.trackEventWithPrefix(getActivity(), new TrackingEvent(AnalyticsEvent.LDP_Customize_Design,
                            trackProductCustomization), null);

                    // Email and mobile are set on the tracker only after a valid submission.
                    AnalyticsTracker.setEmail(hostActivity, email);
                    AnalyticsTracker.setMobile(hostActivity, mobile);
                    proceedToSummary(customizationUploadContents, budgetField.getText().toString(),
                            commentsField.getText().toString(), name, mobile, email, productNameFinal, isSearcheredPdtFinal);
                }
            }
        });
        budgetField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Prefix the rupee symbol when typing starts with a digit
                if (before == 0) {
                    // before == 0 means characters were inserted without replacing any. Typing "5"
                    // into an empty field rewrites it as the rupee string, a space and "5", with
                    // the cursor moved to the end; that setText calls this method again, but the
                    // text then starts with the prefix, so no second prefix is added as long as
                    // the prefix does not start with a digit.
                    if (s.length() > 0 && Character.isDigit(s.charAt(0))) {
                        budgetField.setText(getResources().getString(R.string.indian_rupee) + " " + s);
                        budgetField.setSelection(budgetField.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Runs last so drafts saved by onPause override the prefilled contact fields.
        restoreTempValues();
    }

    /**
     * Restores only non-blank drafts, so an empty saved value never clears a field; does nothing
     * once the activity is no longer alive.
     */
    private void restoreTempValues() {
        FragmentActivity activity = getActivity();
        if (!AppUtils.isActivityAlive(activity)) return;
        SharedPreferences prefs = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        String prefComments = prefs.getString("tempComments", "");
        String prefBudget = prefs.getString("tempBudget", "");
        String prefFN = prefs.getString("tempFirstName", "");
        String prefMN = prefs.getString("tempMobileNumber", "");
        String prefEmail = prefs.getString("tempEmail", "");

        if (AppUtils.isNotBlank(prefComments)) {
            commentsField.setText(prefComments);
        }
        if (AppUtils.isNotBlank(prefBudget)) {
            budgetField.setText(prefBudget);
        }
        if (AppUtils.isNotBlank(prefFN)) {
            nameField.setText(prefFN);
        }
        if (AppUtils.isNotBlank(prefMN)) {
            mobileField.setText(prefMN);
        }
        if (AppUtils.isNotBlank(prefEmail)) {
            emailField.setText(prefEmail);
        }
    }

    private void showFaqDialog() {
        // Returns early when a terms dialog is already tagged "dialog" in the child manager, or
        // when the terms hold no detail entries.
        if (!AppUtils.isActivityAlive(hostActivity)) return;
        FragmentManager fm = getChildFragmentManager();
        Fragment dialog = fm.findFragmentByTag("dialog");
        if (dialog instanceof com.symelix.android.adapter.NewHomePageCategoryWidgetAdapter.CustomizationLandingPageAdapter.TermsAndConditionsDialogFragment) {
            return;
        }
        if (null == termsAndConditions || null == termsAndConditions.getTermsAndConditions() || null ==
                termsAndConditions.getTermsAndConditions().getTAndCDetails() || termsAndConditions.getTermsAndConditions().getTAndCDetails().size() == 0) {
            return;
        }

        FragmentManager activityFm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = activityFm.beginTransaction();
        // Adding the transaction to the back stack lets Back pop it and dismiss the dialog.
        ft.addToBackStack(null);
        Bundle b = new Bundle();
        b.putParcelable("faq", termsAndConditions.getTermsAndConditions());
        com.symelix.android.adapter.NewHomePageCategoryWidgetAdapter.CustomizationLandingPageAdapter.TermsAndConditionsDialogFragment faqDialog = new com.symelix.android.adapter.NewHomePageCategoryWidgetAdapter.CustomizationLandingPageAdapter.TermsAndConditionsDialogFragment();
        faqDialog.setArguments(b);
        faqDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
        faqDialog.show(ft, "dialog");
    }

    /**
     * Checks budget, name, mobile, email and terms in that order and stops at the first failure
     * with a toast and false; only the hint color changes, and a hint shows only while its field
     * is empty.
     */
    private boolean validateForm() {
        final String mobile = mobileField.getText().toString();
        final String email = emailField.getText().toString();


        // A trimmed budget of one character fails, so a lone prefix or a single digit is rejected;
        // the field is then cleared so the colored hint appears.
        if (!AppUtils.isNotBlank(budgetField.getText().toString()) || budgetField.getText().toString().isEmpty()
                || budgetField.getText().toString().trim().length() == 1) {
            budgetField.setText("");
            budgetField.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_terms_conditions));
            if (AppUtils.isActivityAlive(getActivity()))
                AppUtils.showShortToast("Please Enter a valid budget", hostActivity);
            return false;
        } else if (!AppUtils.isNotBlank(nameField.getText().toString()) || nameField.getText().toString().isEmpty()) {
            nameField.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_terms_conditions));
            if (AppUtils.isActivityAlive(getActivity()))
                AppUtils.showShortToast("Please Enter a valid name", hostActivity);
            return false;
        } else if (!AppUtils.isNotBlank(mobileField.getText().toString()) || mobileField.getText().toString().isEmpty()
                || mobile.length() != 10) {
            mobileField.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_terms_conditions));
            if (AppUtils.isActivityAlive(getActivity()))
                AppUtils.showShortToast("Please Enter a valid mobile number", hostActivity);
            return false;
        } else if (!AppUtils.isNotBlank(emailField.getText().toString()) || emailField.getText().toString().isEmpty()
                || !AppUtils.isValidEmail(email)) {
            emailField.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_terms_conditions));
            if (AppUtils.isActivityAlive(getActivity()))
                AppUtils.showShortToast("Please Enter a Valid email ID", hostActivity);
            return false;
        } else if (!termsCheckBox.isChecked()) {
            if (AppUtils.isActivityAlive(getActivity()))
                AppUtils.showShortToast("Please accept the terms and conditions", hostActivity);
            return false;
        }
        return true;
    }

    public void proceedToSummary(ArrayList<CustomizationUploadContent> customizationUploadContents,
                                 String budget, String comments, String name, String mobileno, String email,
                                 String productName, boolean isSearcheredPdt) {
        // Strips the rupee sign U+20B9 and every space: "₹ 25000" becomes "25000"; a value without
        // the sign keeps its spaces.
        if (budget.contains("\u20b9")) {
            budget = budget.replace("\u20b9", "").replace(" ", "");
        }

        AppUtils.hideKeyboard(hostActivity);


        // All form data travels to the confirmation screen in this bundle, with the attachments as
        // a parcelable list.
        Fragment fragment = new CustomizationConfirmationFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSearcheredPdt", isSearcheredPdt);
        bundle.putString("productName", productName);
        bundle.putString("comments", comments);
        bundle.putString("budget", budget);
        bundle.putString("name", name);
        bundle.putString("email", email);
        bundle.putString("mobileno", mobileno);
        bundle.putParcelableArrayList("customizationUploadContents", customizationUploadContents);
        fragment.setArguments(bundle);

        // Replaces the content of R.id.container, passing zero for all four transition arguments.
        AppUtils.replaceFragmentWithTransition(hostActivity, R.id.container, fragment
                , 0, 0, 0, 0, null);
    }

    /**
     * Writes each existing field under the temp keys that restoreTempValues reads; apply saves
     * asynchronously, and fields still null are skipped.
     */
    public void saveTempValues() {
        Context activityObj = getActivity();
        if (activityObj == null) return;
        SharedPreferences prefs = activityObj.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (commentsField != null)
            editor.putString("tempComments", commentsField.getText().toString());

        if (budgetField != null)
            editor.putString("tempBudget", budgetField.getText().toString());

        if (nameField != null)
            editor.putString("tempFirstName", nameField.getText().toString());

        if (emailField != null)
            editor.putString("tempEmail", emailField.getText().toString());

        if (mobileField != null)
            editor.putString("tempMobileNumber", mobileField.getText().toString());

        editor.apply();
    }

    @Override
    public void onAddMoreClick() {
        // Called by the adapter when more attachments are requested; opens the CameraUtils upload
        // dialog with the fragment stored in onCreateView.
        CameraUtils.showUploadDialog(getActivity(), fragment, true, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause keeps the typed values when the page is left, including for the
        // confirmation screen, so the next setupViews can restore them.
        saveTempValues();
    }
}
