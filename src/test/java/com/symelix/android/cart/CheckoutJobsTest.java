package com.symelix.android.cart;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.symelix.android.Await;
import com.symelix.android.LoggedIn;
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

    static Fragment top(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void chooseShippingAddress() throws Exception {
        LoggedIn.customer("9000021001");
        post("api/v3/user/add_user_addresses", "firstname=Asha&lastname=Rao&street=12+MG+Road&city=Bengaluru&region=Karnataka&region_id=KA"
                + "&postcode=560001&telephone=9000021001&country_code=IN&address_preference=home");
        FragmentActivity cart = cartWith("RG1001", "Twisted Gold Band");
        click(byId(cart, R.id.cart_proceed_btn));
        try {
            Await.until(() -> top(cart) instanceof AddressPageFragment && shows(cart, "12 MG Road"));
        } finally {
            save(cart, "target/address.png");
            System.out.println("probe address: " + top(cart) + " " + texts(cart));
        }
        click(byId(cart, R.id.btn_continue));
        try {
            Await.until(() -> shows(cart, "Net Banking"));
        } finally {
            save(cart, "target/payment.png");
            System.out.println("probe payment: " + top(cart) + " " + texts(cart));
        }
    }
}
