/*
 * Sends app, search, listing, product, basket and transaction events to Criteo through one static
 * EventService. initClient creates that client, attaches the user id and sends an app launch
 * event. Each track method turns app models into Criteo products, skipping items with a null sku,
 * and sets the currency from an ISO code. It then attaches the user id again and sends the event
 * only if the client exists. Calls made before initClient build their events but never send them.
 */
package com.symelix.android.Events;

import android.content.Context;

import com.symelix.android.Utils.AppUtils;
import com.symelix.android.models.ProductListingModel.ProductItemModel;
import com.symelix.android.models.cartModel.NewCartItemModel;
import com.symelix.android.mvvm.shaya.model.listing.Product;
import com.symelix.android.mvvm.util.helpers.UserPreferences;
import com.criteo.events.TransactionConfirmationEvent;

import java.util.ArrayList;
import java.util.Currency;

public class CriteoTracker {

	/**
	 * Shared by every static method and null until initClient runs.
	 */
	private static com.criteo.events.EventService criteoClient;

	// Passes the stored user id to the Criteo client when it is set
	private static void attachUserId(Context context) {
		// The id is passed to Criteo only when it validates as an email address. An id that is not
		// an email is never attached.
		String userid = UserPreferences.Companion.getInstance().getUserId();
		if (criteoClient != null && AppUtils.isValidEmail(userid)) {
			criteoClient.setEmail(userid);
		}
	}

	public static com.criteo.events.EventService initClient(Context context) {
		criteoClient = new com.criteo.events.EventService(context);
		attachUserId(context);
		// An app launch event is sent each time initClient runs.
		criteoClient.send(new com.criteo.events.AppLaunchEvent());
		return criteoClient;
	}

	public static void trackCartView(Context context, ArrayList<NewCartItemModel> products, String currencyCode) {
		ArrayList<com.criteo.events.product.BasketProduct> criteoProducts = new ArrayList<>();
		// Cart items without a sku are left out. For example, a cart of 3 items where one has a
		// null sku sends 2 basket products.
		for (NewCartItemModel product : products) {
			if(product.sku!=null)
				criteoProducts.add(new com.criteo.events.product.BasketProduct(product.sku,product.final_price,product.qty));
		}
		com.criteo.events.BasketViewEvent viewCartEvent = new com.criteo.events.BasketViewEvent(criteoProducts);
		// Currency.getInstance throws for a null code or one it does not recognise. This happens
		// before the client null check, so it throws even when the client has not been set up.
		viewCartEvent.setCurrency(Currency.getInstance(currencyCode));
		attachUserId(context);
		if(criteoClient!=null)criteoClient.send(viewCartEvent);
	}

	public static void trackSearch(Context context,String search_term) {
		attachUserId(context);
		// The search term is sent as a Criteo deeplink event.
		if(criteoClient!=null)criteoClient.send(new com.criteo.events.DeeplinkEvent(search_term));
	}

	public static void trackListingView(Context context, ArrayList<ProductItemModel> products, String currencyCode) {
		ArrayList<com.criteo.events.product.Product> criteoProducts = new ArrayList<>();
		for (ProductItemModel product : products) {
			if(product.sku!=null)
			  criteoProducts.add(new com.criteo.events.product.Product(product.sku,product.final_price));
		}
		com.criteo.events.ProductListViewEvent viewListingEvent = new com.criteo.events.ProductListViewEvent(criteoProducts);
		viewListingEvent.setCurrency(Currency.getInstance(currencyCode));
		attachUserId(context);
		if(criteoClient!=null) criteoClient.send(viewListingEvent);
	}

	public static void trackSale(Context context, ProductPriceInfo productPriceInfo) {
		// The id, price and currency come from the ProductPriceInfo holder.
		com.criteo.events.ProductViewEvent saleEvent = new com.criteo.events.ProductViewEvent(productPriceInfo.id,productPriceInfo.price);
		saleEvent.setCurrency(Currency.getInstance(productPriceInfo.currency));
		attachUserId(context);
		if(criteoClient!=null) criteoClient.send(saleEvent);
	}

	public static void trackProductsView(Context context, ArrayList<Product> products, String currencyCode) {
		ArrayList<com.criteo.events.product.Product> criteoProducts = new ArrayList<>();
		for (Product product : products) {
			if(product.getSku()!=null) {
				// The special price is used when it is above zero, otherwise the regular price.
				// For example, a special price of 0 and a price of 500 sends 500, while a special
				// price of 399 sends 399.
				if (product.getSpecialPrice() > 0)
					criteoProducts.add(new com.criteo.events.product.Product(product.getSku(), product.getSpecialPrice()));
				else
					criteoProducts.add(new com.criteo.events.product.Product(product.getSku(), product.getPrice()));
			}
		}
		com.criteo.events.ProductListViewEvent viewListingEvent = new com.criteo.events.ProductListViewEvent(criteoProducts);
		viewListingEvent.setCurrency(Currency.getInstance(currencyCode));
		attachUserId(context);
		if(criteoClient!=null) criteoClient.send(viewListingEvent);
	}

	public static void trackSaleById(Context context, String sku, int final_price, String currencyCode) {
		com.criteo.events.ProductViewEvent saleEvent = new com.criteo.events.ProductViewEvent(sku,final_price);
		saleEvent.setCurrency(Currency.getInstance(currencyCode));
		attachUserId(context);
		if(criteoClient!=null) criteoClient.send(saleEvent);
	}

	public static void trackCheckout(Context context, String pageSlug, ArrayList<NewCartItemModel> products, String currencyCode) {
		ArrayList<com.criteo.events.product.BasketProduct> criteoProducts = new ArrayList<>();
		for (NewCartItemModel product : products) {
			if(product.sku!=null)
				criteoProducts.add(new com.criteo.events.product.BasketProduct(product.sku,product.final_price,product.qty));
		}
		// pageSlug is the identifier given to the transaction confirmation event.
		TransactionConfirmationEvent transactionEvent = new TransactionConfirmationEvent(pageSlug,criteoProducts);
		transactionEvent.setCurrency(Currency.getInstance(currencyCode));
		attachUserId(context);
		if(criteoClient!=null) criteoClient.send(transactionEvent);
	}

	/**
	 * An inner, non-static holder for the values that trackSale reads, so creating one needs a
	 * CriteoTracker instance.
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
