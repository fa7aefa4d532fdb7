/*
 * Holds the side-menu items and a list of per-locale entries, and looks up a locale's entry by
 * case-insensitive match. getLocalisedValue returns the matched entry's contact or a fixed default
 * string. getLocaleItem returns the matched entry, falls back to the en_IN entry, and returns null
 * if neither exists.
 */
package com.symelix.android.models.MenuModel;

import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel;

import java.util.ArrayList;

public class MenuModel {
    private final ArrayList<LocaleItemModel> localisation = new ArrayList<>();
    private ArrayList<MenuItemModel> items;

    /**
     * A null locale skips the search and returns the default. The first case-insensitive match
     * wins, so with entries EN_in and en_IN, a request for en_in returns the first entry's
     * contact.
     */
    public String getLocalisedValue(String locale) {
        String value = "+91 5550000000";
        if (locale != null && localisation != null) {
            for (LocaleItemModel localeItem : localisation) {
                if (localeItem != null && localeItem.getLocale() != null) {
                    if (localeItem.getLocale().equalsIgnoreCase(locale)) {
                        value = localeItem.getContact();
                        break;
                    }
                }
            }
        }

        return value;
    }

    public LocaleItemModel getLocaleItem(String locale) {
        if (localisation == null) {
            return null;
        }

        for (LocaleItemModel localeItem : localisation) {
            // A null locale argument matches nothing here because equalsIgnoreCase(null) is false,
            // so the call falls through to the en_IN fallback.
            if (localeItem.getLocale() != null) {
                if (localeItem.getLocale().equalsIgnoreCase(locale)) {
                    return localeItem;
                }
            }
        }

        // Fall back to the en_IN entry when no entry matches the requested locale
        for (LocaleItemModel localeItem : localisation) {
            if (localeItem.getLocale() != null && localeItem.getLocale().equalsIgnoreCase("en_IN")) {
                return localeItem;
            }
        }
        return null;
    }

    public ArrayList<MenuItemModel> getItems() {
        return items;
    }

    public ArrayList<LocaleItemModel> getLocalisation() {
        return localisation;
    }
}
