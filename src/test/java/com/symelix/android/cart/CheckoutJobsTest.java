package com.symelix.android.cart;

import androidx.fragment.app.FragmentActivity;
import com.symelix.android.Await;
import com.symelix.android.R;
import com.symelix.android.mvvm.cart.address.view.AddressPageFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.symelix.android.cart.CartSteps.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class CheckoutJobsTest {

    @Test
    public void chooseShippingAddress() throws Exception {
        LoggedIn.customer("9000021001");
        FragmentActivity cart = cartWith("RG1001", "Twisted Gold Band");
        click(byId(cart, R.id.cart_proceed_btn));
        Await.until(() -> cart.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AddressPageFragment);
        try { Await.until(() -> shows(cart, "Continue")); } finally { save(cart, "target/address.png"); System.out.println("probe: " + texts(cart)); }
    }
}
