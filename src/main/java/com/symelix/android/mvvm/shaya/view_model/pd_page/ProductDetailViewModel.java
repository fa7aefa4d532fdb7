/*
 * Backs a product detail screen: it loads the product, similar products, page widgets and rewards,
 * and runs pincode, cart and wishlist requests through the shared appRepository, while analytics
 * events go to localRepository. Load methods replace plain LiveData fields, so those getters
 * return null until the matching load runs and a new object after each reload. Request methods
 * instead add sources to MediatorLiveData fields created once, whose handlers copy results in with
 * setValue. Read helpers walk the latest loaded value through nested nulls and return null when
 * any level is missing or empty, and most tracking calls pass getSelectedProduct, which is null
 * before the listing has a value.
 */
package com.symelix.android.mvvm.shaya.view_model.pd_page;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.util.AppUtilsKt;
import com.symelix.android.models.ProductDetailModel.PincodeFeaturesModel;
import com.symelix.android.models.TahCart.TahCartModel;
import com.symelix.android.models.cartModel.CartIdModel;
import com.symelix.android.models.cartModel.CartInfoModel;
import com.symelix.android.mvvm.common.FilterListingModel;
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel;
import com.symelix.android.mvvm.shaya.model.listing.Block;
import com.symelix.android.mvvm.shaya.model.listing.Images;
import com.symelix.android.mvvm.shaya.model.listing.Mobileparam;
import com.symelix.android.mvvm.shaya.model.listing.Product;
import com.symelix.android.mvvm.shaya.model.listing.SortOption;
import com.symelix.android.mvvm.shaya.model.pd.RewardShayaPdModel;
import com.symelix.android.mvvm.shaya.model.wishlist.WishListAddOrDelete;
import com.symelix.android.mvvm.util.network.Resource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProductDetailViewModel extends BaseViewModel {
    /**
     * These three, and rewardLiveData below, are null until their load method runs; a reload swaps
     * in a new LiveData, so an observer must be attached again to the object the getter then
     * returns.
     */
    LiveData<Resource<FilterListingModel>> productLiveData;
    LiveData<Resource<FilterListingModel>> productListLiveData;
    LiveData<Resource<FilterListingModel>> blocksLiveData;

    LiveData<Resource<RewardShayaPdModel>> rewardLiveData;

    /**
     * The MediatorLiveData fields live as long as the ViewModel; each request adds a new source
     * and none is ever removed, so every earlier request stays attached and any later emission
     * from it still reaches its handler.
     */
    MediatorLiveData<Resource<WishListAddOrDelete>> wishlistLiveData = new MediatorLiveData<>();
    MediatorLiveData<Resource<WishListAddOrDelete>> wishlistAddLiveData = new MediatorLiveData<>();

    MediatorLiveData<Resource<PincodeFeaturesModel>> pincodeLiveData = new MediatorLiveData<>();
    MediatorLiveData<Resource<TahCartModel>> tahCartLiveData = new MediatorLiveData<>();
    MediatorLiveData<Resource<CartInfoModel>> cartInfoLiveData = new MediatorLiveData<>();

    /**
     * Cleared by loadListing and set by onPageViewed, so isPageViewed tells whether onPageViewed
     * has run since the latest listing load.
     */
    boolean pageViewed;

    public String couponCode = "";

    public ProductDetailViewModel(Application application) {
        super(application);

    }


    public LiveData<Resource<RewardShayaPdModel>> getRewardLiveData() {
        return rewardLiveData;
    }

    public LiveData<Resource<FilterListingModel>> getBlocksLiveData() {
        return blocksLiveData;
    }

    public LiveData<Resource<PincodeFeaturesModel>> getPincodeLiveData() {
        return pincodeLiveData;
    }

    public LiveData<Resource<TahCartModel>> getTahCartLiveData() {
        return tahCartLiveData;
    }

    public LiveData<Resource<CartInfoModel>> getCartInfoLiveData() {
        return cartInfoLiveData;
    }

    public LiveData<Resource<FilterListingModel>> getProductLiveData() {
        return productLiveData;
    }

    public LiveData<Resource<FilterListingModel>> getProductListLiveData() {
        return productListLiveData;
    }

    public void checkPincode(String pincode, String product_code, String product_sku) {
        // The handler copies every Resource the pincode request emits, whatever its status, into
        // pincodeLiveData.
        pincodeLiveData.addSource(appRepository.getPincodeFeatures(pincode, product_code, product_sku), res -> onPincodeResult(res));
    }

    public void loadBlocks() {
        this.blocksLiveData = appRepository.getShayaPdWidgets();
    }

    public void loadReward(String productCode) {
        this.rewardLiveData = appRepository.getRewardShayaPd(productCode);
    }

    public void saveReferral(String productCode) {
        // Writes productCode under the same key that getPincode reads, so a later getPincode or
        // trackShare returns this value.
        appRepository.storeCredentials("pincode", productCode);
    }

    public void loadListing(String url) {
        this.productLiveData = appRepository.getProductsBySku(url);
        pageViewed = false;
    }

    public void loadProductList(String url) {
        this.productListLiveData = appRepository.getSimilarProducts(url);
    }

    public void loadTahCart(String productCode) {
        tahCartLiveData.addSource(appRepository.getTahCart(productCode), res -> onTahCartResult(res));
    }

    public String getPincode() {
        return appRepository.getStoredValueFor("pincode");
    }

    public boolean isPageViewed() {
        return pageViewed;
    }

    /**
     * Any user the repository does not mark as a guest counts as logged in; checkWishlist and
     * toggleWishlist branch on this.
     */
    public boolean isLoggedIn() {
        return !appRepository.isGuestUser();
    }

    public void trackBlockClick(int position) {
        localRepository.trackPdpZoomThumbnail(position, getSelectedProduct());
    }

    public void saveFilter(String field) {
        AppUtilsKt.removeFromWishlist(field);
    }

    public void trackProductClick(int position) {
        localRepository.trackProductClick(position, getSelectedProduct());
    }

    public void clearCache(String url) {
        AppUtilsKt.addToWishlist(url);
    }

    public void trackWishlistAdd() {
        localRepository.trackProductAddToWishlist(getSelectedProduct());
    }

    public void trackShare(String url, String platform, boolean isContests) {
        String prevPincode = getPincode();
        // The value stored under the pincode key is read at call time and passed along with url,
        // platform and the flag; the selected product may be null.
        localRepository.trackPdpPincodeCheck(getSelectedProduct(), url, prevPincode, platform, isContests);
    }

    private void onWishlistStatus(Resource<WishListAddOrDelete> res) {
        wishlistLiveData.setValue(res);
    }

    public LiveData<Resource<WishListAddOrDelete>> getWishlistLiveData() {
        return wishlistLiveData;
    }

    private void onWishlistFetched(Resource<WishListAddOrDelete> res) {
        wishlistLiveData.setValue(res);
    }

    private void onCartResult(Resource<CartInfoModel> res) {
        cartInfoLiveData.setValue(res);
    }

    public void trackBuyNow() {
        localRepository.trackNotifyMe(getSelectedProduct());
    }


    private void onPincodeResult(Resource<PincodeFeaturesModel> res) {
        pincodeLiveData.setValue(res);
    }

    private void onTahCartResult(Resource<TahCartModel> res) {
        tahCartLiveData.setValue(res);
    }

    public String getSavedCartId() {
        return appRepository.getCartHashId();
    }

    private void onCartIdResult(Resource<CartIdModel> input) {
        // A null response, any status other than SUCCESS, or missing data ends here, so no id is
        // saved, no cart info is requested and cartInfoLiveData gets nothing from this step.
        if (input  == null || input.status != Resource.Status.SUCCESS || input.data == null) {
            return;
        }

        saveCartId(input.data.cart_id);
        // The cart info request uses the new id together with the selected product's sku and size
        // fields, and each result it emits is copied into cartInfoLiveData.
        cartInfoLiveData.addSource(appRepository.getCartInfo(input.data.cart_id, getProductCode(), getProductSku(), AppUtils.getClientInfo(getApplication())), res -> onCartIdUpdated(res));

    }

    private void onCartIdUpdated(Resource<CartInfoModel> res) {
        cartInfoLiveData.setValue(res);
    }

    private void onStringInputResult(String productId, Resource<String> input) {
        // Non-success states and a null or empty string are dropped, so a guest's toggleWishlist
        // shows nothing on wishlistLiveData until this request succeeds.
        if (input.status != Resource.Status.SUCCESS || input.data == null || TextUtils.isEmpty(input.data)) {
            return;
        }
        saveCoupon(input.data);
        // The string is stored under the wishlistId key before the add request starts; the add
        // result then lands in the same wishlistLiveData.
        wishlistLiveData.addSource(appRepository.addToWishlist(productId), res -> onWishlistFetched(res));
    }

    public void saveCartId(String cartId) {
        appRepository.storeCredentials("cartid", cartId);
    }

    public void saveCoupon(String coupon) {
        appRepository.storeCredentials("wishlistId", coupon);
    }

    public String getDeviceId() {
        return appRepository.getStoredDeviceValue();
    }

    public void checkWishlist(String productId) {
        if (isLoggedIn()) {
            // Guests get no request and wishlistAddLiveData keeps its last value; for logged-in
            // users each state of the removal request is copied in.
            wishlistAddLiveData.addSource(appRepository.removeFromWishlist(productId), res -> onWishlistAdded(res));
        }
    }

    private void onWishlistAdded(Resource<WishListAddOrDelete> res) {
        wishlistAddLiveData.setValue(res);
    }

    public LiveData<Resource<WishListAddOrDelete>> getWishlistAddLiveData() {
        return wishlistAddLiveData;
    }

    /**
     * A stored value of "0" means nothing is saved. The id must equal one whole entry of the
     * comma-separated stored list.
     */
    public boolean isProductSaved(String productId) {
        String savedIds = appRepository.getStoredValueFor("wishlistSkuList");
        // Example: stored "A1,B2" gives true for "B2" and false for "B"; entries are not trimmed,
        // so with "A1, B2" the entry is " B2" and "B2" is not found. A null stored value gives
        // false.
        return savedIds != null && !savedIds.equalsIgnoreCase("0") && java.util.Arrays.asList(savedIds.split(",")).contains(productId);
    }

    public void refreshCart() {
        // A stored cart id of "0" means no cart exists yet, so one is created first
        if (!getSavedCartId().equalsIgnoreCase("0")) {
            // Sends the selected product's sku (getProductCode) and size (getProductSku), either
            // of which is null before the listing loads.
            cartInfoLiveData.addSource(appRepository.getCartInfo(getSavedCartId(), getProductCode(), getProductSku(), AppUtils.getClientInfo(getApplication())), res -> onCartResult(res));
        } else {
            // The cart id response itself never reaches cartInfoLiveData; onCartIdResult only
            // passes on the cart info fetched with the new id.
            cartInfoLiveData.addSource(appRepository.getCartId(), res -> onCartIdResult(res));
        }
    }

    /**
     * Returns null rather than an empty list when the block, its params or its filters are
     * missing, so callers only need a null check.
     */
    public List<Integer> getParamIds(int index) {
        Mobileparam param = getMobileParam(index);
        if (param != null && param.getFilters() != null && param.getFilters().size() > 0) {
            return param.getFilters();
        }
        return null;
    }

    public String getParamIdsCsv(int index) {
        List<Integer> filterIds = this.getParamIds(index);
        if (filterIds != null) {
            StringBuilder sb = new StringBuilder();
            if (filterIds.size() > 0) {
                Iterator<Integer> iter = filterIds.iterator();
                // Commas go only between ids: [3, 7, 12] becomes "3,7,12" and [5] becomes "5";
                // with no filters the method returns null.
                while (iter.hasNext()) {
                    Integer filterId = iter.next();
                    sb.append(filterId);
                    if (iter.hasNext()) {
                        sb.append(",");
                    }
                }
            } else {
                sb.append("");
            }
            return sb.toString();
        }
        return null;
    }

    public void toggleWishlist(String productId) {
        if (isLoggedIn()) {
            // Logged-in users add directly; guests first fetch a string that onStringInputResult
            // stores before the add runs.
            wishlistLiveData.addSource(appRepository.addToWishlist(productId), res -> onWishlistStatus(res));
        } else {
            wishlistLiveData.addSource(appRepository.getStringResponse(), res -> onStringInputResult(productId, res));
        }
    }


    public Block getBlock(int blockIndex) {
        List<Block> blockList = getBlocks();
        // An index at or past the list size yields null; blockIndex must not be negative, since a
        // negative value passes the size test and get then throws.
        return blockList != null && blockList.size() > blockIndex && blockList.get(blockIndex) != null ? blockList.get(blockIndex) : null;
    }

    public List<Block> getBlocks() {
        // Blocks come only from the first subsection of the first CMS section of the widget
        // response; an empty list at any level gives null, so callers never get an empty list.
        if (blocksLiveData != null && blocksLiveData.getValue() != null && blocksLiveData.getValue().data != null && blocksLiveData.getValue().data.getData() != null && blocksLiveData.getValue().data.getData().getCmssections() != null && blocksLiveData.getValue().data.getData().getCmssections().size() > 0 && blocksLiveData.getValue().data.getData().getCmssections().get(0) != null && blocksLiveData.getValue().data.getData().getCmssections().get(0).getSubsections() != null && blocksLiveData.getValue().data.getData().getCmssections().get(0).getSubsections().size() > 0 && blocksLiveData.getValue().data.getData().getCmssections().get(0).getSubsections().get(0) != null && blocksLiveData.getValue().data.getData().getCmssections().get(0).getSubsections().get(0).getBlocks() != null && blocksLiveData.getValue().data.getData().getCmssections().get(0).getSubsections().get(0).getBlocks().size() > 0) {
            return blocksLiveData.getValue().data.getData().getCmssections().get(0).getSubsections().get(0).getBlocks();
        }
        return null;
    }

    public Mobileparam getMobileParam(int blockIndex) {
        Block block = getBlock(blockIndex);
        return block != null && block.getMobileparam() != null ? block.getMobileparam() : null;
    }

    public String getBlockTitle(int index) {
        Block block = getBlock(index);
        return block != null ? block.getHeading() : null;
    }

    public Product getProduct(int index) {
        ArrayList<Product> list = getProductList();
        // Same bounds rule as getBlock: an index at or past the size gives null, and the index
        // must not be negative.
        return list != null && list.size() > index && list.get(index) != null ? list.get(index) : null;
    }

    public ArrayList<Product> getProductList() {
        // Reads the products under similarProducts of the latest similar-products response; null
        // before loadProductList or while no value is set.
        if (productListLiveData != null && productListLiveData.getValue() != null && productListLiveData.getValue().data != null && productListLiveData.getValue().data.getData() != null && productListLiveData.getValue().data.getData().getSimilarProducts() != null && productListLiveData.getValue().data.getData().getSimilarProducts().getProducts() != null && productListLiveData.getValue().data.getData().getSimilarProducts().getProducts().size() > 0) {
            return productListLiveData.getValue().data.getData().getSimilarProducts().getProducts();
        }
        return null;
    }

    public Product getSelectedProduct() {
        // The selected product is the first entry of the listing response; every caller gets null
        // until productLiveData holds data with at least one product.
        if (productLiveData != null && productLiveData.getValue() != null && productLiveData.getValue().data != null && productLiveData.getValue().data.getData() != null && productLiveData.getValue().data.getData().getProducts() != null && productLiveData.getValue().data.getData().getProducts().getProducts() != null && productLiveData.getValue().data.getData().getProducts().getProducts().size() > 0 && productLiveData.getValue().data.getData().getProducts().getProducts().get(0) != null) {
            return productLiveData.getValue().data.getData().getProducts().getProducts().get(0);
        }
        return null;
    }

    public String getProductUrl() {
        Product product = getSelectedProduct();
        if (product != null && AppUtils.isNotEmpty(product.getUrl())) {
            // The product's url is treated as a path and prefixed with the site origin; null when
            // there is no product or its url is empty.
            return "https://www.shop.example" + product.getUrl();
        }
        return null;
    }

    public String getProductCode(int index) {
        Product product = getProduct(index);
        return (product != null && AppUtils.isNotEmpty(product.getSku())) ? product.getSku() : null;
    }

    /**
     * Returns the product's sku; getProductSku below returns its size field instead, and the cart
     * info requests send both.
     */
    public String getProductCode() {
        Product product = getSelectedProduct();
        return (product != null && AppUtils.isNotEmpty(product.getSku())) ? product.getSku() : null;
    }

    public String getProductSku() {
        Product product = getSelectedProduct();
        return (product != null && AppUtils.isNotEmpty(product.getSize())) ? product.getSize() : null;
    }

    public String getSortValue(int position) {
        Mobileparam param = getMobileParam(position);
        if (param != null && param.getSortOptions() != null && param.getSortOptions().size() > 0) {
            for (int i = 0; i < param.getSortOptions().size(); i++) {
                SortOption option = param.getSortOptions().get(i);
                // Boolean.TRUE.equals treats a null isSelected as not selected; the first selected
                // option wins, so options a(false), b(true), c(true) give b's key, and null comes
                // back when none is selected.
                if (option != null && Boolean.TRUE.equals(option.isSelected())) {
                    return option.getKey();
                }
            }
        }
        return null;
    }

    public Images getImages() {
        // Unlike getBlocks, this reads the second subsection, so it needs at least two subsections
        // and returns the first image of that subsection's first block.
        if (blocksLiveData != null && blocksLiveData.getValue() != null && blocksLiveData.getValue().data != null && blocksLiveData.getValue().data.getData() != null && blocksLiveData.getValue().data.getData().getCmssections() != null && blocksLiveData.getValue().data.getData().getCmssections().size() > 0 && blocksLiveData.getValue().data.getData().getCmssections().get(0) != null && blocksLiveData.getValue().data.getData().getCmssections().get(0).getSubsections() != null && blocksLiveData.getValue().data.getData().getCmssections().get(0).getSubsections().size() > 1 && blocksLiveData.getValue().data.getData().getCmssections().get(0).getSubsections().get(1) != null && blocksLiveData.getValue().data.getData().getCmssections().get(0).getSubsections().get(1).getBlocks() != null && blocksLiveData.getValue().data.getData().getCmssections().get(0).getSubsections().get(1).getBlocks().size() > 0 && blocksLiveData.getValue().data.getData().getCmssections().get(0).getSubsections().get(1).getBlocks().get(0) != null && blocksLiveData.getValue().data.getData().getCmssections().get(0).getSubsections().get(1).getBlocks().get(0).getImages() != null && blocksLiveData.getValue().data.getData().getCmssections().get(0).getSubsections().get(1).getBlocks().get(0).getImages().size() > 0 && blocksLiveData.getValue().data.getData().getCmssections().get(0).getSubsections().get(1).getBlocks().get(0).getImages().get(0) != null) {
            return blocksLiveData.getValue().data.getData().getCmssections().get(0).getSubsections().get(1).getBlocks().get(0).getImages().get(0);
        }
        return null;
    }

    public void trackVariant(int index, Product model) {
        localRepository.trackSimilarItemView(index, model);
    }

    public void trackSizeSelect(String size) {
        localRepository.trackProductPageView(getSelectedProduct(), size);
    }

    public void onPageViewed() {
        this.pageViewed = true;
        localRepository.trackProductAddToCart(getSelectedProduct());
    }

    public void trackBlockView(int index) {
        // Skipped when no product is selected; the block title passed on can still be null if the
        // index has no block.
        if (getSelectedProduct() != null) {
            localRepository.trackShopByCategory(getBlockTitle(index), getSelectedProduct());
        }
    }

    public String getImageUrl() {
        if (getImages() != null) {
            Images image = getImages();
            // Both the image wrapper and a non-empty url are required; otherwise the method falls
            // through to null.
            if (image.getImage() != null && AppUtils.isNotEmpty(image.getImage().getUrl())) {
                return image.getImage().getUrl();
            }
        }
        return null;
    }

    public void trackMediaEvent(int selectedMediaPosition, String type) {
        // type must not be null, since equals is called on it; "video" sends two events and any
        // other value sends one.
        if (type.equals("video")) {
            localRepository.trackShayaVideoThumbnailView(selectedMediaPosition, getSelectedProduct());
            localRepository.trackShayaPlayVideoThumbnailView(selectedMediaPosition, getSelectedProduct());
        } else {
            localRepository.trackShayaThumbnailView(selectedMediaPosition, getSelectedProduct());
        }

    }

    public void trackView() {
        localRepository.trackShayaShare(getProductCode());
    }
}
