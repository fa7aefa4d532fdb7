/*
 * Mutable holder for one contact's phone, full name, email and primary flag, with plain getters
 * and setters and no validation.
 */
package com.symelix.android.mvvm.cart.address.viewmodel;

public class AddressContactInfo {
    private String phone;
    private String fullName;
    private String email;
    /**
     * Defaults to false until setPrimary is called.
     */
    private boolean primary;

    public String getPhone() {
        return phone;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Get the display name for this contact.
     *
     * @return The full name
     */
    public String getDisplayName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public void setFullName(String name) {
        this.fullName = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
