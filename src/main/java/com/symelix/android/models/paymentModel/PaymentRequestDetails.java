/*
 * Copies the method, type and mode of a chosen payment option into a request description. With no
 * option, mode is "offline" and paymentMethod and paymentType remain null.
 */
package com.symelix.android.Models.PaymentModel;

public class PaymentRequestDetails {

    private String paymentMethod;
    private String paymentType;
    private String mode;

    public PaymentRequestDetails(PaymentOptionsModel bankPaymentOptionsModel){
        if(bankPaymentOptionsModel != null){
            this.paymentMethod = bankPaymentOptionsModel.payment_method;
            this.paymentType = bankPaymentOptionsModel.payment_type ;
            this.mode = bankPaymentOptionsModel.mode;
        }
        else{
            this.mode = "offline";
        }
    }

    public String getMode(){
        return mode;
    }

    public String getPaymentMethod(){
        return paymentMethod;
    }

    public String getPaymentType() {
        return paymentType;
    }

}
