/*
 * Runs a try-at-home request form: it fills the fields from saved preferences, loads city
 * suggestions from the server, and validates the input when submit is tapped. On a valid submit it
 * saves the form, builds a comma-joined SKU string and an item list from the local try-at-home
 * table, sends analytics events, updates the global contact traits and posts the request. The
 * fields activity, prefs3, cursor and items are shared across these steps. onCreate must run
 * before onViewCreated, because it sets activity and dbHelper. A submit must fill items before any
 * tracker or log method runs, since those methods loop over the list.
 */
package com.symelix.android.Fragments;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.symelix.android.DialogFragments.TryAtHomeThankYouDialogFragment;
import com.symelix.android.Interface.RefreshListener;
import com.symelix.android.R;
import com.symelix.android.Utils.ApiRequests;
import com.symelix.android.Utils.ApiTraits;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppDatabaseHelper;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.BusProvider;
import com.symelix.android.Utils.NetworkUtils;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.models.CLTraits;
import com.symelix.android.models.TryAtHomeModel.TryAtHomeItem;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fills in BaseFragment's hooks with fixed values: the form layout, the cart menu, the analytics
 * page and the screen params, and adds the form's own behaviour on top.
 */
public class TryAtHomeFragment extends BaseFragment {


    Bus bus;
    ImageView banner;
    EditText mobile, nameField, email;
    AutoCompleteTextView city;
    TextView submit;
    ProgressBar progressBar;
    RelativeLayout progressLayout;
    String defaultValue = "0";
    int selectedPosition = 0;
    FragmentActivity activity;
    private EditText pincode;
    AppDatabaseHelper dbHelper;
    /**
     * Query result over the try-at-home table. It is opened in onViewCreated, closed and reopened
     * on each valid submit, and closed for good in onDestroyView.
     */
    Cursor cursor;
    /**
     * Rebuilt on each valid submit. The tracker and log methods below loop over it, so it must be
     * non-null before they are called.
     */
    List<TryAtHomeItem> items;
    /**
     * The "SymelixPrefs" preferences file. It is set in onCreate, and each helper opens it again
     * if it is still null.
     */
    private SharedPreferences prefs3;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        // Also captured in onCreate. Taking it here as well means the view-building code uses the
        // current activity.
        activity = getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected String getTitle() {
        return null;
    }

    protected int getTitleResId() {
        return 0;
    }

    protected String getSubtitle() {
        return null;
    }

    protected int getSubtitleResId() {
        return 0;
    }

    protected int getHeaderResId() {
        return 0;
    }

    protected String getScreenName() {
        return TryAtHomeFragment.class.getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity has to be set first, because the preferences lookup and the database helper
        // both need it as their context.
        activity = getActivity();
        prefs3 = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        bus = BusProvider.getInstance().getBus();
        dbHelper = new AppDatabaseHelper(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The unregister pairs with the register in onResume, so the fragment receives bus events
        // only while it is resumed.
        bus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes whichever cursor is open at the time. Setting the field to null means a later
        // close cannot run on the same cursor twice.
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        banner = (ImageView) view.findViewById(R.id.tah_top_banner);
        city = (AutoCompleteTextView) view
                .findViewById(R.id.try_at_home_city);
        city.setLongClickable(false);
        nameField = (EditText) view.findViewById(R.id.try_at_home_name);
        pincode = (EditText) view
                .findViewById(R.id.try_at_home_pincode);
        mobile = (EditText) view.findViewById(R.id.try_at_home_mobile);
        email = (EditText) view.findViewById(R.id.try_at_home_email);
        submit = (TextView) view.findViewById(R.id.submit);
        progressBar = (ProgressBar) view
                .findViewById(R.id.progress_bar);
        progressLayout = (RelativeLayout) view
                .findViewById(R.id.progress_main_layout);

        // Each field gets a content description tag. When a field fails validation on submit, its
        // tag is switched to "red".
        nameField.setContentDescription("white");
        city.setContentDescription("white");
        mobile.setContentDescription("white");
        email.setContentDescription("whtie");
        // Gives the pincode field a numeric keypad.
        pincode.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        // This call must come after every findViewById above, because it writes text into the
        // bound fields.
        restoreSavedForm();

        // This cursor stays open until the view is destroyed; each submit reads it, then replaces it.
        cursor = dbHelper.getAllTryAtHome();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        // scale the banner to the screen width, keeping its aspect ratio
        BitmapDrawable bd = (BitmapDrawable) activity.getResources()
                .getDrawable(R.drawable.tah_form_top_banner);
        int widthOrig = bd.getBitmap().getWidth();
        int heightOrig = bd.getBitmap().getHeight();
        // The cast to double keeps the ratio from being truncated by integer division. For a
        // 720x240 bitmap, the factor is 0.333, and a 1080-pixel-wide screen gives a height of 360.
        double factor = heightOrig / (double) widthOrig;
        int newHeight = (int) (factor * width);

        banner.setLayoutParams(new LinearLayout.LayoutParams(width, newHeight));
        // Online, the spinner shows while the city list loads. Offline, a prompt appears instead,
        // and its retry calls loadCities again.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            progressLayout.setVisibility(View.VISIBLE);
            loadCities();

        } else {
            progressLayout.setVisibility(View.GONE);
            AppUtils.showNetworkPrompt(activity,
                    new RefreshListener() {

                        @Override
                        public void onRefresh() {
                            loadCities();
                        }
                    });
        }
        // Every touch opens the suggestion list. Returning false lets the field still handle the
        // touch as usual, so focus and caret placement keep working.
        city.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                city.showDropDown();
                return false;
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The fields are checked in the order city, pincode, name, email, mobile, and only
                // the first failure is reported per tap. The failing field is cleared, its hint
                // turns red and it shakes, and submitValue stays false.
                boolean submitValue = true;
                String cityValue = city.getText().toString();
                String nameFieldValue = nameField.getText().toString();
                String mobileValue = mobile.getText().toString();
                String emailValue = email.getText().toString();
                String pincodeValue = pincode.getText().toString();

                if (cityValue.equalsIgnoreCase("")) {
                    submitValue = false;
                    AppUtils.showShortToast(activity.getString(R.string.city_field_empty), activity);

                    city.setText("");
                    city.setContentDescription("red");
                    city.setHintTextColor(Color.RED);
                    YoYo.with(Techniques.Shake).playOn(city);

                }else if(pincodeValue.equalsIgnoreCase("")||pincodeValue.length()!=6){
                    submitValue = false;
                    AppUtils.showShortToast(activity.getString(R.string.valid_pincode_error_msg), activity);
                    pincode.setText("");
                    pincode.setContentDescription("red");
                    pincode.setHintTextColor(Color.RED);
                    YoYo.with(Techniques.Shake).playOn(pincode);
                }
                else if (nameFieldValue.equalsIgnoreCase("") || nameFieldValue.matches(".*\\d.*")) {
                    submitValue = false;

                    AppUtils.showShortToast(activity.getString(R.string.name_field_empty), activity);
                    nameField.setText("");
                    nameField.setContentDescription("red");
                    nameField.setHintTextColor(Color.RED);
                    YoYo.with(Techniques.Shake).playOn(nameField);
                } else if (emailValue.equalsIgnoreCase("") || !AppUtils.isValidEmail(emailValue)) {
                    submitValue = false;
                    AppUtils.showShortToast(getString(R.string.enter_valid_email), activity);
                    email.setText("");
                    email.setContentDescription("red");
                    email.setHintTextColor(Color.RED);
                    YoYo.with(Techniques.Shake).playOn(email);
                } else if (mobileValue.equalsIgnoreCase("") || mobileValue.length() != 10) {
                    submitValue = false;
                    AppUtils.showShortToast(activity.getString(R.string.valid_mobile_error_msg), activity);
                    mobile.setText("");
                    mobile.setContentDescription("red");
                    mobile.setHintTextColor(Color.RED);
                    YoYo.with(Techniques.Shake).playOn(mobile);
                }

                if (submitValue) {
                    String skuString = "";
                    // The form is saved before any database work, so the entered values persist
                    // even if reading the table fails later.
                    saveFormState(cityValue,nameFieldValue,emailValue,mobileValue,pincodeValue);

                    // Joins the sku column of every row with commas: rows A1, B2, C3 give
                    // "A1,B2,C3", and an empty table gives "". If an exception occurs, it is
                    // logged and the string stays as far as it had been built.
                    boolean firstTime = true;
                    try {
                        // the cursor may already have been read by an earlier submit
                        cursor.moveToPosition(-1);
                        while (cursor.moveToNext()) {
                            if (firstTime) {
                                firstTime = false;
                                skuString = cursor.getString(cursor
                                        .getColumnIndexOrThrow("sku"));
                            } else {
                                skuString = skuString
                                        + ","
                                        + cursor.getString(cursor
                                        .getColumnIndexOrThrow("sku"));
                            }
                        }

                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                    // The first loop leaves the cursor past its last row. Reopening the query
                    // gives a fresh cursor that starts before the first row, and that cursor
                    // replaces the field, which onDestroyView closes later.
                    items = new ArrayList<>();
                    try {
                        if (cursor != null)
                            cursor.close();
                        cursor = dbHelper.getAllTryAtHome();
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }

                    try {
                        // If any exception occurs while the rows are read, such as a column
                        // missing for getColumnIndexOrThrow, the table is dropped and recreated
                        // and the activity is finished. Execution still continues to the request
                        // below.
                        while (cursor.moveToNext()) {
                            TryAtHomeItem ed = new TryAtHomeItem();
                            ed.name = cursor.getString(cursor
                                    .getColumnIndexOrThrow("name"));
                            ed.sku = cursor.getString(cursor
                                    .getColumnIndexOrThrow("sku"));
                            ed.desc = cursor.getString(cursor
                                    .getColumnIndexOrThrow("desc"));
                            ed.image = cursor.getString(cursor
                                    .getColumnIndexOrThrow("image"));
                            ed.price = (cursor.getString(cursor
                                    .getColumnIndexOrThrow("price")));
                            items.add(ed);
                        }
                    } catch (Exception e) {
                        dbHelper.dropTryAtHomeTable();
                        dbHelper.createTryAtHomeTable();

                        try {
                            activity.finish();
                        } catch (Exception e1) {
                            AppUtils.logException(e1);
                        }

                        AppUtils.logException(e);
                    }
                    // Each of the next two steps has its own try block, so a failure in one does
                    // not stop the other or the network request.
                    try {
                        pushItemsToSuccessTracker();
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }

                    try {
                        saveContactTraits();
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }

                    // The request uses the SKU string built by the first pass, not the items list.
                    submitTahRequest(nameFieldValue, emailValue,
                            mobileValue, cityValue, pincodeValue,skuString);

                }
            }
        });
    }



    /**
     * Online, the method shows the spinner and posts the form values with the SKU string. Each
     * callback hides the spinner only if the activity is still alive. Success fires the success
     * analytics and shows the thank-you dialog. An error fires the failure analytics and shows a
     * toast. A failure only hides the spinner. Offline, the retry prompt calls this method again
     * with the same values.
     */
    private void submitTahRequest(final String name, final String email,
                                  final String mobile, final String city, final String pincode, final String skuString) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            progressLayout.setVisibility(View.VISIBLE);
            ApiRequests.submitTryAtHomeRequest(new ApiRequests.ResponseCallback() {
                @Override
                public void onFailure(Throwable t) {
                    if (!AppUtils.isActivityAlive(activity))
                        return;
                    if (progressLayout != null)
                        progressLayout.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(retrofit2.Response response) {

                    // These analytics calls come before the alive check, so they are sent even if
                    // the screen has already gone.
                    pushItemsToCartTracker();
                    logSuccessEvent();
                    if (!AppUtils.isActivityAlive(activity))
                        return;
                    if (progressLayout != null)
                        progressLayout.setVisibility(View.GONE);
                    showDialog(submit);

                }

                @Override
                public void onError(retrofit2.Response response, retrofit2.Call call) {


                    pushItemsToFailureTracker();
                    logFailureEvent();
                    if (AppUtils.isActivityAlive(activity)) {
                        if (progressLayout != null)
                            progressLayout.setVisibility(View.GONE);
                        AppUtils.showShortToast(activity.getString(R.string.something_wrong),activity);
                    }
                }
            }, name, email, mobile, city, pincode, skuString);
        } else {
            AppUtils.showNetworkPrompt(activity,
                    new RefreshListener() {
                        @Override
                        public void onRefresh() {
                            submitTahRequest(name, email, mobile, city, pincode, skuString);
                        }
                    });
        }
    }

    /**
     * Builds a full name from the stored first and last names. For example, ("Ann", "Lee") gives
     * "Ann Lee", (null, "Lee") gives "Lee", ("Ann", null) gives "Ann", and two blanks give "". It
     * returns null only when the activity is not alive.
     */
    private String getFullName() {
        final FragmentActivity activity = getActivity();
        if (!AppUtils.isActivityAlive(activity)) {
            return null;
        }
        if (prefs3 == null) {
            prefs3 = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        }
        String firstName = prefs3.getString("firstName", null);
        String lastName = prefs3.getString("lastName", null);

        if (!AppUtils.isNotBlank(firstName)) {
            firstName = "";
        }
        if (AppUtils.isNotBlank(firstName) && AppUtils.isNotBlank(lastName)) {
            firstName += (" " + lastName);
        } else {
            if (AppUtils.isNotBlank(lastName)) {
                firstName += lastName;
            }
        }
        return firstName;
    }

    /**
     * Fetches a list of strings from the server to drive the city suggestions. Offline, it shows
     * the same retry prompt as onViewCreated, and that prompt calls this method again.
     */
    private void loadCities() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            progressLayout.setVisibility(View.VISIBLE);
            ApiRequests
                    .fetchStringList(new ApiRequests.ResponseCallback<ArrayList<String>>() {
                        @Override
                        public void onFailure(Throwable t) {
                            if (!AppUtils.isActivityAlive(activity))
                                return;
                            if (progressLayout != null)
                                progressLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(retrofit2.Response response, retrofit2.Call call) {
                            if (!AppUtils.isActivityAlive(activity))
                                return;
                            if (progressLayout != null)
                                progressLayout.setVisibility(View.GONE);
                            AppUtils.showShortToast(getString(R.string.something_wrong),activity);
                        }

                        @Override
                        public void onSuccess(retrofit2.Response<ArrayList<String>> response) {
                            if (!AppUtils.isActivityAlive(activity))
                                return;

                            // The response body becomes the adapter's backing list, with one
                            // simple text row per city.
                            ArrayList<String> cities = response.body();
                            if (progressLayout != null)
                                progressLayout.setVisibility(View.GONE);
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                    activity,
                                    android.R.layout.simple_list_item_1, cities);
                            city.setAdapter(adapter);

                        }
                    });

        } else {
            AppUtils.showNetworkPrompt(activity,
                    new RefreshListener() {
                        @Override
                        public void onRefresh() {
                            loadCities();
                        }
                    });
        }
    }

    /**
     * The try-at-home values saved by an earlier submit take priority. A missing name falls back
     * to the profile name from getFullName, and a missing email falls back to the "email"
     * preference. A blank value leaves its field untouched.
     */
    private void restoreSavedForm() {
        final FragmentActivity activity = getActivity();
        if (!AppUtils.isActivityAlive(activity)) {
            return;
        }
        if (prefs3 == null) {
            prefs3 = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        }
        String savedName = prefs3.getString("tahFullName", null);
        String savedEmail = prefs3.getString("tahEmail", null);
        String savedCity = prefs3.getString("tahCity", null);
        String savedPincode = prefs3.getString("pincode", null);
        String savedPhone = prefs3.getString("tahPhoneNumber", null);
        if (!AppUtils.isNotBlank(savedName)) {
            savedName = getFullName();
        }
        if (!AppUtils.isNotBlank(savedEmail)) {
            savedEmail = prefs3.getString("email", null);
        }
        if (AppUtils.isNotBlank(savedName)) {
            nameField.setText(savedName);
        }
        if (AppUtils.isNotBlank(savedEmail)) {
            email.setText(savedEmail);
        }
        if (AppUtils.isNotBlank(savedCity)) {
            city.setText(savedCity);
        }
        if (AppUtils.isNotBlank(savedPincode)) {
            pincode.setText(savedPincode);
        }
        if (AppUtils.isNotBlank(savedPhone)) {
            mobile.setText(savedPhone);
        }
        if (AppUtils.isNotBlank(savedPhone)) {
            pincode.setText(savedPincode);
        }
    }


    /**
     * Returns without saving if the activity is gone. The pincode is stored under the plain
     * "pincode" key, which restoreSavedForm reads back.
     */
    private void saveFormState(String cityValue, String nameFieldValue, String emailValue, String mobileValue, String pincodeValue) {
        final FragmentActivity activity = getActivity();
        if (!AppUtils.isActivityAlive(activity)) {
            return;
        }

        if (prefs3 == null) {
            prefs3 = activity.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE);
        }

        // a changed pincode invalidates the cached store inventory
        if(!pincodeValue.equals(AppUtils.getPincode(getContext()))){
            AppUtils.saveStringPref(getContext(),"storeListingInventoryIds",null);
            AppUtils.saveStringPref(getContext(),"storeListingInventoryName",null);
        }


        // apply() writes the preferences in the background, so this call does not block the click
        // handler.
        SharedPreferences.Editor editor = prefs3.edit();
        editor.putString("tahCity", cityValue);
        editor.putString("pincode", pincodeValue);
        editor.putString("tahFullName", nameFieldValue);
        editor.putString("tahEmail", emailValue);
        editor.putString("tahPhoneNumber", mobileValue);
        editor.apply();
    }

    /**
     * Reuses the global traits model, analytics traits and cached values if they exist, and
     * creates them otherwise. It writes the current field text into each one, stores them back in
     * AppConstants, and then identifies the user with the email and the updated objects. It reads
     * the fields at call time, so it relies on validation having passed.
     */
    public void saveContactTraits() {
        CLTraits traitsModel = new CLTraits();
        if (AppConstants.traitsModel != null)
            traitsModel = AppConstants.traitsModel;
        // The setters are called with these values as they stand.
        traitsModel.setMobile(mobile.getText().toString());
        String mailValue = (email.getText().toString());
        traitsModel.setEmail(mailValue);
        traitsModel.setFirstName(nameField.getText().toString());

        AppConstants.traitsModel = traitsModel;

        ApiTraits traits = AppConstants.analyticsHelper;
        if (traits == null)
            traits = new ApiTraits();
        traits.putPhone(mobile.getText().toString());
        traits.putEmail(mailValue);
        traits.putName(nameField.getText().toString());


        AppConstants.analyticsHelper = traits;
        // Both branches write the same three keys, "Phone", "email" and "name". The else branch
        // only creates the map first.
        if (AppConstants.cachedValues != null) {
            AppConstants.cachedValues.put("Phone", mobile.getText().toString());
            AppConstants.cachedValues.put("email", email.getText().toString());
            AppConstants.cachedValues.put("name", nameField.getText()
                    .toString());
        } else {
            AppConstants.cachedValues = new HashMap<>();
            AppConstants.cachedValues.put("Phone", mobile.getText().toString());
            AppConstants.cachedValues.put("email", email.getText().toString());
            AppConstants.cachedValues.put("name", nameField.getText()
                    .toString());
        }
        AppUtils.identifyUser(activity, mailValue);
        AppUtils.identifyAnalyticsUser(activity, AppConstants.traitsModel);
        AppUtils.updateUserProfile(getActivity(), AppConstants.analyticsHelper);

    }

    /**
     * Joins each item as name, a space, sku and price, with no separator between the sku and price
     * or between items. For example, the item ("Lamp", "L1", "499") gives "Lamp L1499".
     */
    public void logFailureEvent() {
        String itemsDescription = "";


        for (int i = 0; i < items.size(); i++) {
            itemsDescription += items.get(i).name;
            itemsDescription += " " + items.get(i).sku;
            itemsDescription += items.get(i).price;

        }
        AppUtils.trackScreen(activity, "TAH", "Failure", itemsDescription);

    }

    /**
     * Builds the same string as logFailureEvent, but the event is sent as "Success".
     */
    public void logSuccessEvent() {
        String itemsDescription = "";
        for (int i = 0; i < items.size(); i++) {
            itemsDescription += items.get(i).name;
            itemsDescription += " " + items.get(i).sku;
            itemsDescription += items.get(i).price;
        }
        AppUtils.trackScreen(activity, "TAH", "Success", itemsDescription);
    }

    /**
     * Builds three parallel lists from items in the same order, so index i in each list refers to
     * the same item. It then sends them under the tahFailure event.
     */
    public void pushItemsToFailureTracker() {
        HashMap<String, ArrayList<String>> tahdetails = new HashMap<>();
        ArrayList<String> tahNames = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            tahNames.add(items.get(i).name);

        }

        ArrayList<String> tahSkus = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            tahSkus.add(items.get(i).sku);
        }

        ArrayList<String> tahPrice = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            tahPrice.add(items.get(i).price);
        }

        tahdetails.put("TAH_Name", tahNames);
        tahdetails.put("TAH_SKU", tahSkus);
        tahdetails.put("TAH_Price", tahPrice);
        AppUtils.trackEventNoExtras(activity,AppConstants.AnalyticsEvents.tahFailure,null,null,tahdetails,null);
    }

    /**
     * This is the same structure as the failure tracker, sent as tahSubmit. The submit handler
     * calls it before the request goes out.
     */
    public void pushItemsToSuccessTracker() {
        HashMap<String, ArrayList<String>> tahdetails = new HashMap<>();
        ArrayList<String> tahNames = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            tahNames.add(items.get(i).name);

        }

        ArrayList<String> tahSkus = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            tahSkus.add(items.get(i).sku);
        }

        ArrayList<String> tahPrice = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            tahPrice.add(items.get(i).price);
        }

        tahdetails.put("TAH_Name", tahNames);
        tahdetails.put("TAH_SKU", tahSkus);
        tahdetails.put("TAH_Price", tahPrice);
        AppUtils.trackEventNoExtras(activity,AppConstants.AnalyticsEvents.tahSubmit,null,null,tahdetails,null);

    }

    /**
     * This is the same structure again, sent as tahSuccess. It is called from the request's
     * onSuccess callback.
     */
    public void pushItemsToCartTracker() {
        HashMap<String, ArrayList<String>> tahdetails = new HashMap<>();
        ArrayList<String> tahNames = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            tahNames.add(items.get(i).name);

        }

        ArrayList<String> tahSkus = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            tahSkus.add(items.get(i).sku);
        }

        ArrayList<String> tahPrice = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            tahPrice.add(items.get(i).price);
        }

        tahdetails.put("TAH_Name", tahNames);
        tahdetails.put("TAH_SKU", tahSkus);
        tahdetails.put("TAH_Price", tahPrice);
        AppUtils.trackEventNoExtras(activity,AppConstants.AnalyticsEvents.tahSuccess,null,null,tahdetails,null);

    }


    /**
     * Opens the thank-you dialog with the tag "dialog" through the activity's platform
     * FragmentManager, not the support one.
     */
    public void showDialog(View view){
        FragmentManager fm = activity.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        TryAtHomeThankYouDialogFragment dialogFragment = new TryAtHomeThankYouDialogFragment();
        dialogFragment.show(ft,"dialog");

    }

    /**
     * Supplies the form layout that BaseFragment's onCreateView inflates and that onViewCreated
     * binds.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.try_at_home_form_fragment;
    }

    protected boolean isHomeEnabled() {
        return true;
    }

    protected boolean isBackEnabled() {
        return false;
    }

    protected boolean isSearchEnabled() {
        return false;
    }

    protected boolean isMenuEnabled() {
        return true;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.cart_menu;
    }

    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.TryAtHomeForm;
    }

    protected boolean isTrackingEnabled() {
        return false;
    }

    /**
     * Returns a fresh map on every call. It holds the current page name and a key taken from a
     * string resource, with that key mapped to null.
     */
    protected HashMap<String, String> getScreenParams() {
        HashMap<String, String> cachedMap = new HashMap<>();
        cachedMap.put("CurrentPage", "TryAtHomeFormpage");
        cachedMap.put(activity.getResources().getString(R.string.segment_sitewide_currency_string), null);
        return cachedMap;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }
}
