/*
 * Checks the generated data-binding wiring, first across every mapped layout and then for a few
 * layouts in detail. The broad test reads DataBinderMapperImpl's source with regular expressions
 * to learn each case's index, layout tag and binding class, and reads the mapper's private
 * layoutIdMap through reflection. It then cross-checks the two in both directions and inflates
 * each layout through DataBindingUtil with an activity's themed inflater. Every mismatch or
 * inflation error is collected, so one assertion reports them all. The other tests inflate single
 * layouts and check hints, visibility, view ids and setVariable results.
 */
package com.symelix.android.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.databinding.ViewDataBinding;
import com.symelix.android.DataBinderMapperImpl;
import com.symelix.android.R;
import com.symelix.android.mvvm.emi.model.BaseEmiDetail;
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel;
import com.symelix.android.mvvm.myAccount.model.CommonAddressData;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Every layout the app's DataBinderMapperImpl maps inflates through DataBindingUtil into the binding its case names. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Everything is gathered into the failures list rather than asserted as it is found, so one
     * run lists every broken layout instead of stopping at the first.
     */
    @Test
    public void everyMappedLayoutGetsItsBinding() throws Exception {
        // The mapper's cases, from its own source: index -> {layout name its tag names, binding class it builds}.
        String source = new String(Files.readAllBytes(Paths.get("src/main/java/com/symelix/android/DataBinderMapperImpl.java")));
        Map<Integer, String[]> cases = new HashMap<>();
        Map<String, String> constants = new HashMap<>();
        Matcher k = Pattern.compile("static final int (\\w+) = (\\d+);").matcher(source);
        while (k.find()) constants.put(k.group(1), k.group(2));
        // Each match is one case label, a number or an upper-case name, plus its body up to the
        // next case label; the tempered lookahead stops the body at that label, and DOTALL lets it
        // span lines, so the last case's body runs to the end of the source.
        Matcher c = Pattern.compile("case\\s+(\\d+|[A-Z_][A-Z0-9_]*):((?:(?!case\\s+(?:\\d+|[A-Z_][A-Z0-9_]*):).)*)", Pattern.DOTALL).matcher(source);
        while (c.find()) {
            // Inside one case body, finds the check of "layout/<name>_0" against tag whose block,
            // after any line comments, returns new <Class>(; only the first such pair per case is
            // kept, and a case with no such pair gets no entry.
            Matcher m = Pattern.compile("\"layout/(\\w+)_0\"\\.equals\\(tag\\)\\)\\s*\\{(?:\\s*//[^\\n]*)*\\s*return new (\\w+)\\(").matcher(c.group(2));
            // A label found in constants becomes its number and a numeric label falls through
            // getOrDefault unchanged, so case 3 and case LAYOUT_A (= 3) both land under key 3.
            if (m.find()) cases.put(Integer.valueOf(constants.getOrDefault(c.group(1), c.group(1))), new String[]{m.group(1), m.group(2)});
        }
        Field f = DataBinderMapperImpl.class.getDeclaredField("layoutIdMap");
        f.setAccessible(true);
        SparseIntArray ids = (SparseIntArray) f.get(null);
        Context app = RuntimeEnvironment.getApplication();
        // An activity's inflater, as the app's: a <fragment> holder (the store map's) needs the activity's fragment manager.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set on the activity before create(), so the activity is created with the
        // app's theme and the inflater taken from it resolves the layouts' theme attributes.
        host.get().setTheme(app.getApplicationInfo().theme);
        Context themed = host.create().get();
        LayoutInflater inflater = LayoutInflater.from(themed);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        // A layout fails here unless three things agree: a parsed case exists for its index, that
        // case's tag names this same resource entry, and getLayoutId of that tag returns this id;
        // on a mismatch it is reported and not inflated.
        for (int i = 0; i < ids.size(); i++) {
            String name = app.getResources().getResourceEntryName(ids.keyAt(i));
            String[] named = cases.get(ids.valueAt(i));
            if (named == null || !named[0].equals(name) || mapper.getLayoutId("layout/" + name + "_0") != ids.keyAt(i)) {
                failures.add(name + ": mapper index " + ids.valueAt(i) + " names " + (named == null ? "no case" : named[0]));
                continue;
            }
            try {
                // A throwaway FrameLayout parent lets the root's layout params resolve, while
                // attachToRoot false keeps the view detached from it.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, ids.keyAt(i), new FrameLayout(themed), false);
                // The runtime class's simple name must equal the class the case constructs, which
                // catches a case that inflates the right layout into another binding.
                if (binding == null || !binding.getClass().getSimpleName().equals(named[1]))
                    failures.add(name + ": expected " + named[1] + ", got " + (binding == null ? null : binding.getClass().getSimpleName()));
            } catch (Throwable t) {
                // Walks to the innermost cause so the message shows the underlying error and its
                // first stack frame rather than a wrapping exception.
                Throwable cause = t;
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(name + " (" + named[1] + "): " + cause + (cause.getStackTrace().length > 0 ? " at " + cause.getStackTrace()[0] : ""));
            }
        }
        // Reverse check: a case parsed from the source whose index never appears as a value in
        // layoutIdMap is never reached by the loop above, so it is reported here.
        for (int index : cases.keySet())
            if (ids.indexOfValue(index) < 0) failures.add(cases.get(index)[0] + ": mapper case " + index + " has no entry in layoutIdMap");
        assertTrue(ids.size() + " mapped layouts, " + failures.size() + " failed:\n" + String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void addressFormStateFieldShowsTheStateHint() {
        Context app = RuntimeEnvironment.getApplication();
        Context themed = new ContextThemeWrapper(app, app.getApplicationInfo().theme);
        // Inflated with no parent; the themed wrapper supplies the app theme that the form's
        // attributes need.
        AddressFormBinding form = DataBindingUtil.inflate(LayoutInflater.from(themed), R.layout.fragment_add_address, null, false);
        CommonAddressData common = new CommonAddressData();
        common.setCityHint("City");
        common.setStateHint("State");
        form.setCommonAddress(common);
        // Applies the pending bindings now instead of on the next frame, so the hints can be read
        // right away.
        form.executePendingBindings();
        assertEquals("State", String.valueOf(form.acState.getHint()));
        assertEquals("City", String.valueOf(form.etCity.getHint()));
    }

    @Test
    public void emiEligibilityLockedFlagShowsTheSecondPincodeLayout() {
        Context app = RuntimeEnvironment.getApplication();
        Context themed = new ContextThemeWrapper(app, app.getApplicationInfo().theme);
        EmiCalculatorBinding row = DataBindingUtil.inflate(LayoutInflater.from(themed), R.layout.item_emi_eligibility, null, false);
        EmiViewModel viewModel = new EmiViewModel(RuntimeEnvironment.getApplication());
        BaseEmiDetail eligibility = new BaseEmiDetail();
        eligibility.setText("Check eligibility");
        // The list holds one detail item; it is wrapped in an ArrayList because List.of returns an
        // immutable list.
        viewModel.getDetailsLiveData().setValue(new ArrayList<>(List.of(eligibility)));
        row.setViewModel(viewModel);
        row.setTenure(0);
        row.executePendingBindings();
        // With the view model's starting flags, layout is hidden and relativeLayout shown.
        assertEquals(View.GONE, row.layout.getVisibility());
        assertEquals(View.VISIBLE, row.relativeLayout.getVisibility());
        viewModel.getPincodeEditable().setValue(true);
        viewModel.getPincodeLocked().setValue(false);
        // No lifecycle owner is set on the binding, so LiveData changes are not observed;
        // invalidateAll marks every expression dirty, and the following executePendingBindings
        // re-reads both flags and swaps the two layouts' visibility.
        row.invalidateAll();
        row.executePendingBindings();
        assertEquals(View.VISIBLE, row.layout.getVisibility());
        assertEquals(View.GONE, row.relativeLayout.getVisibility());
    }

    @Test
    public void iconTitleItemHoldsTitleAndSubTitleInTheirFields() {
        // Inflated with the plain application context, without a theme wrapper.
        IconTitleItemBinding b = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.merge_first_screen_items, null, false);
        assertEquals(R.id.title, b.titleText.getId());
        assertEquals(R.id.sub_title, b.subtitleText.getId());
    }

    @Test
    public void storePickupStepTakesItsSelectedIndexId() {
        StorePickupInfoBinding b = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.item_store_pickup_step, null, false);
        List<Integer> notified = new ArrayList<>();
        b.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(androidx.databinding.Observable sender, int id) { notified.add(id); }
        });
        // setVariable returns true for a variable this layout declares, stores it behind
        // getSelectedIndex and notifies the callback once with that variable's BR id.
        assertTrue(b.setVariable(com.symelix.android.BR.selectedIndex, 2));
        assertEquals(Integer.valueOf(2), b.getSelectedIndex());
        assertEquals(List.of(com.symelix.android.BR.selectedIndex), notified);
        // false because position is not a variable of this layout, so nothing is stored and no
        // callback is added to notified.
        assertFalse(b.setVariable(com.symelix.android.BR.position, 5));
    }
}
