/*
 * Pairs a ProductListModel with a string label; both public fields start out null.
 */
package com.symelix.android.Events;

import com.symelix.android.models.ProductListingModel.ProductListModel;

public class ProductListLabelEvent {

	public ProductListModel productList;
	public String label;

}
