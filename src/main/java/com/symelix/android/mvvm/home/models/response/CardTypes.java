/*
 * String keys for the card widget variants, held as constants; the private constructor means
 * INSTANCE is the only object.
 */
package com.symelix.android.mvvm.home.models.response;

public final class CardTypes {
    public static final CardTypes INSTANCE = new CardTypes();

    public static final String POP_WIDGET = "pop_cards";
    public static final String TAH_CARD_WIDGET = "tah_cards";
    public static final String XCL_WIDGET = "xclusive_cards";
    public static final String SYMELIX_MOMENTS = "symelix_moments";
    private CardTypes() {

    }

}
