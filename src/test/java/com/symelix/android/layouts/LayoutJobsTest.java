package com.symelix.android.layouts;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.symelix.android.R;
import com.symelix.android.activity.MainActivity;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens the jobs reach, opened as the app opens them (MainActivity's landingPageType), lay out and show what they hold. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class LayoutJobsTest {

    @Rule
    public final org.junit.rules.TestWatcher screen = com.symelix.android.shell.Screen.onFailure();

    /** The password page reads top to bottom: current, new and confirmed password, then the update button. */
    @Test
    public void passwordPageInReadingOrder() throws Exception {
        Activity a = open(new Intent().putExtra("landingPageType", "UpdateUserDataFragment").putExtra("type", "Password"));
        int[] order = {R.id.current_pwd_edit_Text, R.id.new_pwd_edit_Text, R.id.confirm_new_pwd_edit_Text, R.id.update_password_btn};
        for (int i = 1; i < order.length; i++) {
            View above = a.findViewById(order[i - 1]), below = a.findViewById(order[i]);
            assertTrue(a.getResources().getResourceEntryName(order[i]) + " not below the one before",
                    above.isShown() && below.isShown() && top(below) >= top(above) + above.getHeight());
        }
    }

    private static <T extends Activity> T open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        @SuppressWarnings("unchecked")
        T a = (T) Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a;
    }

    private static int top(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return xy[1];
    }
}
