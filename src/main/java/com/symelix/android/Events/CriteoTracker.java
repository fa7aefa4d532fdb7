package com.symelix.android.Events;

import android.content.Context;

import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.ProductListingModel.ProductItemModel;
import com.symelix.android.models.cartModel.NewCartItemModel;
import com.symelix.android.mvvm.shaya.model.listing.Product;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.criteo.events.t;

import java.util.ArrayList;
import java.util.Currency;

/**
 * Static wrapper around the Criteo events client. Each track call builds its event but sends it
 * only when initClient has set a client. Currency.getInstance throws on a null or non-ISO 4217
 * code before that null check is reached.
 */
public class CriteoTracker {

	private static com.criteo.events.n criteoClient;

	// Passes the stored user id to the Criteo client when it is set
	private static void attachUserId(Context context) {
		// The id is attached only when it passes AppUtils.isValidEmail.
		String userid = UserPreferences.Companion.getInstance().getUserId();
		if (criteoClient != null && AppUtils.isValidEmail(userid)) {
			criteoClient.p(userid);
		}
	}

	/**
	 * Replaces any earlier client; the static field keeps only the latest one.
	 */
	public static com.criteo.events.n initClient(Context context) {
		criteoClient = new com.criteo.events.n(context);
		attachUserId(context);
		criteoClient.i(new com.criteo.events.d());
		return criteoClient;
	}

	public static void trackCartView(Context context, ArrayList<NewCartItemModel> products, String currencyCode) {
		ArrayList<com.criteo.events.product.a> criteoProducts = new ArrayList<>();
		// Items with a null sku are skipped. An empty or fully skipped list still produces an
		// event.
		for (NewCartItemModel product : products) {
			if(product.sku!=null)
				criteoProducts.add(new com.criteo.events.product.a(product.sku,product.final_price,product.qty));
		}
		com.criteo.events.e viewCartEvent = new com.criteo.events.e(criteoProducts);
		viewCartEvent.h(Currency.getInstance(currencyCode));
		attachUserId(context);
		if(criteoClient!=null)criteoClient.j(viewCartEvent);
	}

	public static void trackSearch(Context context,String search_term) {
		attachUserId(context);
		if(criteoClient!=null)criteoClient.k(new com.criteo.events.g(search_term));
	}

	public static void trackListingView(Context context, ArrayList<ProductItemModel> products, String currencyCode) {
		ArrayList<com.criteo.events.product.b> criteoProducts = new ArrayList<>();
		for (ProductItemModel product : products) {
			if(product.sku!=null)
			  criteoProducts.add(new com.criteo.events.product.b(product.sku,product.final_price));
		}
		com.criteo.events.q viewListingEvent = new com.criteo.events.q(criteoProducts);
		viewListingEvent.g(Currency.getInstance(currencyCode));
		attachUserId(context);
		if(criteoClient!=null) criteoClient.l(viewListingEvent);
	}

	public static void trackSale(Context context, ProductPriceInfo productPriceInfo) {
		// Throws if productPriceInfo is null.
		com.criteo.events.r saleEvent = new com.criteo.events.r(productPriceInfo.id,productPriceInfo.price);
		saleEvent.f(Currency.getInstance(productPriceInfo.currency));
		attachUserId(context);
		if(criteoClient!=null) criteoClient.m(saleEvent);
	}

	public static void trackProductsView(Context context, ArrayList<Product> products, String currencyCode) {
		ArrayList<com.criteo.events.product.b> criteoProducts = new ArrayList<>();
		for (Product product : products) {
			if(product.getSku()!=null) {
				// The special price is used only when above zero. For example, price 5000 with
				// special 0 reports 5000, and with special 4200 reports 4200.
				if (product.getSpecialPrice() > 0)
					criteoProducts.add(new com.criteo.events.product.b(product.getSku(), product.getSpecialPrice()));
				else
					criteoProducts.add(new com.criteo.events.product.b(product.getSku(), product.getPrice()));
			}
		}
		com.criteo.events.q viewListingEvent = new com.criteo.events.q(criteoProducts);
		viewListingEvent.g(Currency.getInstance(currencyCode));
		attachUserId(context);
		if(criteoClient!=null) criteoClient.l(viewListingEvent);
	}

	/**
	 * The price arrives as an int, so any fraction is already dropped by the caller.
	 */
	public static void trackSaleById(Context context, String sku, int final_price, String currencyCode) {
		com.criteo.events.r saleEvent = new com.criteo.events.r(sku,final_price);
		saleEvent.f(Currency.getInstance(currencyCode));
		attachUserId(context);
		if(criteoClient!=null) criteoClient.m(saleEvent);
	}

	/**
	 * pageSlug is passed to the transaction event together with the cart items; items without a
	 * sku are skipped.
	 */
	public static void trackCheckout(Context context, String pageSlug, ArrayList<NewCartItemModel> products, String currencyCode) {
		ArrayList<com.criteo.events.product.a> criteoProducts = new ArrayList<>();
		for (NewCartItemModel product : products) {
			if(product.sku!=null)
				criteoProducts.add(new com.criteo.events.product.a(product.sku,product.final_price,product.qty));
		}
		t transactionEvent = new t(pageSlug,criteoProducts);
		transactionEvent.i(Currency.getInstance(currencyCode));
		attachUserId(context);
		if(criteoClient!=null) criteoClient.n(transactionEvent);
	}

	/**
	 * An inner, non-static class, so constructing it requires a CriteoTracker instance.
	 */
	public class ProductPriceInfo {
		String id;
		double price;
		String currency;

		public ProductPriceInfo(String id, double price, String currency) {
			this.id = id;
			this.price = price;
			this.currency = currency;
		}
	}
}
