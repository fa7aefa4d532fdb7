/*
 * Wraps a single StatusModel in a private field named status.
 */
package com.symelix.android.models.cartModel;

public class RewardResendModel {
    private StatusModel status;
}
