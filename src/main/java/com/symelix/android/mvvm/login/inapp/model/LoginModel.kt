/*
 * Login reply model. Status, code and message stay private, while data is a public Java field, so
 * Java callers read the FBDataModel directly.
 */
package com.symelix.android.mvvm.login.inapp.model

import androidx.annotation.Keep
import com.symelix.android.models.UserModel.FBDataModel
import com.symelix.android.models.cartModel.StatusModel

@Keep
data class LoginModel(private var status: StatusModel? = null,
                      @JvmField var data: FBDataModel? = null,
                      private var code: String? = null,
                      private var message: String? = null)
