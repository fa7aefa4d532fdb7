/*
 * Forwards Encircle membership, order-linking, OTP, terms, order-detail and feedback requests to
 * API services. It is a stateless singleton reached through instance, because the constructor is
 * private. Each method passes its arguments and the caller's $completion to one call on
 * ApiServicesKt.getApi(), or on getGraphqlApi() for feedback and the form map. It returns that
 * call's result unchanged. This follows the Kotlin suspend calling convention: the returned Object
 * is either the result or a suspension marker, and the value then arrives through $completion.
 */
package com.symelix.android.mvvm.thankyou;

import com.symelix.android.models.cartModel.EncircleTermsConditionsResponse;
import com.symelix.android.models.cartModel.EncircleValidateOtpResponse;
import com.symelix.android.models.cartModel.OrderDetailsModel;
import com.symelix.android.mvvm.common.ApiServicesKt;
import com.symelix.android.mvvm.thankyou.encircle.model.EncircleEnrollMember;
import com.symelix.android.mvvm.thankyou.encircle.model.EncircleLinkOrder;
import com.symelix.android.mvvm.thankyou.encircle.model.EncircleMemberCheck;
import com.symelix.android.mvvm.thankyou.encircle.model.EncircleRegisterResponse;
import com.symelix.android.mvvm.thankyou.main.model.ThankYouFeedBackModel;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

public final class EncircleRepository {

    /**
     * The single shared instance; the class has no fields, so every caller uses the same stateless
     * object.
     */
    public static final EncircleRepository instance = new EncircleRepository();

    private EncircleRepository(){}

    public final Object checkEncircleMember(String phoneNumber, String order_amount, Continuation<? super EncircleMemberCheck> $completion){
        return ApiServicesKt.getApi().checkEncircleMember(phoneNumber, order_amount,$completion);
    }

    public final Object fetchOrderDetails(String transaction_id, Continuation<? super OrderDetailsModel> $completion){
        return ApiServicesKt.getApi().getOrderDetails(transaction_id, $completion);
    }

    public final Object fetchTermsConditions(Continuation<? super EncircleTermsConditionsResponse> $completion) {
        return ApiServicesKt.getApi().getEncircleTermsConditions($completion);
    }

    /**
     * Goes to the GraphQL service, while most methods here use getApi().
     */
    public final Object fetchFeedback(String orderId,Continuation<? super ThankYouFeedBackModel> $completion){
        return ApiServicesKt.getGraphqlApi().getThankYouFeedback(orderId,$completion);
    }

    public final Object linkOrder(String member_id, String transaction_id, Continuation<? super EncircleLinkOrder> $completion){
        return ApiServicesKt.getApi().linkEncircleOrder(member_id,transaction_id, $completion);
    }

    /**
     * Also served by getGraphqlApi(); the response arrives as an untyped map from String to
     * Object.
     */
    public final Object fetchFormMap(String id, Continuation<? super HashMap<String, Object>> $completion){
        return ApiServicesKt.getGraphqlApi().getFormMap(id,$completion);
    }

    public final Object registerEncircleMember(String firstname, String lastname, String mobile_number, String email_id, String gender, Continuation<? super EncircleRegisterResponse> $completion){
        return ApiServicesKt.getApi().registerEncircleMember(firstname, lastname, mobile_number, email_id, gender,$completion);
    }

    public final Object validateOtp(String mobile_no, String otp, Continuation<? super EncircleValidateOtpResponse> $completion) {
        return ApiServicesKt.getApi().validateEncircleOtp(mobile_no, otp, $completion);
    }

    public final Object enrollMember(String cl_member_id, String transaction_id, Continuation<? super EncircleEnrollMember> $completion){
        return ApiServicesKt.getApi().enrollEncircleMember(cl_member_id, transaction_id, $completion);
    }
}
