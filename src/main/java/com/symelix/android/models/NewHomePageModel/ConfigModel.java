/*
 * Holds the top level of the config response: a common_config block and a StatusModel status, each
 * null when absent.
 */
package com.symelix.android.models.NewHomePageModel;

import com.symelix.android.models.cartModel.StatusModel;
import com.google.gson.annotations.SerializedName;

/*
* This model class maps get config data response
* */
public class ConfigModel {
    @SerializedName("common_config")
    private CommonConfig commonConfig;

    /**
     * No annotation: Gson matches the JSON key status by this field's name.
     */
    private StatusModel status;

    public CommonConfig getCommonConfig() {
        return commonConfig;
    }

    public StatusModel getStatus() {
        return status;
    }
}
