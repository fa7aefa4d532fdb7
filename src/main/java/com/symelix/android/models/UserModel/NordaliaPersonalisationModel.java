/*
 * Holds a name and a ca_data string; only ca_data has a getter.
 */
package com.symelix.android.models.UserModel;

public class NordaliaPersonalisationModel {
    private String name;

    private String ca_data;

    public String getCaData() {
        return ca_data;
    }

}
