/*
 * Carries store card events to a listener: card application, actions, clicks, generic events,
 * errors, visibility, loading and updates.
 */
package com.symelix.android.mvvm.newpd.view.viewholder;

import com.symelix.android.mvvm.newpd.model.uimodel.StoreCardItemModel;

import java.util.ArrayList;
import java.util.HashMap;

public interface StoreCardCallback {
    void onCardApplied(String storeId);
    void onStoreCardAction(String label, String action, Boolean isAction, String targetKey, String targetId);
    void onStoreCardClick(String label, String targetKey);
    /**
     * extraData maps keys to arbitrary objects, so the listener must cast values itself.
     */
    void onStoreCardEvent(String eventType, String label, HashMap<String,Object> extraData);
    void onStoreCardError(String errorType, String message, String targetKey);
    void onStoreCardHidden();
    void onStoreCardLoad(String targetKey, String targetId);
    void onStoreCardShown();
    void onStoreCardUpdate(String label, String updateKey);
    /**
     * Delivers the full list of loaded store card items in one call.
     */
    void onStoreCardsLoaded(ArrayList<StoreCardItemModel> storeCardItemModel);
}
