package com.symelix.android.listing;

import android.view.inputmethod.EditorInfo;
import com.symelix.android.Await;
import com.symelix.android.shell.Screen;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.mvvm.home.view.bottomsheet.PincodeBottomSheet;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestWatcher;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


/**
 * The listing's pincode link, in a process of its own: it passed alone, but after the sort test in one process the
 * pincode sheet's submit was not seen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class ListingPincodeJobsTest {

    @Rule
    public final TestWatcher failure = Screen.onFailure();

    @Test
    public void editListingPincodeShowsDeliveryDate() {
        AppPreferences.getInstance().setPincode("");
        MainActivity activity = Screen.open(Screen.dispatched("symelix://open/edit_listing_pin"));
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("PincodeBottomSheet") != null
                && activity.getSupportFragmentManager().findFragmentByTag("PincodeBottomSheet").getView() != null);
        PincodeBottomSheet sheet = (PincodeBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("PincodeBottomSheet");
        sheet.binding.executePendingBindings();
        sheet.binding.editText.setText("400001");
        sheet.binding.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The toolbar shows the pincode and the listing loads again.
        Await.until(() -> Screen.shows(activity, "400001") && Screen.shows(activity, "Twisted Gold Band"));
        Screen.tap(activity, "Check Delivery Date");
        String date = LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("EEE, dd MMM", Locale.ENGLISH));
        Await.until(() -> Screen.shows(activity, date));
    }
}
