package com.symelix.android.gifting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.symelix.android.Await;
import com.symelix.android.R;
import com.symelix.android.activity.MainActivity;
import com.symelix.android.mvvm.gifting.view.GiftLandingFragment;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Gifting jobs (O1-O6) from the way in: MainActivity's landing types and the cart's gift checkout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class GiftingJobsTest {

    static MainActivity land(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("landingPageType", type);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static void save(Activity activity, String name) {
        View view = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void giftLanding() {
        MainActivity activity = land("gift");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Await.until(() -> list.getAdapter() != null && list.getChildCount() > 0);
        save(activity, "gift-landing");
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof GiftLandingFragment);
    }
}
