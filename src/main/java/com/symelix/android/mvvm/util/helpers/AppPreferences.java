/*
 * Keeps the app's settings, session values, profile fields and config flags in one private
 * SharedPreferences file, opened through the application context by a single instance that init
 * creates under the class lock; the four static accessors return that instance, or null before
 * init. Most methods read or write one named key with a fixed default, and every write made on
 * this file goes through an editor's apply(). String writes pass through setStringForKey, which
 * sends the "cartid" key to UserPreferences, where the cart id and the profile form's pincode and
 * birthday are kept. The wishlist SKU list and its count are updated together, and the stored cart
 * JSON can be read back as Bundles.
 */
package com.symelix.android.mvvm.util.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's settings and session values, kept in the shared "SymelixPrefs" file. One instance per
 * process: {@link #init(Context)} creates it; until then the getters of the holder return null.
 */
public class AppPreferences {

    /**
     * Name of the backing file; code that opens a file by this name in private mode reads and
     * writes the same values as this class.
     */
    public static final String PREFERENCE_NAME = "SymelixPrefs";

    /**
     * Volatile so that the unsynchronized accessors see the instance once init has published it,
     * fully built, under the class lock.
     */
    private static volatile AppPreferences instance;

    private final SharedPreferences prefs;

    private AppPreferences(Context context) {
        // The application context is taken so the stored singleton keeps no reference to the
        // activity or view that called init; private mode limits the file to this app.
        prefs = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized check-then-create: concurrent first calls build one instance, and any later
     * call ignores its context and returns the existing one.
     */
    public static synchronized AppPreferences init(Context context) {
        if (instance == null) instance = new AppPreferences(context);
        return instance;
    }

    /**
     * Returns null until init has run, as do the three accessors below, which return the same
     * field.
     */
    public static AppPreferences getInstance() { return instance; }

    public static AppPreferences getExistingInstance() { return instance; }

    public static AppPreferences getInstanceOrNull() { return instance; }

    public static AppPreferences peekInstance() { return instance; }

    // ---- by key

    public String getString(String key, String defaultValue) { return prefs.getString(key, defaultValue); }

    public String getStringWithDefault(String key, String defaultValue) { return prefs.getString(key, defaultValue); }

    public String getPrefStringValue(String key, String defaultValue) { return prefs.getString(key, defaultValue); }

    /**
     * Gives "" when the key is absent; because putString with a null value removes the key, a null
     * written through the setters also reads back as "".
     */
    public String getStringByKeyOrEmpty(String key) { return prefs.getString(key, ""); }

    /**
     * Matches the key exactly and case-sensitively: "cartid" goes only to UserPreferences and is
     * never written to this file, while every other key is applied here.
     */
    public void setStringForKey(String key, String value) {
        if ("cartid".equals(key)) syncCartId(value);
        else prefs.edit().putString(key, value).apply();
    }

    public void saveString(String key, String value) { setStringForKey(key, value); }

    public boolean getBooleanByKey(String key) { return prefs.getBoolean(key, false); }

    /**
     * True whenever the key exists, whatever the type of the value stored under it.
     */
    public boolean has(String key) { return prefs.contains(key); }

    public void setBooleanForKey(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); }

    public int getIntValue(String key, int defaultValue) { return prefs.getInt(key, defaultValue); }

    public int getIntDefault(String key) { return prefs.getInt(key, 0); }

    public void setIntForKey(String key, int value) { prefs.edit().putInt(key, value).apply(); }

    public void putInt(String key, int value) { setIntForKey(key, value); }

    /**
     * Stores the list as Gson JSON text through setStringForKey, e.g. a list of 4 and 9 becomes
     * "[4,9]"; getStoreListingInventoryIds parses it back.
     */
    public void putIntegerList(String key, ArrayList<Integer> value) { setStringForKey(key, new Gson().toJson(value)); }

    public int getInt(String key, int defaultValue) { return prefs.getInt(key, defaultValue); }

    public void putString(String key, String value) { setStringForKey(key, value); }

    /**
     * Null when the key is absent.
     */
    private String stored(String key) { return prefs.getString(key, null); }

    // ---- values the repositories keep under their own names

    public String getCustomerId() { return stored("customerId"); }

    public String getCustomerToken() { return stored("customerToken"); }

    /**
     * 0 until setScannerCount stores a value.
     */
    public int getScannerCount() { return prefs.getInt("scannerCount", 0); }

    public void setScannerCount(int count) { setIntForKey("scannerCount", count); }

    /** The country chosen last, by its locale: the country pages match the menu's countries by locale. */
    public String getSavedCountry() { return stored("locale"); }

    /**
     * An empty string rather than null when nothing has been saved.
     */
    public String getSearchHistory() { return prefs.getString("searchHistory", ""); }

    public void setSearchHistory(String history) { setStringForKey("searchHistory", history); }

    /** The cart the checkout pages ask about (store delivery info): the id syncCartId keeps. */
    public String getStoredSessionValue() { return getCartId(); }

    public String getStoredDetails() { return stored("storedDetails"); }

    public String getStoredDeviceValue() { return stored("storedDevice"); }

    public String getStoredDeviceDetails() { return stored("storedDeviceDetails"); }

    public String getStoredTokenValue() { return stored("storedToken"); }

    public String getStoredLocaleValue() { return stored("storedLocale"); }

    public String getStoredAddressValue() { return stored("storedAddress"); }

    public String getStoredBrandValue() { return stored("storedBrand"); }

    /**
     * Reads the key that setStoredCity writes, so the region is the stored city.
     */
    public String getStoredRegion() { return stored("storedCity"); }

    /**
     * Reads the key that setStoredSize writes.
     */
    public String getStoredSelection() { return stored("storedSize"); }

    public String getStoredCustomerValue() { return stored("storedCustomer"); }

    /** Whether the guest's wishlist exists (the second brand's heart creates it first when not). */
    public boolean isFlagEnabled() { return hasWishlist(); }

    public void storeValue(String value) { setStringForKey("storedValue", value); }

    public void saveRecentItem(String value) { setStringForKey("recentItem", value); }

    public void saveCartItem(String value) { setStringForKey("cartItem", value); }

    public void setStoredString(String value) { setStringForKey("storedString", value); }

    /** The wishlist that the second brand's heart created: its id is the guest's wishlist id. */
    public void setStoredKey(String value) { setWishlistId(value); }

    public void setStoredSku(String value) { setStringForKey("storedSku", value); }

    public void setStoredPhone(String value) { setStringForKey("storedPhone", value); }

    public void setStoredDevice(String value) { setStringForKey("storedDevice", value); }

    public void setStoredLocale(String value) { setStringForKey("storedLocale", value); }

    public void setStoredToken(String value) { setStringForKey("storedToken", value); }

    public void setStoredMessage(String value) { setStringForKey("storedMessage", value); }

    public void setStoredCode(String value) { setStringForKey("storedCode", value); }

    public void setStoredCity(String value) { setStringForKey("storedCity", value); }

    public void setStoredSize(String value) { setStringForKey("storedSize", value); }

    /**
     * Both values go in one edit, so after apply a reader sees the new value and its currency
     * together.
     */
    public void setStoredPair(String value, String currency) {
        prefs.edit().putString("storedPairValue", value).putString("storedPairCurrency", currency).apply();
    }

    /**
     * A null argument is stored as false.
     */
    public void setProfileCompletionShown(Boolean shown) { setBooleanForKey("showProfileCompletionPage", Boolean.TRUE.equals(shown)); }

    /**
     * The profile form's snapshot, under the keys its success page and the form's next save read: the
     * pincode and birthday in UserPreferences, as the form's own snapshot keeps them.
     */
    public void saveProfileCompletion(String title, String firstName, String lastName, String email, String mobile,
                                      String pincode, String birthday, String anniversary, String spouseBirthday, String occupation) {
        // The eight fields written here share one edit; the pincode and birthday are not written
        // to this file.
        prefs.edit().putString("profileCompletionTitle", title).putString("profileCompletionFirstName", firstName).putString("profileCompletionLastName", lastName)
                .putString("profileCompletionEmailAddress", email).putString("profileCompletionMobileNo.", mobile)
                .putString("profileCompletionAnniversary", anniversary).putString("profileCompletionSpouseBday", spouseBirthday)
                .putString("profileCompletionOccupation", occupation).apply();
        // When UserPreferences has no instance yet, the pincode and birthday are not stored at
        // all.
        UserPreferences user = UserPreferences.Companion.peekInstance();
        if (user != null) {
            user.setProfileCompletionPincode(pincode);
            user.setProfileCompletionBirthday(birthday);
        }
    }

    public void clearStoreListingInventoryIds() { prefs.edit().remove("storeListingInventoryIds").apply(); }

    private boolean flag(String key, boolean defaultValue) { return prefs.getBoolean(key, defaultValue); }

    // ---- user and profile

    /** The logged-in user's auth token, as AppUtils.setAuthState keeps it; "0" for a guest. */
    public String getUserId() { return prefs.getString("userToken", "0"); }

    /**
     * True for a stored empty token or for the "0" default, e.g. with no userToken key the id
     * reads "0" and this returns true.
     */
    public boolean isUserIdMissing() { return TextUtils.isEmpty(getUserId()) || "0".equals(getUserId()); }

    public String getUserIdFromProfile() { return getUserId(); }

    public String getSessionToken() { return prefs.getString("sessionToken", null); }

    /** The customer's e-mail, as the login keeps it (AppUtils.saveEmail). */
    public String getProfileEmail() { return prefs.getString("email", null); }

    public String getProfilePhone() { return prefs.getString("profilePhone", null); }

    /**
     * Falls back to the profile phone only when the profileMobile key is absent, not when it holds
     * an empty string.
     */
    public String getProfileMobile() { return prefs.getString("profileMobile", getProfilePhone()); }

    public String getProfileFirstName() { return prefs.getString("firstName", ""); }

    public String getProfileLastName() { return prefs.getString("lastName", ""); }

    /**
     * Each part defaults to "", and trim drops the joining space when either part is empty, e.g. a
     * first name with no last name gives the first name alone, and two empty parts give "".
     */
    public String getFullName() {
        return (getProfileFirstName() + " " + getProfileLastName()).trim();
    }

    /**
     * Turns an empty full name into null, so callers can test for a missing name with a null
     * check.
     */
    public String getFormattedName() {
        String name = getFullName();
        return name.isEmpty() ? null : name;
    }

    /**
     * An absent contactEmail falls back to the login e-mail, which is itself null when absent.
     */
    public String getContactEmail() { return prefs.getString("contactEmail", getProfileEmail()); }

    public String getContactPhoneNumber() { return prefs.getString("contactPhoneNumber", getProfilePhone()); }

    /**
     * Prefers the profile phone; when it is null or empty, uses the contact phone, whose own
     * default is the profile phone again, so with neither key stored the result is null.
     */
    public String getPhoneNumberFallback() {
        String phone = getProfilePhone();
        return TextUtils.isEmpty(phone) ? getContactPhoneNumber() : phone;
    }

    /**
     * An absent popEmail falls back to the login e-mail.
     */
    public String getPopMemberEmail() { return prefs.getString("popEmail", getProfileEmail()); }

    public String getPopMemberStoreId() { return prefs.getString("popMemberStoreId", null); }

    public void setPopMemberStoreId(String value) { setStringForKey("popMemberStoreId", value); }

    public void setPopMemberEmail(String value) { setStringForKey("popEmail", value); }

    public String getPopMemberName() { return prefs.getString("popMemberName", null); }

    public void setPopMemberName(String value) { setStringForKey("popMemberName", value); }

    public String getPopMemberMob() { return prefs.getString("popMemberMob", null); }

    public void setPopMemberMob(String value) { setStringForKey("popMemberMob", value); }

    public String getPopMemberPincode() { return prefs.getString("popMemberPincode", null); }

    public void setPopMemberPincode(String value) { setStringForKey("popMemberPincode", value); }

    public String getPopMemberAddr() { return prefs.getString("popMemberAddr", null); }

    public void setPopMemberAddr(String value) { setStringForKey("popMemberAddr", value); }

    public String getPopNomineeName() { return prefs.getString("popNomineeName", null); }

    public void setPopNomineeName(String value) { setStringForKey("popNomineeName", value); }

    public String getPopNomineeMob() { return prefs.getString("popNomineeMob", null); }

    public void setPopNomineeMob(String value) { setStringForKey("popNomineeMob", value); }

    public String getPopNomineeRelation() { return prefs.getString("popNomineeRelation", null); }

    public void setPopNomineeRelation(String value) { setStringForKey("popNomineeRelation", value); }

    public void setLoginMode(String mode) { setStringForKey("loginType", mode); }

    /**
     * Writes the same key as setLoginMode.
     */
    public void setLoggedInMode(String mode) { setLoginMode(mode); }

    public String getNotifyEmail() { return prefs.getString("notifyEmail", null); }

    public void setNotifyEmail(String value) { setStringForKey("notifyEmail", value); }

    public String getNotifyPhoneOrNull() { return prefs.getString("notifyPhoneNumber", null); }

    public void setNotifyPhone(String value) { setStringForKey("notifyPhoneNumber", value); }

    public void setTahPhoneNumber(String value) { setStringForKey("tahPhoneNumber", value); }

    /**
     * All eight values go in one edit, so they are applied together.
     */
    public void saveSizeGuideDetails(String name, int deliveryCountryId, String email, String phone,
                                     String address, String pincode, String city, String state) {
        prefs.edit().putString("sizeGuideName", name).putInt("sizeGuideGender", deliveryCountryId)
                .putString("sizeGuideEmail", email).putString("sizeGuidePhone", phone)
                .putString("sizeGuideAddress", address).putString("sizeGuidePincode", pincode)
                .putString("sizeGuideCity", city).putString("sizeGuideState", state).apply();
    }

    // ---- locale and currency

    public String getLocale() { return prefs.getString("locale", "en_IN"); }

    /**
     * getSavedCountry reads this same key, so setting the locale also changes the saved country.
     */
    public void setLocale(String locale) { setStringForKey("locale", locale); }

    public void setAddressPageLocale(String locale) { setStringForKey("addressPageLocale", locale); }

    public String getCurrency() { return prefs.getString("currency", null); }

    public void setCurrency(String currency) { setStringForKey("currency", currency); }

    // ---- pincode

    public String getPincode() { return prefs.getString("pincode", ""); }

    public void setPincode(String pincode) { setStringForKey("pincode", pincode); }

    /**
     * Unlike getPincode, which gives "", this returns null when no pincode is stored.
     */
    public String getPincodeRaw() { return prefs.getString("pincode", null); }

    /**
     * Treats an empty string and "0" as no pincode, e.g. a stored "0" gives null while "123456"
     * comes back unchanged.
     */
    public String getPincodeOrNull() {
        String pincode = getPincodeRaw();
        return TextUtils.isEmpty(pincode) || "0".equals(pincode) ? null : pincode;
    }

    public String getDeliveryPincode() { return getPincodeOrNull(); }

    public void savePincode(String pincode) { setPincode(pincode); }

    /**
     * Writes and raises the changed flag only when the value differs; TextUtils.equals treats two
     * nulls as equal, e.g. stored "123456" and new "123456" change nothing, while new "654321" is
     * stored and flagged.
     */
    public void replacePincode(String pincode) {
        if (!TextUtils.equals(getPincodeRaw(), pincode)) {
            setPincode(pincode);
            markPincodeChanged();
        }
    }

    /**
     * Records the change by setting pincodeChanged to true.
     */
    public void markPincodeChanged() { setBooleanForKey("pincodeChanged", true); }

    public String getPincodeStatus() { return prefs.getString("pincodeStatus", null); }

    public void setPincodeStatus(String status) { setStringForKey("pincodeStatus", status); }

    public boolean isOnboardingPincodeDone() { return flag("isOnboardingPincodeDone", false); }

    public void setOnboardingPincodeDone(boolean done) { setBooleanForKey("isOnboardingPincodeDone", done); }

    // ---- cart

    /** The cart id has one store, UserPreferences' cartId, which the cart page and the toolbar read. */
    public String getCartId() { return UserPreferences.Companion.getInstance().getCartId(); }

    /**
     * Writes the id only to UserPreferences; a setStringForKey call with "cartid" ends here too.
     */
    public void syncCartId(String cartId) { UserPreferences.Companion.getInstance().setCartId(cartId); }

    /**
     * Read as a JSON object with an "items" array by getCartItemsAsBundles.
     */
    public String getCartInfo() { return prefs.getString("cartInfo", null); }

    public int getCartItemCount() { return prefs.getInt("cartItemCount", 0); }

    public void setCartItemCount(int count) { setIntForKey("cartItemCount", count); }

    /** The "items" of the stored cart info, one Bundle per item with its string and number fields. */
    public ArrayList<Bundle> getCartItemsAsBundles() {
        // Starts empty, so absent or empty cart info, or an object without "items", yields an
        // empty list rather than null.
        ArrayList<Bundle> bundles = new ArrayList<>();
        String info = getCartInfo();
        if (TextUtils.isEmpty(info)) return bundles;
        try {
            org.json.JSONArray items = new org.json.JSONObject(info).optJSONArray("items");
            // The null check sits in the loop condition, so a missing "items" array runs no
            // iterations.
            for (int i = 0; items != null && i < items.length(); i++) {
                org.json.JSONObject item = items.getJSONObject(i);
                Bundle bundle = new Bundle();
                for (java.util.Iterator<String> keys = item.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // The value comes back as org.json returns it: a String, Number, Boolean,
                    // nested object or array, or JSONObject.NULL.
                    Object value = item.get(key);
                    // Every number is stored as a double, so a quantity of 2 reads back with
                    // getDouble as 2.0; nested objects and arrays are skipped, and other values
                    // become strings, e.g. true becomes "true" and a JSON null becomes "null".
                    if (value instanceof Number) bundle.putDouble(key, ((Number) value).doubleValue());
                    else if (!(value instanceof org.json.JSONObject) && !(value instanceof org.json.JSONArray))
                        bundle.putString(key, String.valueOf(value));
                }
                bundles.add(bundle);
            }
        } catch (org.json.JSONException ignored) {
        }
        // A JSONException ends the loop early, so the bundles built before the bad item are still
        // returned.
        return bundles;
    }

    public void setLastShownPopupTimestamp(String timestamp) { setStringForKey("lastShownPopupTimestamp", timestamp); }

    // ---- try at home

    public String getTahCartId() { return prefs.getString("tahCartId", null); }

    public void setTahCartId(String id) { setStringForKey("tahCartId", id); }

    public void saveTahCartId(String id) { setTahCartId(id); }

    public int getTahCartCount() { return prefs.getInt("tahCartCount", 0); }

    public int getTahCartCountValue() { return getTahCartCount(); }

    public void setTahCartCount(int count) { setIntForKey("tahCartCount", count); }

    public String getTahSubcity() { return prefs.getString("tahCity", null); }

    public boolean isTahLiveBannerEnabled() { return flag("isTahLiveBannerEnabled", false); }

    // ---- wishlist

    public String getWishlistId() { return prefs.getString("wishlistId", null); }

    public void setWishlistId(String id) { setStringForKey("wishlistId", id); }

    /**
     * An absent guestWishlistId key falls back to the shared wishlist id.
     */
    public String getGuestWishlistId() { return prefs.getString("guestWishlistId", getWishlistId()); }

    /**
     * True only for a non-empty stored id; isFlagEnabled and isFlagSet both answer with this.
     */
    public boolean hasWishlist() { return !TextUtils.isEmpty(getWishlistId()); }

    public int getWishlistCount() { return prefs.getInt("wishlistCount", 0); }

    public void setWishlistCount(int count) { setIntForKey("wishlistCount", count); }

    /** The count stored at login follows each add (1) and removal (-1) that the server took; it stays at none or above. */
    public void moveWishlistCount(int by) { setWishlistCount(Math.max(0, getWishlistCount() + by)); }

    /** The wishlisted SKUs, comma separated. */
    public String getWishlistSkuList() { return prefs.getString("wishlistSkuList", ""); }

    /** A heart's SKU, or the wishlist page's comma-separated rebuild of the list: the count moves by the designs the list gained. */
    public void addWishlistSku(String sku) {
        // A fresh mutable copy of the stored list.
        List<String> skus = wishlistSkus();
        // Size before the merge, so the count later moves by the designs actually added.
        int held = skus.size();
        // Each comma-separated part is added once, in order; parts already stored, or repeated in
        // the argument, are skipped because the check runs against the growing list.
        for (String one : sku.split(",")) if (!skus.contains(one)) skus.add(one);
        setStringForKey("wishlistSkuList", TextUtils.join(",", skus));
        // apply updates the in-memory values at once, so this re-read sees the merged list; e.g.
        // stored "A,B" with count 5, plus "B,C", gives "A,B,C" and count 6.
        moveWishlistCount(wishlistSkus().size() - held);
    }

    /** The count moves one down even for a design that the login's fetch did not put in this list. */
    public void removeWishlistSku(String sku) {
        List<String> skus = wishlistSkus();
        // Removes the first match only; an SKU that is not stored leaves the list unchanged.
        skus.remove(sku);
        setStringForKey("wishlistSkuList", TextUtils.join(",", skus));
        moveWishlistCount(-1);
    }

    private List<String> wishlistSkus() {
        String list = getWishlistSkuList();
        // An empty string maps to an empty list, since splitting it would give one empty entry;
        // the copy into ArrayList is needed because Arrays.asList is fixed-size and would reject
        // add and remove.
        return list.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(list.split(",")));
    }

    public void setStoreListingInventoryIds(ArrayList<Integer> ids) { putIntegerList("storeListingInventoryIds", ids); }

    public ArrayList<Integer> getStoreListingInventoryIds() {
        // Gson returns null for a null string, so an absent key ends in the empty list below.
        ArrayList<Integer> ids = new Gson().fromJson(prefs.getString("storeListingInventoryIds", null),
                new TypeToken<ArrayList<Integer>>() {}.getType());
        return ids != null ? ids : new ArrayList<>();
    }

    // ---- onboarding and visits

    public String getOnBoardingData() { return prefs.getString("onBoardingData", null); }

    public void setOnBoardingData(String json) { setStringForKey("onBoardingData", json); }

    /**
     * Both keys go in one edit, so the onboarding data and its pincode-done flag are cleared
     * together.
     */
    public void clearOnBoardingPrefs() {
        prefs.edit().remove("onBoardingData").remove("isOnboardingPincodeDone").apply();
    }

    /**
     * This and the visit and tooltip flags below read false until set.
     */
    public boolean isFirstVisitDone() { return flag("isFirstVisitDone", false); }

    public void setFirstVisitDone(boolean done) { setBooleanForKey("isFirstVisitDone", done); }

    public boolean isUpdateClick() { return flag("isUpdateClick", false); }

    public void setUpdateClick(boolean clicked) { setBooleanForKey("isUpdateClick", clicked); }

    public boolean isLearnHowShown() { return flag("isLearnHowShown", false); }

    public void setLearnHowShown(boolean shown) { setBooleanForKey("isLearnHowShown", shown); }

    public boolean getLpFilterTooltipCompleted() { return flag("lpFilterTooltipCompleted", false); }

    public boolean getLpCategoryTooltipCompleted() { return flag("lpCategoryTooltipCompleted", false); }

    public boolean getSimilarItemToolTipShown() { return flag("similarItemToolTipShown", false); }

    public String getNavigationPageType() { return prefs.getString("navigationPageType", null); }

    // ---- settings from the app config

    /** A wishlist id is stored (the listing tile's wishlist toggle adds to it, else creates one first). */
    public boolean isFlagSet() { return hasWishlist(); }

    /**
     * The config flags from here down read false when the key is absent, except the one noted
     * below.
     */
    public boolean isPreferenceEnabled() { return flag("isPreferenceEnabled", false); }

    public boolean isWhatsappEnabled() { return flag("isWhatsappEnabled", false); }

    public boolean isShayaWhatsappEnabled() { return flag("isShayaWhatsappEnabled", false); }

    public boolean isRudderStackEnabled() { return flag("isRudderStackEnabled", false); }

    public boolean isTrackingEnabled() { return flag("isTrackingEnabled", false); }

    public boolean isGridOnlyViewInLP() { return flag("isGridOnlyViewInLP", false); }

    public boolean isSegmentEnabled() { return flag("isSegmentEnabled", false); }

    public boolean isPddEnabled() { return flag("isPddEnabled", false); }

    /**
     * The one flag in this class that reads true when its key is absent.
     */
    public boolean isFreshchatEnabled() { return flag("isFreshchatEnabled", true); }

    public boolean isOneTapEnabled() { return flag("isOneTapEnabled", false); }

    public boolean isOneTapEnabledForUsers() { return flag("isOneTapEnabledForUsers", false); }

    /** The config's one_tap_login.enabled_for_users, as isOneTapEnabledForUsers: the one-tap answer logs the user in. */
    public boolean isOneTapLoginEnabledForUsers() { return isOneTapEnabledForUsers(); }

    /**
     * 0 when no value is stored.
     */
    public int getMinVersionForForceUpdate() { return prefs.getInt("minVersionForForceUpdate", 0); }

    public String getPasswordRegex() { return prefs.getString("passwordRegex", null); }

    public String getLocationApiKey() { return prefs.getString("locationApiKey", null); }

    public String getWhatsappLink() { return prefs.getString("whatsappLink", null); }

    public String getStoreWhatsappNumber() { return prefs.getString("storeWhatsappNumber", null); }

    /**
     * Reads a different key from the store number above, so the two can hold different numbers.
     */
    public String whatsAppNumber() { return prefs.getString("whatsAppNumber", null); }

    public String getScanLearnMoreUrl() { return prefs.getString("scanLearnMoreUrl", null); }

    public String getManageRefundsAlert() { return prefs.getString("manageRefundsAlert", null); }

    public void setManageRefundsAlert(String alert) { setStringForKey("manageRefundsAlert", alert); }

    public String getMyOrdersTitle() { return prefs.getString("myOrdersTitle", null); }

    public String getMyOrdersSubTitle() { return prefs.getString("myOrdersSubTitle", null); }

    public String getMyOrdersLearnHowLink() { return prefs.getString("myOrdersLearnHowLink", null); }

    // ---- moments videos

    public String getMomentsNavBarIcon() { return prefs.getString("momentsNavBarIcon", null); }

    public String getMomentsPopupTitle() { return prefs.getString("momentsPopupTitle", null); }

    public String getMomentsPopupSubTitle() { return prefs.getString("momentsPopupSubTitle", null); }

    public String getMomentsPopupCta() { return prefs.getString("momentsPopupCta", null); }

    /**
     * 0 when no maximum has been stored.
     */
    public int getMomentsPopupShowMaxCount() { return prefs.getInt("momentsPopupShowMaxCount", 0); }

    public int getMomentsBottomSheetShowCount() { return prefs.getInt("momentsBottomSheetShowCount", 0); }

    public void setMomentsBottomSheetShowCount(int count) { setIntForKey("momentsBottomSheetShowCount", count); }

    public int getNewMomentsVideoCount() { return prefs.getInt("newMomentsVideoCount", 0); }

    public void setNewMomentsVideoCount(int count) { setIntForKey("newMomentsVideoCount", count); }

    public int getOldMomentsVideoCount() { return prefs.getInt("oldMomentsVideoCount", 0); }

    public void setOldMomentsVideoCount(int count) { setIntForKey("oldMomentsVideoCount", count); }

    public String getMomentsVideoLinks() { return prefs.getString("momentsVideoLinks", null); }

    public void setMomentsVideoLinks(String links) { setStringForKey("momentsVideoLinks", links); }

    public String getMomentsViewedVideoLinks() { return prefs.getString("momentsViewedVideoLinks", null); }

    public void setMomentsViewedVideoLinks(String links) { setStringForKey("momentsViewedVideoLinks", links); }

    public String getVideoListingGiftMessage() { return prefs.getString("videoListingGiftMessage", null); }

    public boolean getVideoExists() { return flag("videoExists", false); }

    /**
     * Reads the same key as getVideoExists.
     */
    public boolean isVideoExist() { return getVideoExists(); }

    public void setVideoExists(boolean exists) { setBooleanForKey("videoExists", exists); }
}
