/*
 * Holds thirteen int values for a profile completion form, one per field check plus one covering
 * all fields, with value-based equality, hashing and text output. The constructor sets every
 * field; setters exist for nine of them, while titleEmpty, pincodeError, isdCodeError and
 * allFieldEmpty can only be given at construction. The class never reads or interprets the values
 * itself, so their meaning is set by whoever builds and reads the model.
 */
package com.symelix.android.mvvm.profileCompletionForm.model;

public final class ProfileCompletionValidationModel {

    public static final int $stable = 8;
    private int allFieldEmpty;
    private int bdayEmpty;
    private int firstNameEmpty;
    private int firstNameError;
    private int isdCodeEmpty;
    private int isdCodeError;
    private int lastNameEmpty;
    private int lastNameError;
    private int mobileEmpty;
    private int mobileError;
    private int pincodeEmpty;
    private int pincodeError;
    private int titleEmpty;

    /**
     * Parameters run in a different order from the field declarations: title comes first and
     * allFieldEmpty last. This matches the order used by equals, hashCode and toString. Callers
     * passing thirteen positional ints must follow it, since swapped values still compile.
     */
    public ProfileCompletionValidationModel(int titleEmpty, int firstNameEmpty, int lastNameEmpty, int firstNameError, int lastNameError, int pincodeEmpty, int pincodeError, int isdCodeEmpty, int isdCodeError, int mobileEmpty, int mobileError, int bdayEmpty, int allFieldEmpty) {
        this.titleEmpty = titleEmpty;
        this.firstNameEmpty = firstNameEmpty;
        this.lastNameEmpty = lastNameEmpty;
        this.firstNameError = firstNameError;
        this.lastNameError = lastNameError;
        this.pincodeEmpty = pincodeEmpty;
        this.pincodeError = pincodeError;
        this.isdCodeEmpty = isdCodeEmpty;
        this.isdCodeError = isdCodeError;
        this.mobileEmpty = mobileEmpty;
        this.mobileError = mobileError;
        this.bdayEmpty = bdayEmpty;
        this.allFieldEmpty = allFieldEmpty;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also makes a null argument return false. Because the class is final,
        // no subclass can make equality asymmetric.
        if (!(obj instanceof ProfileCompletionValidationModel)) {
            return false;
        }
        ProfileCompletionValidationModel profileCompletionValidationModel = (ProfileCompletionValidationModel) obj;
        // All thirteen fields must match exactly, so a difference in any single value makes the
        // instances unequal.
        return this.titleEmpty == profileCompletionValidationModel.titleEmpty && this.firstNameEmpty == profileCompletionValidationModel.firstNameEmpty && this.lastNameEmpty == profileCompletionValidationModel.lastNameEmpty && this.firstNameError == profileCompletionValidationModel.firstNameError && this.lastNameError == profileCompletionValidationModel.lastNameError && this.pincodeEmpty == profileCompletionValidationModel.pincodeEmpty && this.pincodeError == profileCompletionValidationModel.pincodeError && this.isdCodeEmpty == profileCompletionValidationModel.isdCodeEmpty && this.isdCodeError == profileCompletionValidationModel.isdCodeError && this.mobileEmpty == profileCompletionValidationModel.mobileEmpty && this.mobileError == profileCompletionValidationModel.mobileError && this.bdayEmpty == profileCompletionValidationModel.bdayEmpty && this.allFieldEmpty == profileCompletionValidationModel.allFieldEmpty;
    }

    public final int getAllFieldEmpty() {
        return this.allFieldEmpty;
    }

    public final int getBdayEmpty() {
        return this.bdayEmpty;
    }

    public final int getFirstNameEmpty() {
        return this.firstNameEmpty;
    }

    public final int getFirstNameError() {
        return this.firstNameError;
    }

    public final int getIsdCodeEmpty() {
        return this.isdCodeEmpty;
    }

    public final int getIsdCodeError() {
        return this.isdCodeError;
    }

    public final int getLastNameEmpty() {
        return this.lastNameEmpty;
    }

    public final int getLastNameError() {
        return this.lastNameError;
    }

    public final int getMobileEmpty() {
        return this.mobileEmpty;
    }

    public final int getMobileError() {
        return this.mobileError;
    }

    public final int getPincodeEmpty() {
        return this.pincodeEmpty;
    }

    public final int getPincodeError() {
        return this.pincodeError;
    }

    public final int getTitleEmpty() {
        return this.titleEmpty;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so this is a base-31 polynomial over the fields
        // in constructor order, wrapping silently on overflow. For example, with only bdayEmpty =
        // 1 and allFieldEmpty = 2 the result is 1 * 31 + 2 = 33. Setters change fields used here,
        // so an instance mutated while held as a key in a hash-based collection is no longer found
        // under its old hash.
        return (((((((((((Integer.hashCode(this.titleEmpty) * 31 + Integer.hashCode(this.firstNameEmpty)) * 31
                + Integer.hashCode(this.lastNameEmpty)) * 31 + Integer.hashCode(this.firstNameError)) * 31
                + Integer.hashCode(this.lastNameError)) * 31 + Integer.hashCode(this.pincodeEmpty)) * 31
                + Integer.hashCode(this.pincodeError)) * 31 + Integer.hashCode(this.isdCodeEmpty)) * 31
                + Integer.hashCode(this.isdCodeError)) * 31 + Integer.hashCode(this.mobileEmpty)) * 31
                + Integer.hashCode(this.mobileError)) * 31 + Integer.hashCode(this.bdayEmpty)) * 31
                + Integer.hashCode(this.allFieldEmpty);
    }

    /**
     * Each setter replaces one value in place with no range check, so any int is accepted.
     */
    public final void setBdayEmpty(int bdayEmpty) {
        this.bdayEmpty = bdayEmpty;
    }

    public final void setFirstNameEmpty(int firstNameEmpty) {
        this.firstNameEmpty = firstNameEmpty;
    }

    public final void setFirstNameError(int firstNameError) {
        this.firstNameError = firstNameError;
    }

    public final void setIsdCodeEmpty(int isdCodeEmpty) {
        this.isdCodeEmpty = isdCodeEmpty;
    }

    public final void setLastNameEmpty(int lastNameEmpty) {
        this.lastNameEmpty = lastNameEmpty;
    }

    public final void setLastNameError(int lastNameError) {
        this.lastNameError = lastNameError;
    }

    public final void setMobileEmpty(int mobileEmpty) {
        this.mobileEmpty = mobileEmpty;
    }

    public final void setMobileError(int mobileError) {
        this.mobileError = mobileError;
    }

    public final void setPincodeEmpty(int pincodeEmpty) {
        this.pincodeEmpty = pincodeEmpty;
    }

    @Override
    public String toString() {
        // Fields are listed in constructor order, so the output can be read against a constructor
        // call.
        return "ProfileCompletionValidationModel(titleEmpty=" + this.titleEmpty + ", firstNameEmpty=" + this.firstNameEmpty
                + ", lastNameEmpty=" + this.lastNameEmpty + ", firstNameError=" + this.firstNameError + ", lastNameError="
                + this.lastNameError + ", pincodeEmpty=" + this.pincodeEmpty + ", pincodeError=" + this.pincodeError
                + ", isdCodeEmpty=" + this.isdCodeEmpty + ", isdCodeError=" + this.isdCodeError + ", mobileEmpty=" + this.mobileEmpty
                + ", mobileError=" + this.mobileError + ", bdayEmpty=" + this.bdayEmpty + ", allFieldEmpty=" + this.allFieldEmpty + ")";
    }
}
