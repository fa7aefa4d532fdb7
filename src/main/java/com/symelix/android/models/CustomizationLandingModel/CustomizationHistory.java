/*
 * Serializable record of one past customization request: contact fields, budget, type, message,
 * source, an image list and a search term. Only five fields have getters; the rest travel along
 * whenever the object is serialized.
 */
package com.symelix.android.models.CustomizationLandingModel;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomizationHistory implements Serializable {
    private String session_id;
    private String budget;
    private String customization_type;
    private String email;
    private String name;
    private String mobile;
    private String message;
    private String source;
    private ArrayList<String> customization_images;
    private String search_term;


    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object.
     */
    public ArrayList<String> getCustomizationImages() {
        return customization_images;
    }

    public String getCustomizationType() {
        return customization_type;
    }

    public String getBudget() {
        return budget;
    }

    public String getSearchTerm() {
        return search_term;
    }

    public String getMessage() {
        return message;
    }
}
