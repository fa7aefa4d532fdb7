package com.symelix.android.account;

import android.app.Activity;
import com.symelix.android.Await;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.symelix.android.account.AccountJobsTest.*;
import static org.junit.Assert.assertTrue;

/**
 * Job R3's cancel request, in a process of its own: after the other account tests in one process the item page's
 * Cancel sometimes opened nothing (a race not yet found, like the listing sheets' and the plan enrolment's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class CancelItemJobsTest {

    @Test
    public void cancelAnItemFromItemDetail() throws Exception {
        String token = login("7100000004");
        String hash = placeOrder(token, "RG1001");
        Activity activity = open("myOrdersFragment");
        Await.until(() -> find(activity, "Order No" + hash) != null);
        click(find(activity, "Sku: RG1001"));
        Await.until(() -> find(activity, "Cancel") != null);
        click(find(activity, "Cancel"));
        Await.until(() -> find(activity, "Reason for Cancellation") != null);
        click(find(activity, "Reason for Cancellation"));
        Await.until(() -> inDialog("Ordered by mistake") != null);
        click(inDialog("Ordered by mistake"));
        Await.until(() -> find(activity, "Ordered by mistake") != null);
        click(find(activity, "Confirm"));
        Await.until(() -> find(activity, "We've received your cancellation request. Our executive will call you within 24 hours to confirm the request.") != null);
        assertTrue(orders(token, "status:[canceled]").toString().contains("\"hash_id\":\"" + hash + "\""));
    }
}
