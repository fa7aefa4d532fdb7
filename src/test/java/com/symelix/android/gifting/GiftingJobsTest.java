package com.symelix.android.gifting;

import androidx.recyclerview.widget.RecyclerView;
import com.symelix.android.Await;
import com.symelix.android.R;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.Fragments.CustomizationLandingFragment;
import com.symelix.android.mvvm.gifting.view.GiftLandingFragment;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;
import org.robolectric.shadows.ShadowDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.symelix.android.gifting.Screens.*;
import static org.junit.Assert.assertEquals;

/** Gifting (O1-O6) and customization (W1-W2) jobs from the way in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class GiftingJobsTest {

    @Test
    public void giftLanding() {
        MainActivity activity = land("gift");
        GiftLandingFragment fragment = showing(activity, GiftLandingFragment.class);
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
        Await.until(() -> list.getAdapter() != null && list.getChildCount() > 0);
        save(activity, "gift-landing");
        // the start banner, one a catalog banner (two), the partnership page
        assertEquals(4, list.getAdapter().getItemCount());
    }

    private static Dialog searchDesign(MainActivity activity, String text) {
        CustomizationLandingFragment landing = showing(activity, CustomizationLandingFragment.class);
        TextView search = awaitText(activity, "Customize one of our designs");
        save(activity, "customization");
        search.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_search_pdt)).setText(text);
        dialog.findViewById(R.id.img_search).performClick();
        return dialog;
    }

    @Test
    public void customizationSearchDesign() {
        MainActivity activity = land("CustomizationLandingPageFragment");
        Dialog dialog = searchDesign(activity, "RG1001");
        TextView name = dialog.findViewById(R.id.txt_pdt_name);
        Await.until(() -> "Twisted Gold Band".contentEquals(name.getText()));
        assertEquals(android.view.View.VISIBLE, dialog.findViewById(R.id.lyt_search_result).getVisibility());
    }

    @Test
    public void customizationSearchUnknownDesign() {
        MainActivity activity = land("CustomizationLandingPageFragment");
        Dialog dialog = searchDesign(activity, "ZZ9999");
        TextView error = dialog.findViewById(R.id.txt_error_msg);
        Await.until(() -> error.getVisibility() == android.view.View.VISIBLE);
        assertEquals("No design matches ZZ9999", error.getText().toString());
    }
}
